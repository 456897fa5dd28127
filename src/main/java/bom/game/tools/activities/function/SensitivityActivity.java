/*
 * Sensitivity screen for one player's save. A worker reads the save at the Endpoints.INSTANCE path
 * and turns every float value into a SensitivityEntry in percent, then closes the busy dialog; a
 * missing or unreadable save instead runs DeferredAction mode 11 on the UI thread. The choose
 * button offers VALUES as a single-choice list and passes the pick to ChoiceClickListener, and
 * applyValue writes one percentage into every entry. Saving runs the login check with
 * AlertDialogWrapper mode 2.
 */
package bom.game.tools.activities.function;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.motion.widget.DeferredAction;

import bom.game.tools.activities.BaseAppCompatActivity;
import bom.game.tools.databinding.ActivitySensitivityBinding;
import bom.library.sav.file.Data.Gvas;
import bom.library.sav.file.SavFile;
import game.tools.utils.AlertDialogWrapper;
import game.tools.utils.SignerHolder;

import com.bumptech.glide.StylesUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.dialog.ActivityHolder;
import app.dialog.ChoiceClickListener;
import app.response.Endpoints;
import model.SensitivityEntry;

/**
 * The player's sensitivity save: its values are read on a worker, one chosen percentage is applied to
 * all of them, and the save is written through the member gate.
 */
public class SensitivityActivity extends BaseAppCompatActivity {
    public static final String TAG = StylesUtils.hiddenString(new byte[]{}, new byte[]{});
    public static final String[] VALUES = new String[26];
    public ActivitySensitivityBinding binding;
    public String playerId;
    /**
     * Index of the highlighted choice. It starts at 0, which is "50%", and is updated on every tap
     * in the dialog before the positive button is pressed.
     */
    public int selectedIndex;
    public final Settings settings = new Settings();

    static {
        // Fills 26 choices from 50% in steps of 10, so i = 0 gives "50%" and i = 25 gives "300%".
        for (int i = 0; i < VALUES.length; i++) {
            VALUES[i] = (50 + 10 * i) + "%";
        }
    }

    /** The sensitivity values of the save file, as the screen edits them. */
    public static final class Settings {
        /**
         * Filled by the loader thread while the busy dialog covers the screen.
         */
        public final List<SensitivityEntry> entries = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySensitivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setImmersionStatusBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new ActivityHolder(this, 0));
        playerId = getIntent().getStringExtra(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
        binding.chooseButton.setOnClickListener(v -> new MaterialAlertDialogBuilder(this)
                .setSingleChoiceItems(VALUES, selectedIndex, (dialog, which) -> selectedIndex = which)
                .setPositiveButton(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new ChoiceClickListener(this, VALUES, 2))
                .show());
        binding.saveButton.setOnClickListener(v -> {
            AlertDialog dialog = createDialog();
            SignerHolder.INSTANCE.checkLogin(this, dialog, new AlertDialogWrapper(2, this, dialog));
        });
        AlertDialog busy = createDialog();
        new Thread(() -> {
            try {
                Gvas save = SavFile.readToObject(String.format(Endpoints.INSTANCE.get(), playerId));
                if (save != null) {
                    for (Map.Entry<String, Float> value : SavFile.readFloats(save).entrySet()) {
                        SensitivityEntry entry = new SensitivityEntry();
                        entry.key = value.getKey();
                        // The value is stored as a rounded percentage and also kept as the
                        // default; a float of 1.234 becomes 123.
                        entry.defaultValue = entry.value = Math.round(value.getValue() * 100);
                        settings.entries.add(entry);
                    }
                    // Returning here skips the failure path below, so only a non-null save that
                    // loads without an exception gets here.
                    runOnUiThread(busy::dismiss);
                    return;
                }
            } catch (Exception ignored) {
                // an unreadable save is reported like a missing one
            }
            // Reached when the save is null or reading threw. Entries added before an exception
            // stay in the list.
            runOnUiThread(new DeferredAction(11, this, busy));
        }).start();
    }

    /** The percentage in a value's text. */
    public static int parseValue(String text) {
        // Removes every non-digit and parses the rest, so "120%" gives 120. Text with no digits
        // leaves nothing to parse, and parseInt throws NumberFormatException.
        return Integer.parseInt(text.replaceAll("\\D", ""));
    }

    /** Sets every sensitivity to the value. */
    public void applyValue(int value) {
        // Only value changes; defaultValue keeps the percentage read from the save.
        for (SensitivityEntry entry : settings.entries) {
            entry.value = value;
        }
    }

    public boolean isSyncEnabled() {
        return binding.syncSwitch.isChecked();
    }

    public static void closeDialog(SensitivityActivity activity, AlertDialog dialog) {
        dialog.dismiss();
    }
}
