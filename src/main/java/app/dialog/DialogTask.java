/*
 * Runnable meant for a worker thread with two jobs picked by kind. Kind 0 saves the editor text
 * through ListenerRegistry and posts a UI step that closes the busy dialog and reports the result.
 * Any other kind, which the one-argument constructor sets to 1, reads the tune file under the
 * player's code path, stores the parsed index and posts DeferredAction kind 14 with itself and the
 * file.
 */
package app.dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.motion.widget.DeferredAction;

import bom.game.tools.activities.function.CodeEditorActivity;
import bom.game.tools.activities.games.GameForPeaceActivity;
import game.tools.utils.MessageUtils;

import com.bumptech.glide.StylesUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.response.Endpoints;
import storage.ListenerRegistry;

/**
 * Kind 0 saves the code editor's text to its current file; kind 1 reads Game for Peace's tune
 * setting on a worker and shows the tune dialog with it checked.
 */
public final class DialogTask implements Runnable {
    public static final String TUNE_FILE = StylesUtils.hiddenString(new byte[]{}, new byte[]{});
    public static final String TUNE_PREFIX = StylesUtils.hiddenString(new byte[]{}, new byte[]{});
    public static final String TUNE_SUFFIX = StylesUtils.hiddenString(new byte[]{}, new byte[]{});
    public final Object activity;
    public final AlertDialog dialog;
    public final int kind;
    /**
     * Written by run just before DeferredAction 14 is posted, which reads it on the UI thread as a
     * String.
     */
    public Object selectedIndex;

    public DialogTask(GameForPeaceActivity activity) {
        this.activity = activity;
        // Left null because the tune path never uses dialog.
        this.dialog = null;
        this.kind = 1;
    }

    public DialogTask(CodeEditorActivity activity, AlertDialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            CodeEditorActivity editor = (CodeEditorActivity) activity;
            boolean saved = ListenerRegistry.of(editor.currentFile).saveAs(editor.binding.editor.getText().toString());
            editor.runOnUiThread(() -> {
                dialog.dismiss();
                MessageUtils.showMessage(editor, saved
                        ? StylesUtils.hiddenString(new byte[]{}, new byte[]{})
                        : StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
            });
            return;
        }
        GameForPeaceActivity game = (GameForPeaceActivity) activity;
        // The path is the CODE_PATH template formatted with the player id, followed by TUNE_FILE.
        ListenerRegistry tune = ListenerRegistry.of(String.format(Endpoints.CODE_PATH.get(), game.playerId) + TUNE_FILE);
        // Stays "0" if any step below throws; the string form matches what DeferredAction 14
        // parses with Integer.parseInt.
        String index = "0";
        try {
            String text = new String(Files.readAllBytes(Paths.get(tune.getPath())), StandardCharsets.UTF_8).trim();
            // Strips the fixed prefix and suffix, e.g. with a 5-character prefix, a 1-character
            // suffix and trimmed text of length 7, the result is the single character at index 5;
            // text shorter than both together makes substring throw.
            index = text.substring(TUNE_PREFIX.length(), text.length() - TUNE_SUFFIX.length());
        } catch (IOException | RuntimeException e) {
            // no tune setting yet: the first option
        }
        selectedIndex = index;
        game.runOnUiThread(new DeferredAction(14, this, tune));
    }
}
