package app.dialog;

import androidx.appcompat.app.AlertDialog;

import bom.game.tools.activities.function.CodeEditorActivity;
import bom.game.tools.activities.games.GameForPeaceActivity;

/**
 * Kind 0 saves the code editor's text to its current file; kind 1 reads Game for Peace's tune
 * setting and shows the tune dialog.
 */
public final class DialogTask implements Runnable {
    public final Object activity;
    public final AlertDialog dialog;
    public final int kind;
    public Object selectedIndex;

    public DialogTask(GameForPeaceActivity activity) {
        this.activity = activity;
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
        throw new UnsupportedOperationException(kind == 0 ? "issue 6" : "issue 5");
    }
}
