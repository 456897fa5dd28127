/*
 * About screen. Five rows each start a different action through AboutClickListener modes 0 to 4.
 * The update log list starts empty and is filled from a server request whose
 * EntriesResponseHandler gets the list, no progress bar or empty view, and the UPDATE_LOG kind.
 */
package bom.game.tools.activities.normal;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import bom.game.tools.activities.BaseAppCompatActivity;
import bom.game.tools.adapters.normal.UpdateLogAdapter;
import bom.game.tools.databinding.ActivityAboutBinding;
import game.tools.utils.SignerHolder;

import com.bumptech.glide.StylesUtils;

import java.util.ArrayList;

import app.activity.handlers.AboutClickListener;
import app.activity.handlers.EntriesResponseHandler;
import app.dialog.ActivityHolder;

/** Notices, the website, the update check, the group and the channel; the update log. */
public class AboutActivity extends BaseAppCompatActivity {
    public ActivityAboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setImmersionStatusBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new ActivityHolder(this, 0));
        binding.noticeView.setOnClickListener(new AboutClickListener(this, 0));
        binding.linkView.setOnClickListener(new AboutClickListener(this, 1));
        binding.updateView.setOnClickListener(new AboutClickListener(this, 2));
        binding.groupView.setOnClickListener(new AboutClickListener(this, 3));
        binding.channelView.setOnClickListener(new AboutClickListener(this, 4));
        binding.updateLogList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached with an empty list before the request is sent, so the list is
        // already in place when the answer arrives.
        binding.updateLogList.setAdapter(new UpdateLogAdapter(this, new ArrayList<>()));
        SignerHolder.INSTANCE.request(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new EntriesResponseHandler(this,
                binding.updateLogList, null, null, EntriesResponseHandler.UPDATE_LOG, 0));
    }
}
