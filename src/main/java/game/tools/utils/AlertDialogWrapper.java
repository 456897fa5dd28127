/*
 * Bundles many unrelated helpers into one class: a Material alert dialog builder, HTTP reply
 * callbacks that show dialogs and messages, a grouped most-recently-used pool, a per-key
 * write-lock registry, a named registry of resource entries, a span reader over locked lines,
 * image-loading fetcher and decode callbacks, and an editor key filter. The constructor used
 * decides what the two untyped slots `primary` and `secondary` hold, and `kind` picks the branch
 * in methods that serve several roles. Every method casts the slots to the types it expects, so it
 * only works on an instance built by the matching constructor; otherwise a ClassCastException is
 * thrown. For dialogs, the builder in `primary` is configured first and `show()` then stores the
 * created dialog in `secondary`, which `dismiss()` and the reply callbacks later close.
 */
package game.tools.utils;

import androidx.constraintlayout.helper.widget.ScreenTask;
import androidx.constraintlayout.motion.widget.DeferredAction;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;

import bom.game.tools.activities.function.SensitivityActivity;
import bom.game.tools.activities.normal.AboutActivity;
import bom.game.tools.activities.normal.ActivateMemberActivity;
import bom.game.tools.activities.normal.OnlineCustomerServiceActivity;
import bom.game.tools.adapters.normal.MessageAdapter;

import com.bumptech.glide.load.data.DataFetcher;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import io.github.rosemoe.sora.widget.CodeEditor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.functions.Function2;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.Downsampler.DecodeCallbacks;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import callbacks.NegativeClickListener;
import callbacks.PositiveClickListener;
import callbacks.RequestHolder;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;
import app.game.dialogs.ActionClickListener;
import diskcache.WriteLockPool;
import engine.DataCacheKey;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import engine.FetcherReadyCallback;
import com.bumptech.glide.load.engine.Resource;
import engine.SourceGenerator;
import io.github.rosemoe.sora.event.EditorKeyEvent;
import io.github.rosemoe.sora.event.KeyBindingEvent;
import app.activity.handlers.AboutClickListener;
import io.github.rosemoe.sora.text.method.KeyMetaStates;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.EncodeStrategy;
import locks.WriteLock;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import models.ChatMessage;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import recycle.LinkedEntry;
import recycle.Poolable;
import registry.RegistryEntry;
import resource.DrawableResource;
import spans.LockedLine;
import io.github.rosemoe.sora.lang.styling.Span;
import io.github.rosemoe.sora.lang.styling.Spans;
import app.dialog.SensitivityTask;
import io.github.rosemoe.sora.text.Content;
import io.github.rosemoe.sora.text.Cursor;
import com.bumptech.glide.util.ExceptionPassthroughInputStream;
import com.bumptech.glide.util.Preconditions;

/**
 * Each interface method reads its collaborators from `primary` and `secondary` rather than from
 * typed fields, so the pairing of constructor and interface method decides which cast succeeds.
 */
public final class AlertDialogWrapper
implements ResponseListener,
JsonResultCallback,
RequestCallback,
ResourceEncoder,
DecodeCallbacks,
DataFetcher.DataCallback,
Spans.Reader
{
    /**
     * Set once per constructor: 0 for the dialog builder, 16 for the analyzer queue, 18 for a line
     * reader, 20 for the editor key filter, 21 for index arrays, or the value passed in; toString,
     * onConfirm, onCancel, onSuccess(JSONObject), onFailure and fillParams branch on it.
     */
    public final int kind;
    /**
     * Main collaborator for the current role, such as the dialog builder, the head of the grouped
     * pool, the lock map, or the currently held line.
     */
    public Object primary;
    /**
     * Second collaborator for the current role, such as the shown dialog, the key-to-entry map,
     * the write-lock pool or the wrapped line container.
     */
    public Object secondary;

    /**
     * Stores both slots as given; the caller is responsible for putting in the types that the
     * later callbacks for this `kind` will cast to.
     */
    public AlertDialogWrapper(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Same as the three-argument form with the slots passed in the opposite order.
     */
    public AlertDialogWrapper(Object secondary, Object primary, int kind, boolean flag) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Sets up empty containers for roles that own their state: 8 gives the name order list and
     * name-to-list map used by getList and findMatching; 14 gives the head entry and key map of
     * the grouped pool; 15 gives the lock map and lock pool used by release; 19 gives the line
     * list and guard lock read by kind-18 readers. Any other value falls through to an
     * AtomicReference and an ArrayMap.
     */
    public AlertDialogWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                primary = new ArrayList();
                secondary = new HashMap();
                return;
            case 14:
                // The key-less head entry is the marker that toString and poll stop at when they
                // walk the ring back to it.
                primary = new LinkedEntry(null);
                secondary = new HashMap();
                return;
            case 15:
                primary = new HashMap();
                secondary = new WriteLockPool(1);
                return;
            case 17:
                primary = new ReentrantLock(true);
                secondary = new HashMap();
                return;
            case 19:
                // Holds the lines a kind-18 reader fetches by index; the ReentrantLock in
                // `primary` must be held while reading it.
                secondary = new ArrayList(128);
                primary = new ReentrantLock();
                return;
        }
        primary = new AtomicReference();
        secondary = new ArrayMap();
    }

    /**
     * `secondary` stays null until show() creates the dialog, which dismiss() relies on to do
     * nothing early.
     */
    public AlertDialogWrapper(Context context) {
        this.kind = 0;
        this.primary = new MaterialAlertDialogBuilder(context);
    }

    /**
     * Both arrays must have the same number of entries and at most 65535 each; for example, 3
     * start indexes with 4 end indexes throws before any field besides `kind` is set.
     */
    public AlertDialogWrapper(SparseIntArray startIndexes, SparseIntArray endIndexes) throws Exception {
        this.kind = 21;
        if (startIndexes.size() != endIndexes.size()) throw new Exception("invalid startIndexes or endIndexes size");
        if (startIndexes.size() > 65535) throw new Exception("invalid startIndexes or endIndexes size");
        this.primary = startIndexes;
        this.secondary = endIndexes;
    }

    /**
     * The queue is bounded at 16384 elements, so producers that use put block, and offer returns
     * false, once it is full.
     */
    public AlertDialogWrapper(Function2 analyzer) {
        this.kind = 16;
        this.primary = analyzer;
        this.secondary = new ArrayBlockingQueue(16384);
    }

    /**
     * A null editor fails right away with a NullPointerException carrying the given message,
     * instead of failing later inside shouldHandleKey.
     */
    public AlertDialogWrapper(CodeEditor editor) {
        this.kind = 20;
        Objects.requireNonNull(editor, "Cannot setup KeyEvent with null editor instance.");
        this.primary = editor;
        // The meta-key state tracked for this editor is what shouldHandleKey reads Shift and Alt
        // from.
        this.secondary = new KeyMetaStates(editor);
    }

    /**
     * `lines` must be a kind-19 instance; `primary` starts null, meaning no line is held, so
     * getSpanCount returns 1 and getSpanAt returns a default span until moveToLine succeeds.
     */
    public AlertDialogWrapper(AlertDialogWrapper lines) {
        this.kind = 18;
        this.secondary = lines;
    }

    /**
     * Decodes through ImageDecoder with a header listener built from the requested width, height
     * and options. Any result that is not an AnimatedImageDrawable, such as a plain still image,
     * becomes an IOException, so callers get either an animated resource or a failure.
     */
    public static DrawableResource decodeAnimated(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, new DefaultOnHeaderDecodedListener(width, height, options));
        if (!(drawable instanceof AnimatedImageDrawable)) {
            throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
        }
        return new DrawableResource(1, (AnimatedImageDrawable) drawable);
    }

    public static boolean onEnterPressed(CodeEditor codeEditor, Cursor cursor, Content content, EditorKeyEvent editorKeyEvent, KeyBindingEvent keyBindingEvent) {
        int line = cursor.right().line;
        codeEditor.setSelection(line, content.getColumnCount(line));
        codeEditor.commitText(codeEditor.getLineSeparator().getContent(), true);
        codeEditor.ensureSelectionVisible();
        return keyBindingEvent.result(true) || editorKeyEvent.result(true);
    }

    private void clearMap(TreeMap params) {
    }

    /**
     * Like the other builder setters, this only affects dialogs created by a later show() call.
     */
    public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        ((MaterialAlertDialogBuilder) this.primary).setNegativeButton(text, listener);
    }

    /**
     * Expects a RequestHolder in `primary` to reach the context two parents up, and the waiting
     * AlertDialog in `secondary`, which is closed after the message is shown.
     */
    @Override
    public void onError(String message) {
        MessageUtils.showMessage(((RequestHolder) this.primary).parent.parent.context, message);
        ((AlertDialog) this.secondary).dismiss();
    }

    /**
     * For kind 14 it lists each group as {key:count}, starting at head.next, the most recently
     * used group; for example, groups A with 2 values and B with none give "GroupedLinkedMap(
     * {A:2}, {B:0} )", and an empty pool gives "GroupedLinkedMap(  )".
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 14: {
                StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
                LinkedEntry head = (LinkedEntry) this.primary;
                LinkedEntry current = head.next;
                boolean hasEntries = false;
                while (!current.equals(head)) {
                    builder.append('{');
                    builder.append(current.key);
                    builder.append(':');
                    ArrayList values = current.values;
                    builder.append(values != null ? values.size() : 0);
                    builder.append("}, ");
                    current = current.next;
                    hasEntries = true;
                }
                if (hasEntries) {
                    // Removes the trailing ", " left by the last group; it is skipped when nothing
                    // was appended, so the opening text is not cut.
                    builder.delete(builder.length() - 2, builder.length());
                }
                builder.append(" )");
                return builder.toString();
            }
            default: {
                return super.toString();
            }
        }
    }

    /**
     * Does nothing before show() has created a dialog, or once the dialog is no longer showing.
     */
    public void dismiss() {
        if (this.secondary == null) return;
        if (!((AlertDialog) this.secondary).isShowing()) return;
        ((AlertDialog) this.secondary).dismiss();
    }

    //for cache
    public Object pop(Poolable key) {
        // Finds or creates the group for the key, moves it to the most-recently-used end right
        // after the head, and removes the group's last value. An existing group keeps its own
        // stored key, and offer() is called on the key that was passed in.
        HashMap map = (HashMap) this.secondary;
        LinkedEntry entry = (LinkedEntry) map.get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            map.put(key, entry);
        } else {
            key.offer();
        }
        // Unlinks the entry and reinserts it after the head; poll walks from head.prev, so groups
        // just used by pop are the last it reaches.
        LinkedEntry prev = entry.prev;
        prev.next = entry.next;
        entry.next.prev = prev;
        LinkedEntry head = (LinkedEntry) this.primary;
        entry.prev = head;
        entry.next = head.next;
        entry.next.prev = entry;
        entry.prev.next = entry;
        ArrayList values = entry.values;
        int size;
        if (values != null) {
            size = values.size();
        } else {
            size = 0;
        }
        Object object;
        // An empty or new group yields null but stays linked and mapped until poll finds it empty
        // and removes it.
        if (size > 0) {
            object = entry.values.remove(size - 1);
        } else {
            object = null;
        }
        return object;
    }

    @Override
    public boolean encode(Object data, File file, Options options) {
        // `data` must be a Resource whose drawable is a BitmapDrawable; its bitmap is wrapped with
        // the pool in `primary` and handed to the BitmapEncoder in `secondary`, whose result is
        // returned.
        Resource resource = (Resource) data;
        BitmapResource bitmapResource = new BitmapResource(((BitmapDrawable) resource.get()).getBitmap(), (BitmapPool) this.primary);
        return ((BitmapEncoder) this.secondary).encode(bitmapResource, file, options);
    }

    @Override
    public void onSuccess(String response) throws JSONException {
        JSONObject reply = new JSONObject(response);
        // getInt throws JSONException when the field is missing or not numeric, and then the
        // waiting dialog in `secondary` is not dismissed.
        int code = reply.getInt(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
        RequestHolder requestHolder = (RequestHolder) this.primary;
        // Only a code of exactly 200 builds the detail dialog; any other code shows a short
        // message instead.
        if (code == 200) {
            JSONObject data = reply.getJSONObject(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
            // The detail dialog uses the same context the waiting dialog came from, reached
            // through the RequestHolder chain.
            AlertDialogWrapper dialog = new AlertDialogWrapper(requestHolder.parent.parent.context);
            dialog.setTitleHtml(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
            // The raw "\n" separators are turned into line breaks by setMessageHtml before the
            // text is parsed; any missing field throws before the dialog is shown.
            dialog.setMessageHtml(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{})
                    + data.getString(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{})) + "\n"
                    + com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{})
                    + data.getString(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{})) + "\n"
                    + com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{})
                    + data.getString(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{})) + "  "
                    + data.getString(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{})) + "\n"
                    + com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{})
                    + data.getString(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{})) + "  "
                    + data.getString(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{})) + "\n"
                    + com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{})
                    + data.getString(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{})) + "  "
                    + data.getString(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{})) + "\n"
                    + com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{})
                    + data.getString(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{})) + "\n"
                    + com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{})
                    + data.getString(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{})) + "\n"
                    + com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{})
                    + data.getString(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{})) + "\n");
            dialog.setPositiveButton(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new PositiveClickListener(dialog, 0));
            // The negative-button listener gets this callback as well as the new dialog.
            dialog.setNegativeButton(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new NegativeClickListener(0, this, dialog));
            dialog.show();
        } else {
            MessageUtils.showMessage(requestHolder.parent.parent.context, com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
        }
        ((AlertDialog) this.secondary).dismiss();
    }

    /**
     * Kind 3 runs a DeferredAction on a new thread with the dialog; other kinds expect a
     * SensitivityActivity in `primary` and start a SensitivityTask only while that activity is
     * neither finishing nor destroyed, so no work starts for a closing screen.
     */
    @Override
    public void onConfirm() {
        switch (this.kind) {
            case 3: {
                new Thread(new DeferredAction(10, this, (AlertDialog) this.secondary)).start();
                return;
            }
            default: {
                Activity activity = (SensitivityActivity) this.primary;
                if (activity.isFinishing()) return;
                if (activity.isDestroyed()) return;
                new Thread(new SensitivityTask(this, (AlertDialog) this.secondary, 0)).start();
                return;
            }
        }
    }

    /**
     * Kind 3 only dismisses its dialog; other kinds let SensitivityActivity.closeDialog handle the
     * activity and the dialog together.
     */
    @Override
    public void onCancel() {
        switch (this.kind) {
            case 3: {
                ((AlertDialog) this.secondary).dismiss();
                return;
            }
            default: {
                SensitivityActivity.closeDialog((SensitivityActivity) this.primary, (AlertDialog) this.secondary);
                return;
            }
        }
    }

    /**
     * With no line held it reports 1, matching the single default span that getSpanAt returns in
     * that case.
     */
    @Override
    public int getSpanCount() {
        LockedLine line = (LockedLine) this.primary;
        return line == null ? 1 : line.spans.size();
    }

    /**
     * Handles JSON replies by `kind`: 1 checks access, 5 handles an update check, and any other
     * kind handles the reply to a sent chat message. Each branch reads a result code first, so a
     * missing field throws JSONException before any UI changes in that branch.
     */
    @Override
    public void onSuccess(JSONObject object) throws JSONException {
        switch (this.kind) {
            case 1: {
                int n = object.getInt(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                RequestCallback requestCallback = (RequestCallback) this.primary;
                // A code of 0 lets the wrapped callback continue; any other code shows a message,
                // opens ActivateMemberActivity and cancels the wrapped callback.
                if (n == 0) {
                    requestCallback.onConfirm();
                } else {
                    String message = com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{});
                    Context context = (Context) this.secondary;
                    MessageUtils.showMessage(context, message);
                    context.startActivity(new Intent(context, ActivateMemberActivity.class));
                    requestCallback.onCancel();
                }
                return;
            }
            case 5: {
                ((AlertDialog) this.secondary).dismiss();
                int code = object.getInt(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                AboutClickListener aboutClickListener = (AboutClickListener) this.primary;
                if (code == 1) {
                    JSONObject data = object.getJSONObject(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    String versionName = data.getString(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    boolean forced = data.getBoolean(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    String link = data.getString(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    String content = data.getString(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    AboutActivity activity = aboutClickListener.activity;
                    AlertDialogWrapper dialog = new AlertDialogWrapper(activity);
                    dialog.setTitleHtml(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}) + versionName
                            + com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    dialog.setMessageHtml(content);
                    // A forced update makes the dialog non-cancelable, so Back or an outside tap
                    // cannot close it.
                    dialog.setCancelable(!forced);
                    dialog.setPositiveButton(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new ActionClickListener(activity, dialog, link, 2));
                    dialog.setNegativeButton(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new DialogClickListener(dialog, 4));
                    // Showing a dialog for a finishing activity is skipped; the built dialog is
                    // simply dropped.
                    if (!activity.isFinishing()) {
                        dialog.show();
                    }
                } else {
                    AboutActivity activity = aboutClickListener.activity;
                    String message = object.getString(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    MessageUtils.showMessage(activity, message);
                }
                return;
            }
            default: {
                int code = object.getInt(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                OnlineCustomerServiceActivity activity = (OnlineCustomerServiceActivity) this.secondary;
                // Only code 0 adds the sent text from `primary` to the chat as a new message and
                // clears the input.
                if (code == 0) {
                    MessageAdapter messageAdapter = activity.adapter;
                    ChatMessage chatMessage = new ChatMessage((String) this.primary, "", true, false);
                    messageAdapter.list.add(chatMessage);
                    // The index after the add is the new item's position: a list with 4 items
                    // reports an insert at 4.
                    messageAdapter.notifyItemInserted(messageAdapter.list.size() - 1);
                    activity.binding.inputEdit.setText("");
                    // The ScreenTask is posted on the message list 50 ms later rather than run at
                    // once.
                    activity.binding.messageList.postDelayed(new ScreenTask(10, this), 50L);
                }
                // Runs for every code, so the send button comes back and the spinner hides whether
                // or not the send succeeded.
                activity.binding.sendButton.setVisibility(View.VISIBLE);
                activity.binding.progress.setVisibility(View.GONE);
                MessageUtils.showMessage(activity, object.getString(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{})));
                return;
            }
        }
    }

    /**
     * Reads any IOException recorded by the wrapped stream; if there is one, the decoded bitmap
     * goes back to the pool before the exception is rethrown, so a failed decode does not keep its
     * bitmap.
     */
    @Override
    public void onDecodeComplete(BitmapPool bitmapPool, Bitmap bitmap) {
        try {
            IOException exception = ((ExceptionPassthroughInputStream) this.secondary).getException();
            if (exception != null) {
                if (bitmap != null) {
                    bitmapPool.put(bitmap);
                }
                throw exception;
            }
        }
        catch (Throwable throwable) {
            // rethrow lets the checked IOException leave a callback whose signature declares none.
            throw AlertDialogWrapper.rethrow(throwable);
        }
    }

    /**
     * With no line held it returns a single span at column 0 built by Span.obtain(0, 5L);
     * otherwise the indexed span of the held line.
     */
    @Override
    public Span getSpanAt(int index) {
        LockedLine line = (LockedLine) this.primary;
        return line == null ? Span.obtain(0, 5L) : (Span) line.spans.get(index);
    }

    @Override
    public void onObtainBounds() {
        RecyclableBufferedInputStream stream = (RecyclableBufferedInputStream) this.primary;
        // The stream's monitor is held while the mark limit is changed, so other code that
        // synchronizes on the same stream does not run at the same time.
        synchronized (stream) {
            stream.fixMarkLimit();
        }
    }

    /**
     * Always asks for the transformed resource to be encoded, not the source data.
     */
    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        return EncodeStrategy.TRANSFORMED;
    }

    /**
     * Mirrors the reply handling by `kind`: 1 shows the error and cancels the wrapped callback, 5
     * closes the waiting dialog before the message, and other kinds restore the send button and
     * hide the spinner.
     */
    @Override
    public void onFailure(String string) {
        switch (this.kind) {
            case 1: {
                MessageUtils.showMessage((Context) this.secondary, string);
                ((RequestCallback) this.primary).onCancel();
                return;
            }
            case 5: {
                ((AlertDialog) this.secondary).dismiss();
                AboutActivity activity = ((AboutClickListener) this.primary).activity;
                MessageUtils.showMessage(activity, string);
                return;
            }
            default: {
                OnlineCustomerServiceActivity activity = (OnlineCustomerServiceActivity) this.secondary;
                activity.binding.sendButton.setVisibility(View.VISIBLE);
                activity.binding.progress.setVisibility(View.GONE);
                MessageUtils.showMessage(activity, string);
                return;
            }
        }
    }

    @Override
    public void onDataReady(Object data) {
        // Acts only if the generator is still on this exact LoadData, compared by identity, so a
        // result from an older fetch is dropped.
        SourceGenerator generator = (SourceGenerator) this.secondary;
        LoadData loadData = (LoadData) this.primary;
        LoadData current = generator.loadData;
        if (current != null && current == loadData) {
            DiskCacheStrategy diskCacheStrategy = generator.helper.diskCacheStrategy;
            // Cacheable data is stored and the job is rescheduled with 2 so it is written to the
            // cache first; null data or an uncacheable source is passed straight to
            // onDataFetcherReady.
            if (data != null && diskCacheStrategy.isDataCacheable(loadData.fetcher.getDataSource())) {
                generator.dataToCache = data;
                generator.cb.reschedule(2);
            } else {
                FetcherReadyCallback cb = generator.cb;
                Key sourceKey = loadData.sourceKey;
                DataFetcher fetcher = loadData.fetcher;
                cb.onDataFetcherReady(sourceKey, data, fetcher, fetcher.getDataSource(), generator.originalKey);
            }
        }
    }

    /**
     * Changes which line this reader holds. The old line's lock is released first, then the
     * container lock is tried for 100 microseconds and the new line's lock is tried without
     * waiting; if either fails, `primary` becomes null. The new line's lock stays held after
     * return, so a negative line such as -1 is how a reader lets go. A ReentrantLock can be
     * unlocked only by the thread that took it, so these calls must stay on one thread.
     */
    @Override
    public void moveToLine(int line) {
        if (line >= 0) {
            AlertDialogWrapper lines = (AlertDialogWrapper) this.secondary;
            ArrayList list = (ArrayList) lines.secondary;
            ReentrantLock lock = (ReentrantLock) lines.primary;
            if (line < list.size()) {
                LockedLine current = (LockedLine) this.primary;
                if (current != null) {
                    current.lock.unlock();
                }
                boolean locked;
                try {
                    locked = lock.tryLock(100L, TimeUnit.MICROSECONDS);
                }
                catch (InterruptedException interruptedException) {
                    Log.w("LockedSpans", "failed to acquire the lock", interruptedException);
                    // Restores the interrupt flag so callers further up still see the
                    // interruption.
                    Thread.currentThread().interrupt();
                    locked = false;
                }
                if (locked) {
                    try {
                        // The container lock is held only while the line is looked up, and the
                        // finally releases it whichever branch runs.
                        LockedLine lockedLine = (LockedLine) list.get(line);
                        if (lockedLine.lock.tryLock()) {
                            this.primary = lockedLine;
                        } else {
                            this.primary = null;
                        }
                    }
                    finally {
                        lock.unlock();
                    }
                    return;
                }
                this.primary = null;
                return;
            }
        }
        // A negative or out-of-range line drops the held line and leaves the reader on the default
        // span.
        LockedLine current = (LockedLine) this.primary;
        if (current != null) {
            current.lock.unlock();
        }
        this.primary = null;
    }

    /**
     * Kind 1 sends no extra parameters, kind 5 adds the app version code and a fixed value, and
     * any other kind adds the text in `primary`.
     */
    @Override
    public void fillParams(TreeMap params) {
        switch (this.kind) {
            case 1: {
                return;
            }
            case 5: {
                params.put(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}), "" + MessageUtils.getVersionCode(((AboutClickListener) this.primary).activity));
                params.put(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}), com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                return;
            }
            default: {
                params.put(com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}), (String) this.primary);
                return;
            }
        }
    }

    @Override
    public void onLoadFailed(Exception exception) {
        // Uses the same identity check as onDataReady, so only a failure of the current fetch is
        // reported, with the generator's original key.
        SourceGenerator generator = (SourceGenerator) this.secondary;
        LoadData loadData = (LoadData) this.primary;
        LoadData current = generator.loadData;
        if (current != null && current == loadData) {
            FetcherReadyCallback cb = generator.cb;
            DataCacheKey originalKey = generator.originalKey;
            DataFetcher fetcher = loadData.fetcher;
            cb.onDataFetcherFailed(originalKey, exception, fetcher, fetcher.getDataSource());
        }
    }

    public void setTitle(String title) {
        ((MaterialAlertDialogBuilder) this.primary).setTitle(title);
    }

    public void setMessage(String message) {
        ((MaterialAlertDialogBuilder) this.primary).setMessage(message);
    }

    /**
     * Parses the title as HTML in legacy mode, so tags in `html` become styled text.
     */
    public void setTitleHtml(String html) {
        ((MaterialAlertDialogBuilder) this.primary).setTitle(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
    }

    /**
     * Each call creates a new dialog from the builder and replaces `secondary`, so after two calls
     * dismiss() only closes the newest one.
     */
    public void show() {
        this.secondary = ((MaterialAlertDialogBuilder) this.primary).create();
        ((AlertDialog) this.secondary).show();
        // The message view exists only once the dialog is shown; when it is missing, selection is
        // simply not enabled.
        TextView textView = ((AlertDialog) this.secondary).findViewById(android.R.id.message);
        if (textView == null) return;
        textView.setTextIsSelectable(true);
    }

    public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        ((MaterialAlertDialogBuilder) this.primary).setPositiveButton(text, listener);
    }

    /**
     * Html.fromHtml treats a raw newline as whitespace, so each "\n" is replaced before parsing.
     */
    public void setMessageHtml(String html) {
        html = html.replace("\n", com.bumptech.glide.StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
        ((MaterialAlertDialogBuilder) this.primary).setMessage(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
    }

    /**
     * Returns true only when Shift or Alt (from the tracked meta states) or Ctrl (from the event)
     * is held and the key is a letter, Enter, an arrow, Home or End. For example, Ctrl+C gives
     * true, a plain A gives false, and Shift+Tab gives false.
     */
    public boolean shouldHandleKey(int keyCode, KeyEvent keyEvent) {
        KeyMetaStates keyMetaStates = (KeyMetaStates) this.secondary;
        boolean shiftPressed = keyMetaStates.isShiftPressed();
        boolean handled = false;
        if (!shiftPressed && !keyMetaStates.isAltPressed() && !keyEvent.isCtrlPressed()) {
            return false;
        }
        // letter keys A to Z
        if (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z) {
            return true;
        }
        // enter, the arrow keys, home and end
        return keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                || keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                || keyCode == KeyEvent.KEYCODE_MOVE_HOME || keyCode == KeyEvent.KEYCODE_MOVE_END ? true : handled;
    }

    /**
     * Returns the live spans of a line only when both the container lock (tried for 1 ms) and that
     * line's lock can be taken; the result is an unmodifiable view, so later edits to the line
     * show through it after its lock is released.
     */
    public List getSpansOnLine(int line) {
        AlertDialogWrapper lines = (AlertDialogWrapper) this.secondary;
        ArrayList fallback = new ArrayList();
        boolean locked;
        try {
            locked = ((ReentrantLock) lines.primary).tryLock(1L, TimeUnit.MILLISECONDS);
        }
        catch (InterruptedException interruptedException) {
            Log.w("LockedSpans", "failed to acquire the lock", interruptedException);
            locked = false;
        }
        if (locked) {
            LockedLine lockedLine;
            try {
                // An index past the end gives null, which leads to the fallback list.
                lockedLine = line < ((ArrayList) lines.secondary).size() ? (LockedLine) ((ArrayList) lines.secondary).get(line) : null;
            }
            finally {
                ((ReentrantLock) lines.primary).unlock();
            }
            if (lockedLine != null) {
                ReentrantLock lock = lockedLine.lock;
                // tryLock succeeds if this thread already holds the line through moveToLine,
                // because the lock is reentrant.
                if (lock.tryLock()) {
                    try {
                        return Collections.unmodifiableList(lockedLine.spans);
                    }
                    finally {
                        lock.unlock();
                    }
                }
            }
            // The fallback is getSpanAt(0), so it is the first span of the line this reader
            // currently holds, or the default span when it holds none.
            fallback.add(this.getSpanAt(0));
        } else {
            fallback.add(this.getSpanAt(0));
        }
        return fallback;
    }

    /**
     * Walks from the least recently used group towards the head, returning the last value of the
     * first group that has one. Empty groups met on the way are unlinked, dropped from the map and
     * their keys offered; for example, with A holding one value near the head and B empty at the
     * far end, a call removes B and then returns A's value. It returns null once the walk reaches
     * the head.
     */
    public Object poll() {
        LinkedEntry head = (LinkedEntry) this.primary;
        LinkedEntry last = head.prev;
        while (true) {
            if (last.equals(head)) {
                return null;
            }
            ArrayList values = last.values;
            int size;
            if (values != null) {
                size = values.size();
            } else {
                size = 0;
            }
            Object object = null;
            if (size > 0) {
                object = last.values.remove(size - 1);
            }
            if (object != null) {
                return object;
            }
            LinkedEntry prev = last.prev;
            prev.next = last.next;
            last.next.prev = prev;
            HashMap map = (HashMap) this.secondary;
            Poolable key = last.key;
            map.remove(key);
            key.offer();
            // The removed entry still points to its old neighbour, so the walk can continue from
            // there.
            last = last.prev;
        }
    }

    public void setCancelable(boolean cancelable) {
        ((MaterialAlertDialogBuilder) this.primary).setCancelable(cancelable);
    }

    /**
     * Adds a value to the key's group; a new group is linked just before the head, the least
     * recently used end, so poll reaches it first until pop moves it forward. Values are appended
     * while pop and poll take from the end, so a group hands back its newest value first.
     */
    public void put(Poolable key, Object value) {
        HashMap map = (HashMap) this.secondary;
        LinkedEntry entry = (LinkedEntry) map.get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            entry.prev = entry;
            LinkedEntry head = (LinkedEntry) this.primary;
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            map.put(key, entry);
        } else {
            // An existing group keeps its stored key, so offer() is called on the key that was
            // passed in.
            key.offer();
        }
        if (entry.values == null) {
            entry.values = new ArrayList();
        }
        entry.values.add(value);
    }

    /**
     * Gives up one holder's claim on the lock for `safeKey`. Under this object's monitor, the
     * count of interested threads drops by one; at zero, the lock leaves the map and goes back to
     * the pool if the pool holds fewer than 10. For example, with 2 interested, the first release
     * leaves 1 and keeps the entry, and the second removes it. A key with no lock fails the null
     * check, and a count below 1 throws IllegalStateException.
     */
    public void release(String safeKey) {
        WriteLock writeLock;
        synchronized (this) {
            Object found = ((HashMap) this.primary).get(safeKey);
            Preconditions.checkNotNull(found, "Argument must not be null");
            writeLock = (WriteLock) found;
            int interested = writeLock.interestedThreads;
            if (interested < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + writeLock.interestedThreads);
            }
            if ((writeLock.interestedThreads = interested - 1) == 0) {
                WriteLock removed = (WriteLock) ((HashMap) this.primary).remove(safeKey);
                // Compared with equals, guarding against the map having held a different lock
                // under the same key.
                if (!removed.equals(writeLock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + writeLock + ", but actually removed: " + removed + ", safeKey: " + safeKey);
                }
                WriteLockPool writeLockPool = (WriteLockPool) this.secondary;
                synchronized (writeLockPool.pool) {
                    if (writeLockPool.pool.size() < 10) {
                        writeLockPool.pool.offer(removed);
                    }
                }
            }
        }
        // Unlocked only after the bookkeeping is done and the monitor is left, so the map and
        // count are already updated when another thread gets the lock.
        writeLock.lock.unlock();
    }

    /**
     * Records the name once, in first-use order, and creates its list on first request; the caller
     * adds entries straight into the returned list.
     */
    public synchronized List getList(String name) {
        if (!((ArrayList) this.primary).contains(name)) {
            ((ArrayList) this.primary).add(name);
        }
        List list = (List) ((HashMap) this.secondary).get(name);
        if (list == null) {
            list = new ArrayList();
            ((HashMap) this.secondary).put(name, list);
        }
        return list;
    }

    /**
     * Checks names in the order getList first saw them and collects each entry's resource class
     * when the given data class is assignable to the entry's data class and the entry's resource
     * class is assignable to the requested one. For example, an entry from Object to Bitmap
     * matches a request for InputStream and Object. Duplicates are skipped, so each class appears
     * once, at its first match.
     */
    public synchronized ArrayList findMatching(Class dataClass, Class resourceClass) {
        ArrayList result = new ArrayList();
        for (String name : (ArrayList<String>) this.primary) {
            List list = (List) ((HashMap) this.secondary).get(name);
            if (list == null) continue;
            for (RegistryEntry entry : (List<RegistryEntry>) list) {
                boolean matches = entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass);
                if (!matches || result.contains(entry.resourceClass)) continue;
                result.add(entry.resourceClass);
            }
        }
        return result;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased at run time, so any Throwable, checked or not, is thrown
        // unchanged; the RuntimeException return type only lets callers write throw rethrow(t) so
        // the compiler treats that path as ending.
        throw (T) throwable;
    }
}
