/*
 * Robolectric tests of CodeEditorActivity opened the way the Game for Peace screen opens it. They
 * drive loading and saving through ScreenTask, DialogTask and options menu items on temp files,
 * and wait on the main thread where work is posted.
 */
package bom.game.tools;

import static bom.game.tools.TestSupport.awaitMain;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.ScreenTask;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.DialogTask;
import bom.game.tools.activities.function.CodeEditorActivity;
import bom.game.tools.activities.games.GameForPeaceActivity;

@RunWith(RobolectricTestRunner.class)
public class CodeEditorTest {

    /** The editor as Game for Peace's "Code editor" button opens it. */
    private static CodeEditorActivity openedFromGameForPeace() {
        Intent game = new Intent().putExtra("", "Game for Peace");
        ActivityController<GameForPeaceActivity> host = Robolectric.buildActivity(GameForPeaceActivity.class, game);
        // create throws NullPointerException on this host, yet binding is already set, so its
        // buttons can still be clicked.
        assertThrows(NullPointerException.class, host::create);
        host.get().binding.actionButton6.performClick();
        // The intent the button started carries the extras the editor reads.
        Intent editor = shadowOf(host.get()).getNextStartedActivity();
        ActivityController<CodeEditorActivity> controller = Robolectric.buildActivity(CodeEditorActivity.class, editor);
        // on this host the hidden font name gives a default font; the hidden TextMate scope name gives no language
        controller.create();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("scope name not found"));
        return controller.get();
    }

    @Test
    public void editorOpensWithTheExtrasItGetsAndStopsAtItsMenu() throws Exception {
        CodeEditorActivity activity = openedFromGameForPeace();
        // both extras share the key "": the player id put last is split into one-letter "files"
        assertEquals("G", activity.currentFile);
        assertArrayEquals("Game for Peace".split(""), activity.files);
        // Waits for a posted toast equal to the current file name.
        awaitMain(() -> "G".equals(ShadowToast.getTextOfLatestToast()));
        // the file name is cut at the hidden separator "": building the files menu throws
        assertThrows(StringIndexOutOfBoundsException.class, () -> activity.onCreateOptionsMenu(new RoboMenu(activity)));

        // the toolbar's navigation icon closes the editor
        Toolbar toolbar = activity.binding.toolbar;
        // The navigation icon is the toolbar's ImageButton child, so every ImageButton is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadsTheCurrentFileAndSavesTheEditorsText() throws Exception {
        CodeEditorActivity activity = openedFromGameForPeace();
        // A real temp file gives the load and save steps a readable and writable path.
        File file = File.createTempFile("UserCustom", ".ini");
        Files.write(file.toPath(), "[Fps]\nValue=90".getBytes(StandardCharsets.UTF_8));
        activity.currentFile = file.getPath();
        // ScreenTask kind 6 reads the current file into the editor; it is run directly, on the
        // test thread.
        new ScreenTask(6, activity).run();
        assertEquals("[Fps]\nValue=90", activity.binding.editor.getText().toString());

        activity.binding.editor.setText("[Fps]\nValue=120");
        AlertDialog dialog = activity.createDialog();
        // DialogTask kind 0 writes the editor text to the current file and then closes the dialog.
        new DialogTask(activity, dialog, 0).run();
        assertFalse(dialog.isShowing());
        // The exact match shows the save replaced the old content instead of appending to it.
        assertEquals("[Fps]\nValue=120", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void menuSavesReloadsAndSwitchesFiles() throws Exception {
        CodeEditorActivity activity = openedFromGameForPeace();
        File first = File.createTempFile("first", ".ini");
        File second = File.createTempFile("second", ".ini");
        Files.write(second.toPath(), "second".getBytes(StandardCharsets.UTF_8));
        // files and currentFile are replaced so the menu works on temp files instead of the split
        // extras.
        activity.files = new String[]{first.getPath(), second.getPath()};
        activity.currentFile = first.getPath();
        activity.binding.editor.setText("edited");

        // Item id 3 in group 0 with order 2 is the save action; it shows a dialog that closes when
        // saving ends.
        RoboMenuItem save = new RoboMenuItem(3);
        save.setGroupId(0);
        save.setOrder(2);
        activity.onOptionsItemSelected(save);
        // Waits for that dialog to close before reading the file.
        awaitMain(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("edited", new String(Files.readAllBytes(first.toPath()), StandardCharsets.UTF_8));

        // Group 7 items switch files; order 1 ends on files[1].
        RoboMenuItem other = new RoboMenuItem(2);
        other.setGroupId(7);
        other.setOrder(1);
        activity.onOptionsItemSelected(other);
        assertEquals(second.getPath(), activity.currentFile);
        // The current file changes at once, but its text arrives later, so the test waits for it.
        awaitMain(() -> activity.binding.editor.getText().toString().equals("second"));
    }
}
