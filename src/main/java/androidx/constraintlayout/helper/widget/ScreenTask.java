/*
 * Runnable whose switch on kind picks one of three screen jobs for the object held in target.
 * Kinds 6 and 9 are meant for a background thread: they do their slow work there and post every
 * view change back with runOnUiThread. Any other kind reaches the default branch, which touches
 * views directly and so must itself run on the main thread.
 */
package androidx.constraintlayout.helper.widget;

import bom.game.tools.R;
import bom.game.tools.activities.function.CodeEditorActivity;
import bom.game.tools.activities.normal.LoginActivity;
import bom.game.tools.activities.normal.OnlineCustomerServiceActivity;
import game.tools.utils.AlertDialogWrapper;
import game.tools.utils.MessageUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * 6 loads the code editor's current file on a worker, 9 counts down the login code button,
 * 10 scrolls the customer-service chat to its last message.
 */
public final class ScreenTask implements Runnable {
    public final int kind;
    public final Object target;

    public ScreenTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                CodeEditorActivity activity = (CodeEditorActivity) target;
                try {
                    // Reads the whole current file as UTF-8 before touching the UI; a missing or
                    // unreadable file lands in the catch, which shows the IOException message and
                    // leaves the editor unchanged.
                    String text = new String(Files.readAllBytes(Paths.get(activity.currentFile)), StandardCharsets.UTF_8);
                    activity.runOnUiThread(() -> activity.binding.editor.setText(text));
                } catch (IOException e) {
                    activity.runOnUiThread(() -> MessageUtils.showMessage(activity, e.getMessage()));
                }
                return;
            }
            case 9: {
                LoginActivity activity = (LoginActivity) target;
                try {
                    // Counts 60 down to 1 with a one-second sleep between steps, so the button is
                    // disabled and labelled 60, 59, … 1 for about a minute.
                    for (int left = 60; left > 0; left--) {
                        String text = String.valueOf(left);
                        activity.runOnUiThread(() -> {
                            activity.binding.sendCodeButton.setEnabled(false);
                            activity.binding.sendCodeButton.setText(text);
                        });
                        Thread.sleep(1000);
                    }
                } catch (InterruptedException e) {
                    // Restores the interrupt flag; the countdown stops early, but the button is
                    // still re-enabled and relabelled below.
                    Thread.currentThread().interrupt();
                }
                activity.runOnUiThread(() -> {
                    activity.binding.sendCodeButton.setEnabled(true);
                    activity.binding.sendCodeButton.setText(R.string.send_code);
                });
                return;
            }
            default: {
                OnlineCustomerServiceActivity activity = (OnlineCustomerServiceActivity) ((AlertDialogWrapper) target).secondary;
                // getItemCount() - 1 is the index of the newest row, e.g. 5 rows scroll to index
                // 4.
                activity.binding.messageList.scrollToPosition(activity.adapter.getItemCount() - 1);
            }
        }
    }
}
