/*
 * Displays, under a toolbar, the path text it was started with; it reads nothing else and writes
 * nothing back.
 */
package bom.game.tools.activities.normal;

import android.os.Bundle;

import bom.game.tools.activities.BaseAppCompatActivity;
import bom.game.tools.databinding.ActivitySelectFileModelBinding;

import com.bumptech.glide.StylesUtils;

import app.dialog.ActivityHolder;

/** Shows the game file or folder it was opened with. */
public class SelectFileModelActivity extends BaseAppCompatActivity {
    /**
     * Intent extra key that a caller must use for the path, since onCreate reads the extra under
     * this same key.
     */
    public static final String EXTRA_PATH = StylesUtils.hiddenString(new byte[]{}, new byte[]{});
    public ActivitySelectFileModelBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectFileModelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setImmersionStatusBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new ActivityHolder(this, 0));
        // getStringExtra gives null when the extra is absent, and TextView shows null as empty
        // text.
        binding.pathView.setText(getIntent().getStringExtra(EXTRA_PATH));
    }
}
