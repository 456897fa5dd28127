/*
 * Screen for one player's save. The player id from the intent becomes the title and is kept in a
 * field, and the navigation icon and seven buttons share PubgClickListener with modes 0 to 7.
 * setBusy writes the applied or restored state into the save on a background thread behind a busy
 * dialog.
 */
package bom.game.tools.activities.games;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import bom.game.tools.activities.BaseAppCompatActivity;
import bom.game.tools.databinding.ActivityPubgBinding;

import com.bumptech.glide.StylesUtils;

import app.game.dialogs.PubgClickListener;
import app.game.dialogs.SaveModifyTask;

/** PUBG: applies or restores the save's settings, repairs, and opens the save and sensitivity editors. */
public class PubgActivity extends BaseAppCompatActivity {
    public ActivityPubgBinding binding;
    public String playerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPubgBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setImmersionStatusBar(binding.toolbar);
        playerId = getIntent().getStringExtra(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
        binding.toolbar.setTitle(playerId);
        // Unlike the other screens, navigation here uses PubgClickListener mode 0 instead of
        // ActivityHolder.
        binding.toolbar.setNavigationOnClickListener(new PubgClickListener(this, 0));
        binding.applyButton.setOnClickListener(new PubgClickListener(this, 1));
        binding.restoreButton.setOnClickListener(new PubgClickListener(this, 2));
        binding.pickButton.setOnClickListener(new PubgClickListener(this, 3));
        binding.savEditorButton.setOnClickListener(new PubgClickListener(this, 4));
        binding.sensitivityButton.setOnClickListener(new PubgClickListener(this, 5));
        binding.playerButton.setOnClickListener(new PubgClickListener(this, 6));
        binding.repairButton.setOnClickListener(new PubgClickListener(this, 7));
    }

    /** Writes the applied (1) or restored (0) values into the save on a worker, behind a busy dialog. */
    public void setBusy(boolean apply) {
        AlertDialog dialog = createDialog();
        // The same 0 or 1 is passed twice, together with the flag and the dialog that is already
        // showing, to a task that runs on its own new thread.
        int value = apply ? 1 : 0;
        new Thread(new SaveModifyTask(this, value, value, apply, dialog)).start();
    }
}
