/*
 * Robolectric tests for the game-settings screens, their dialogs and background tasks, and a round
 * trip of a binary save file. gameForPeace() returns an activity whose create step throws after
 * its views are bound. save() and Writer assemble a little-endian save in memory, and write() puts
 * it on disk. shownDialog(), repair() and choices() drive the repair dialog. Work that runs off
 * the main thread is awaited with awaitMain until a dialog closes or a toast appears; then the
 * toast text, dialog state or file bytes are checked.
 */
package bom.game.tools;

import static bom.game.tools.TestSupport.awaitMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.ChoiceClickListener;
import app.dialog.DialogTask;
import app.dialog.SensitivityTask;
import app.game.dialogs.ActionClickListener;
import app.grammar.ImageHeaderUtils;
import bom.game.tools.activities.function.IPadSuperWideAngleActivity;
import bom.game.tools.activities.function.SavEditorActivity;
import bom.game.tools.activities.function.SensitivityActivity;
import bom.game.tools.activities.games.DeltaForceActivity;
import bom.game.tools.activities.games.GameForPeaceActivity;
import bom.game.tools.activities.games.PubgActivity;
import bom.game.tools.activities.normal.LoginActivity;
import bom.game.tools.databinding.DialogGameForPeaceTuneBinding;
import com.bumptech.glide.WideAngleSaveTask;
import game.tools.utils.AlertDialogWrapper;
import storage.ListenerRegistry;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    /** Game for Peace as the host leaves it: onCreate binds and wires the views, then stops. */
    private static GameForPeaceActivity gameForPeace() {
        ActivityController<GameForPeaceActivity> controller = Robolectric.buildActivity(GameForPeaceActivity.class);
        // create() is expected to throw a NullPointerException. get() still returns the instance,
        // and the binding and listeners set before the throw can be used.
        assertThrows(NullPointerException.class, controller::create);
        return controller.get();
    }

    /** A small GVAS save as the save editor reads it: header, custom versions, then the properties and "None". */
    private static byte[] save() {
        // Every number goes through Writer in little-endian order, in the field order the editor
        // reads; the 16 zero bytes are a fixed-width block.
        Writer w = new Writer();
        w.raw("GVAS".getBytes(StandardCharsets.US_ASCII));
        w.i32(2);
        w.i32(522);
        w.i16(4);
        w.i16(27);
        w.i16(2);
        w.i32(18527);
        w.str("++UE4+Release-4.27");
        w.i32(3);
        w.i32(1);
        w.raw(new byte[16]);
        w.i32(7);
        w.str("/Script/ShadowTrackerExtra.SaveGame");
        // Each property is written as name, type, a declared size and a zero int; the struct then
        // adds its type name and 16 zero bytes; every property then has a zero byte and its value.
        // The size counts only the value: 4 for the int 2 and the float 1.5, and 6 for the six
        // struct bytes.
        w.str("Fps");
        w.str("IntProperty");
        w.i32(4);
        w.i32(0);
        w.raw(new byte[]{0});
        w.i32(2);
        w.str("Settings");
        w.str("StructProperty");
        w.i32(6);
        w.i32(0);
        w.str("Vector");
        w.raw(new byte[16]);
        w.raw(new byte[]{0});
        w.raw(new byte[]{1, 2, 3, 4, 5, 6});
        w.str("Sens");
        w.str("FloatProperty");
        w.i32(4);
        w.i32(0);
        w.raw(new byte[]{0});
        w.f32(1.5f);
        // "None" ends the property list, followed by a trailing zero int.
        w.str("None");
        w.i32(0);
        return w.out.toByteArray();
    }

    private static File write(byte[] data) throws IOException {
        File file = File.createTempFile("save", ".sav");
        Files.write(file.toPath(), data);
        return file;
    }

    private static final class Writer {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();

        void raw(byte[] bytes) {
            out.write(bytes, 0, bytes.length);
        }

        void i32(int v) {
            raw(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(v).array());
        }

        void i16(int v) {
            raw(ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort((short) v).array());
        }

        void f32(float v) {
            raw(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(v).array());
        }

        void str(String s) {
            // Strings are length-prefixed and NUL-terminated, one byte per character: "None"
            // becomes the length 5, then 5 bytes.
            byte[] b = (s + "\0").getBytes(StandardCharsets.ISO_8859_1);
            i32(b.length);
            raw(b);
        }
    }

    private static Dialog shownDialog() {
        // Idling runs a posted show() first; the latest dialog must then be showing, or the
        // assertion fails before the caller uses it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void gameForPeaceStopsAtTheHiddenServiceNameWithItsButtonsWired() throws Exception {
        GameForPeaceActivity activity = gameForPeace();
        assertNotNull(activity.binding);
        assertEquals(6, activity.binding.chipGroup3.getChildCount());
        // apply: the config path is "", nothing is written; the activate button was never wired (after the stop)
        ((Chip) activity.binding.chipGroup10.getChildAt(1)).setChecked(true);
        // Applying opens a busy dialog; the test waits for it to close and then expects exactly
        // one toast.
        activity.binding.button.performClick();
        Dialog busy = ShadowDialog.getLatestDialog();
        awaitMain(() -> !busy.isShowing());
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(activity.binding.confirmButton.hasOnClickListeners());
        // the applied choices are kept and restored on the next open; the groups share the hidden key ""
        GameForPeaceActivity reopened = gameForPeace();
        assertTrue(((Chip) reopened.binding.chipGroup10.getChildAt(1)).isChecked());
        // chipGroup1 was never touched, yet its second chip is checked on reopening, which follows
        // from the shared key noted above.
        assertTrue(((Chip) reopened.binding.chipGroup1.getChildAt(1)).isChecked());
        // player lookup: the hidden URL fails through the lookup's error branch
        activity.binding.actionButton9.performClick();
        // The lookup's failure toast is the message for a URL with no protocol and nothing after
        // it.
        awaitMain(() -> "no protocol: ".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void statusLinesResetAndDeleteTheFiles() throws Exception {
        File file = File.createTempFile("game", ".ini");
        Files.write(file.toPath(), "old".getBytes(StandardCharsets.UTF_8));
        // formatLabel leaves the file present and empty, formatLine deletes it, and formatLabel
        // creates it again, so the order of the three calls matters.
        GameForPeaceActivity.formatLabel("A", file.getPath());
        assertTrue(file.exists());
        assertEquals(0, file.length());
        GameForPeaceActivity.formatLine("B", file.getPath());
        assertFalse(file.exists());
        GameForPeaceActivity.formatLabel("C", file.getPath());
        assertTrue(file.exists());
    }

    /** Checks the chip at that index of the shown repair dialog and presses its button; returns the report. */
    private static Dialog repair(Dialog dialog, int chip) {
        ((Chip) ((ChipGroup) dialog.findViewById(R.id.chip_group)).getChildAt(chip)).setChecked(true);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Dialog report = shownDialog();
        assertNotSame(dialog, report);
        return report;
    }

    /** The repair dialog shows the four choices' visibility as "1" (shown) or "0" (hidden). */
    private static String choices(Dialog dialog) {
        ChipGroup group = dialog.findViewById(R.id.chip_group);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            // A chip counts as shown only when it is VISIBLE; INVISIBLE and GONE both give 0.
            shown.append(group.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0);
        }
        return shown.toString();
    }

    @Test
    public void repairDialogHidesTwoChoicesForTheGameAndReportsWhatItReset() {
        GameForPeaceActivity activity = gameForPeace();
        activity.binding.actionButton3.performClick();
        Dialog dialog = shownDialog();
        // The first and last choices are shown and the middle two hidden; picking the first gives
        // a non-empty report message.
        assertEquals("1001", choices(dialog));
        TextView report = repair(dialog, 0).findViewById(android.R.id.message);
        assertFalse(report.getText().toString().isEmpty());
    }

    @Test
    public void tuneDialogShowsTheSettingAndWritesTheChosenOne() throws Exception {
        GameForPeaceActivity activity = gameForPeace();
        DialogTask task = new DialogTask(activity);
        // run() is called on the test thread; it reads the setting as index "0" and shows the
        // dialog.
        task.run();
        assertEquals("0", task.selectedIndex);
        shownDialog();

        // Inflating with no parent returns the ChipGroup root, which is passed as both views the
        // binding takes.
        ChipGroup group = (ChipGroup) activity.getLayoutInflater().inflate(R.layout.dialog_game_for_peace_tune, null);
        ((Chip) group.getChildAt(2)).setChecked(true);
        File file = File.createTempFile("tune", ".ini");
        // The listener writes the checked chip's index, 2, as text into the file named through
        // ListenerRegistry.of; the which argument 0 is not what gets written.
        new ActionClickListener(task, new DialogGameForPeaceTuneBinding(group, group), ListenerRegistry.of(file.getPath()), 1).onClick(null, 0);
        assertEquals("2", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void pubgSaveEditsFailOnTheHiddenPathAndRepairHasOneChoice() throws Exception {
        PubgActivity activity = Robolectric.buildActivity(PubgActivity.class).setup().get();
        activity.binding.applyButton.performClick();
        Dialog busy = ShadowDialog.getLatestDialog();
        awaitMain(() -> !busy.isShowing());
        // the save path is "": reading it fails and the reason is shown
        String reason = assertThrows(IOException.class, () -> Files.readAllBytes(Paths.get(""))).getMessage();
        assertEquals(reason, ShadowToast.getTextOfLatestToast());

        activity.binding.repairButton.performClick();
        Dialog dialog = shownDialog();
        // Only the fourth choice is shown here, and repairing with it still produces a report
        // dialog.
        assertEquals("0001", choices(dialog));
        repair(dialog, 3);
    }

    @Test
    public void deltaForceApplyFailsOnTheHiddenPathAndTheEditorListStops() throws Exception {
        DeltaForceActivity activity = Robolectric.buildActivity(DeltaForceActivity.class).setup().get();
        activity.binding.applyButton.performClick();
        Dialog busy = ShadowDialog.getLatestDialog();
        awaitMain(() -> !busy.isShowing());
        // the joined editor list is "" and its first character is cut off
        assertThrows(StringIndexOutOfBoundsException.class, () -> activity.binding.editorButton.performClick());
    }

    @Test
    public void sensitivityCannotReadTheSaveAndSavesThroughTheGate() throws Exception {
        SensitivityActivity activity = Robolectric.buildActivity(SensitivityActivity.class).setup().get();
        // the save path is "": the busy dialog gives way to the non-cancelable "cannot read" dialog
        awaitMain(() -> ShadowDialog.getShownDialogs().size() >= 2);
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        activity.selectedIndex = 7;
        new ChoiceClickListener(activity, SensitivityActivity.VALUES, 2).onClick(null, 0);
        assertEquals("120%", activity.binding.valueView.getText().toString());

        AlertDialog dialog = activity.createDialog();
        // Running the task with a kind-2 wrapper closes the dialog it was given.
        new SensitivityTask(new AlertDialogWrapper(2, activity, dialog), dialog, 0).run();
        assertFalse(dialog.isShowing());

        // AboutInfoHolder.config.ready is a static flag; with it false, saving opens LoginActivity
        // instead.
        app.response.AboutInfoHolder.config.ready = false;
        activity.binding.saveButton.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveEditorReadsTheSaveAndWritesItBack() throws Exception {
        byte[] original = save();
        File file = write(original);
        Intent open = new Intent().putExtra("", file.getPath());
        SavEditorActivity activity = Robolectric.buildActivity(SavEditorActivity.class, open).setup().get();
        // The save button turns enabled once the background read has finished with the file.
        awaitMain(() -> activity.binding.saveButton.isEnabled());
        // The file is emptied, so matching bytes afterwards can only come from the editor's write,
        // not from the old contents.
        Files.write(file.toPath(), new byte[0]);
        AlertDialog dialog = activity.createDialog();
        new AlertDialogWrapper(3, activity, dialog).onConfirm();
        awaitMain(() -> !dialog.isShowing());
        // Byte-for-byte equality shows that the header, the custom versions, all three properties
        // and the closing "None" with its zero int were written back unchanged.
        assertTrue(java.util.Arrays.equals(original, Files.readAllBytes(file.toPath())));

        SavEditorActivity unreadable = Robolectric.buildActivity(SavEditorActivity.class,
                new Intent().putExtra("", write(new byte[]{1}).getPath())).setup().get();
        awaitMain(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(unreadable.binding.saveButton.isEnabled());
    }

    @Test
    public void iPadSwitchesGoThroughTheGateAndFailOnTheHiddenPath() throws Exception {
        IPadSuperWideAngleActivity activity = Robolectric.buildActivity(IPadSuperWideAngleActivity.class).setup().get();
        app.response.AboutInfoHolder.config.ready = false;
        // Checking a switch while config.ready is false starts LoginActivity instead of applying
        // anything.
        activity.binding.switchA.setChecked(true);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        AlertDialog dialog = activity.createDialog();
        // The kind-1 save task fails on the save path; after the looper idles, its dialog is
        // closed and switchA is turned back off.
        new WideAngleSaveTask(1, new ImageHeaderUtils(activity, dialog, null, 6)).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.binding.switchA.isChecked());

        AlertDialog refused = activity.createDialog();
        activity.binding.checkBox2.setChecked(true);
        // onCancel closes the refused dialog and unchecks checkBox2, which was checked just
        // before.
        new ImageHeaderUtils(activity, refused, null, 6).onCancel();
        assertFalse(refused.isShowing());
        assertFalse(activity.binding.checkBox2.isChecked());
    }
}
