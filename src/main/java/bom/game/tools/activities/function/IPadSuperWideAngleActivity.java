/*
 * Screen that changes the game's display config files, with the game name taken from the intent.
 * Turning either switch on shows a busy dialog and runs the login check with a follow-up handler.
 * Each check box gets a SensitivityCheckListener bound to one of two config file paths. The game
 * name must be read before path() is called, because both paths are built from it.
 */
package bom.game.tools.activities.function;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import bom.game.tools.activities.BaseAppCompatActivity;
import bom.game.tools.databinding.ActivityIPadSuperWideAngleBinding;
import game.tools.utils.SignerHolder;

import com.bumptech.glide.StylesUtils;

import app.dialog.ActivityHolder;
import app.dialog.SensitivityCheckListener;
import app.grammar.ImageHeaderUtils;
import app.response.Endpoints;
import storage.ListenerRegistry;

/**
 * iPad wide angle for the game: two switches write their config file through the member gate, two
 * check boxes write a value file (the second one unlocks the toggle).
 */
public class IPadSuperWideAngleActivity extends BaseAppCompatActivity {
    public static final int CODE = 0;
    /**
     * FILE_A and FILE_B are file names that path() appends to the game's config folder.
     */
    public static final String FILE_A = StylesUtils.hiddenString(new byte[]{}, new byte[]{});
    public static final String FILE_B = StylesUtils.hiddenString(new byte[]{}, new byte[]{});
    public ActivityIPadSuperWideAngleBinding binding;
    public String gameName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIPadSuperWideAngleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setImmersionStatusBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new ActivityHolder(this, 0));
        gameName = getIntent().getStringExtra(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
        binding.switchA.setOnCheckedChangeListener((button, checked) -> {
            // Only turning a switch on starts the login check; turning it off does nothing here.
            if (checked) {
                AlertDialog dialog = createDialog();
                SignerHolder.INSTANCE.checkLogin(this, dialog, new ImageHeaderUtils(this, dialog, null, 6));
            }
        });
        binding.switchB.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                // The holder gets its dialog before checkLogin, so the handler passed in carries
                // the dialog it belongs to.
                ActivityHolder holder = new ActivityHolder(this, 2);
                holder.dialog = createDialog();
                SignerHolder.INSTANCE.checkLogin(this, holder.dialog, holder);
            }
        });
        String first = path(FILE_A);
        String second = path(FILE_B);
        // Each listener receives the path both directly and through ListenerRegistry.of; the two
        // differ by the boolean flag and their mode, 1 or 2.
        binding.checkBox.setOnCheckedChangeListener(new SensitivityCheckListener(this, false, ListenerRegistry.of(first), first, 1));
        binding.checkBox2.setOnCheckedChangeListener(new SensitivityCheckListener(this, true, ListenerRegistry.of(second), second, 2));
    }

    /** The path of one of the game's config files. */
    public String path(String file) {
        // The file name is appended as is, so any separator must come from the pattern. For
        // example, a pattern "/x/%s/" with gameName "G" and file "a.ini" gives "/x/G/a.ini".
        return String.format(Endpoints.CODE_PATH.get(), gameName) + file;
    }
}
