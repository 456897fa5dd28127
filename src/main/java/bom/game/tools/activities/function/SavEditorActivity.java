/*
 * Save editor screen that shows the save path from the intent and parses that file into a Gvas on
 * a background thread behind a busy dialog. Only a successful parse stores the result in data and
 * enables the save button. A failed or null parse shows a non-cancelable dialog whose single
 * button is handled by ChoiceClickListener. Saving runs the login check with AlertDialogWrapper in
 * mode 3.
 */
package bom.game.tools.activities.function;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import bom.game.tools.activities.BaseAppCompatActivity;
import bom.game.tools.databinding.ActivitySavEditorBinding;
import bom.library.sav.file.Data.Gvas;
import bom.library.sav.file.SavFile;
import game.tools.utils.AlertDialogWrapper;
import game.tools.utils.SignerHolder;

import com.bumptech.glide.StylesUtils;

import app.dialog.ChoiceClickListener;
import app.dialog.ActivityHolder;

/** Reads a save file on a worker and writes it back through the member gate; an unreadable file closes the screen. */
public class SavEditorActivity extends BaseAppCompatActivity {
    public ActivitySavEditorBinding binding;
    public Gvas data;
    /**
     * Despite its name, this holds the save file path read from the intent, not an Android
     * Context.
     */
    public String context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySavEditorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setImmersionStatusBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new ActivityHolder(this, 0));
        context = getIntent().getStringExtra(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
        binding.pathView.setText(context);
        // The button stays disabled until the worker has a parsed save, so the save handler never
        // runs while data is still null.
        binding.saveButton.setEnabled(false);
        binding.saveButton.setOnClickListener(v -> {
            AlertDialog dialog = createDialog();
            SignerHolder.INSTANCE.checkLogin(this, dialog, new AlertDialogWrapper(3, this, dialog));
        });
        AlertDialog busy = createDialog();
        new Thread(() -> {
            Gvas save;
            try {
                // Any exception thrown while parsing is treated like a null result, meaning an
                // unreadable file.
                save = SavFile.readToObject(context);
            } catch (Exception e) {
                save = null;
            }
            // Copied to a final local because save is reassigned in the catch, and a lambda can
            // only capture effectively final variables.
            Gvas read = save;
            runOnUiThread(() -> {
                // The busy dialog is dismissed on the UI thread before either outcome is handled.
                busy.dismiss();
                if (read == null) {
                    AlertDialogWrapper unreadable = new AlertDialogWrapper(this);
                    unreadable.setTitle(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    unreadable.setMessage(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
                    unreadable.setCancelable(false);
                    unreadable.setPositiveButton(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new ChoiceClickListener(this, unreadable, 0));
                    unreadable.show();
                } else {
                    data = read;
                    binding.saveButton.setEnabled(true);
                }
            });
        }).start();
    }
}
