/*
 * Opens a screen that asks the server for the logged-in user's data. It builds a RequestHolder
 * from a new dialog and the user id and token held in AboutInfoHolder.config. It wraps that holder
 * in ImageHeaderUtils with the device id, the device model and the value 5, and sends it through
 * SignerHolder. The handler passed to the holder is built the same way as the toolbar's navigation
 * listener.
 */
package bom.game.tools.activities.normal;

import android.os.Build;
import android.os.Bundle;

import bom.game.tools.activities.BaseAppCompatActivity;
import bom.game.tools.databinding.ActivityUserInfoBinding;
import game.tools.utils.MessageUtils;
import game.tools.utils.SignerHolder;

import com.bumptech.glide.StylesUtils;

import app.dialog.ActivityHolder;
import app.grammar.ImageHeaderUtils;
import app.handlers.RequestHolder;
import app.response.AboutInfoHolder;

/** Asks the server for the logged-in user's member state and shows it. */
public class UserInfoActivity extends BaseAppCompatActivity {
    public ActivityUserInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setImmersionStatusBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new ActivityHolder(this, 0));
        // The id and token are read once, when the screen is created, so the request carries
        // whatever AboutInfoHolder.config holds at that moment. A login that happens later does
        // not change a request already sent.
        RequestHolder holder = new RequestHolder(new ActivityHolder(this, 0), createDialog(),
                AboutInfoHolder.config.userId, AboutInfoHolder.config.token);
        SignerHolder.INSTANCE.request(StylesUtils.hiddenString(new byte[]{}, new byte[]{}),
                new ImageHeaderUtils(holder, MessageUtils.getDeviceId(this), Build.MODEL, 5));
    }
}
