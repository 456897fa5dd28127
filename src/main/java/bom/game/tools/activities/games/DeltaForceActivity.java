/*
 * Screen for one game. It formats the game's config folder path from the name in the intent and
 * shows the name as the toolbar title. Its four buttons share DeltaForceClickListener with modes 0
 * to 3, one mode per button.
 */
package bom.game.tools.activities.games;

import android.os.Bundle;

import bom.game.tools.activities.BaseAppCompatActivity;
import bom.game.tools.databinding.ActivityDeltaForceBinding;

import com.bumptech.glide.StylesUtils;

import app.game.dialogs.DeltaForceClickListener;
import app.response.Endpoints;
import app.dialog.ActivityHolder;

/** Delta Force: applies or restores its config, opens its folder and its config in the code editor. */
public class DeltaForceActivity extends BaseAppCompatActivity {
    public ActivityDeltaForceBinding binding;
    public String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeltaForceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setImmersionStatusBar(binding.toolbar);
        String gameName = getIntent().getStringExtra(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
        // Set in onCreate before any listener is attached, so a click can never see filePath still
        // null.
        filePath = String.format(Endpoints.CODE_PATH.get(), gameName);
        binding.toolbar.setTitle(gameName);
        binding.toolbar.setNavigationOnClickListener(new ActivityHolder(this, 0));
        binding.applyButton.setOnClickListener(new DeltaForceClickListener(this, 0));
        binding.restoreButton.setOnClickListener(new DeltaForceClickListener(this, 1));
        binding.openButton.setOnClickListener(new DeltaForceClickListener(this, 2));
        binding.editorButton.setOnClickListener(new DeltaForceClickListener(this, 3));
    }
}
