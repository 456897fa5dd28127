/*
 * Both constructors fill the same three fields with different types, so kind decides how run casts
 * them. Kind 7 dismisses the dialog and shows the exception's message. Every other kind posts
 * dialog creation through the handler and reads the whole response from a URL formatted with the
 * player id. It then posts the text, or the IOException, back through the handler inside a
 * DeferredAction for an AlertDialogWrapper built over nested RequestHolders.
 */
package game.tools.utils;

import android.app.Activity;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.motion.widget.DeferredAction;

import bom.game.tools.activities.BaseAppCompatActivity;

import com.bumptech.glide.StylesUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import callbacks.RequestHolder;

/**
 * Kind 0 looks a player up on a worker behind a busy dialog and hands the reply to the main thread
 * (DeferredAction case 4, or 5 for a failure), to the lookup role of AlertDialogWrapper; kind 7 closes the busy
 * dialog of a failed save and shows why.
 */
public final class ActionTask implements Runnable {
    public final Object target;
    public final Object argument;
    public final Object extra;
    public final int kind;

    public ActionTask(String playerId, Handler handler, Activity activity, int kind) {
        this.target = activity;
        this.argument = playerId;
        this.extra = handler;
        this.kind = kind;
    }

    public ActionTask(Activity activity, Exception exception, AlertDialog dialog, int kind) {
        this.target = activity;
        this.argument = exception;
        this.extra = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only the exception constructor suits kind 7; any other kind casts argument and extra as
        // a player id and a Handler.
        if (kind == 7) {
            ((AlertDialog) extra).dismiss();
            MessageUtils.showMessage((Activity) target, ((Exception) argument).getMessage());
            return;
        }
        Activity activity = (Activity) target;
        Handler handler = (Handler) extra;
        RequestHolder screen = new RequestHolder(new RequestHolder(new RequestHolder(null, activity), activity), activity);
        AlertDialogWrapper callback = new AlertDialogWrapper(2, screen, null);
        // The dialog is built on the handler's thread and stored in callback.secondary; the reply
        // is posted later through the same handler, so it runs after the dialog is set.
        handler.post(() -> callback.secondary = ((BaseAppCompatActivity) activity).createDialog());
        try {
            // String.format puts argument into the pattern's placeholder; a MalformedURLException
            // from a bad result is an IOException, so it also ends in case 5.
            URL url = new URL(String.format(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), argument));
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            // Try-with-resources closes the stream even when a read fails; chunks of up to 8192
            // bytes are copied until read returns -1 at the end of the stream.
            try (InputStream in = url.openStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    reply.write(buffer, 0, n);
                }
            }
            // The bytes are decoded as UTF-8 only after the whole body is read, so a multi-byte
            // character split across two buffers stays intact.
            handler.post(new DeferredAction(4, callback, reply.toString("UTF-8")));
        } catch (IOException e) {
            handler.post(new DeferredAction(5, callback, e));
        }
    }
}
