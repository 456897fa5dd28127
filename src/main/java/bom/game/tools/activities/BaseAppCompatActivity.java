/*
 * Shared base for every screen, covering edge-to-edge status bar handling, opening the file screen
 * at a path, and a blocking progress dialog. Subclasses call setImmersionStatusBar with their
 * toolbar after setContentView, so the toolbar's top padding grows by the bar height. createDialog
 * returns a dialog that is already showing, and callers pass it on to the handler that finishes
 * their work.
 */
package bom.game.tools.activities;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.response.Endpoints;
import bom.game.tools.activities.normal.SelectFileModelActivity;

public class BaseAppCompatActivity extends AppCompatActivity {

    /** Draws behind a transparent status bar; the view, if any, keeps its content below it. */
    public void setImmersionStatusBar(View view) {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        if (view != null) {
            padTop(view, WindowInsetsCompat.Type.statusBars());
        }
    }

    public void setViewTopPaddingSystemBars(View view) {
        padTop(view, WindowInsetsCompat.Type.systemBars());
    }

    /**
     * Reads the padding once, before any insets arrive, so each inset pass adds the bar height to
     * the original value instead of stacking. For example, 8px padding with a 24px bar stays at
     * 32px however often insets are reapplied.
     */
    private static void padTop(View view, int insetTypes) {
        int top = view.getPaddingTop();
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(insetTypes);
            v.setPadding(v.getPaddingLeft(), top + bars.top, v.getPaddingRight(), v.getPaddingBottom());
            // The insets are returned unchanged, so child views still receive them.
            return insets;
        });
    }

    /** Opens the game file or folder at the path in the file screen. */
    public void openPath(String path) {
        startActivity(new Intent(this, SelectFileModelActivity.class).putExtra(SelectFileModelActivity.EXTRA_PATH, path));
    }

    /** Opens the player's save file in the file screen. */
    public void pickFile(String playerId) {
        // SAVE_PATH holds a format pattern whose placeholder takes the player id, and the result
        // reaches the file screen as its EXTRA_PATH extra.
        openPath(String.format(Endpoints.SAVE_PATH.get(), playerId));
    }

    /** Shows a busy dialog that only the code closes. */
    public AlertDialog createDialog() {
        // Back presses and outside taps cannot close it, so whoever holds the returned dialog must
        // dismiss it once the request or worker ends.
        return new MaterialAlertDialogBuilder(this)
                .setView(new ProgressBar(this))
                .setCancelable(false)
                .show();
    }
}
