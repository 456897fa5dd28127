/*
 * Membership screen. The notice, contact and activation buttons share MemberClickListener modes 0
 * to 2. The help list starts empty in a HelpAdapter and is filled from a server request whose
 * handler gets only the list and the HELP kind, with no progress bar or empty view.
 */
package bom.game.tools.activities.normal;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import bom.game.tools.activities.BaseAppCompatActivity;
import bom.game.tools.adapters.normal.HelpAdapter;
import bom.game.tools.databinding.ActivityActivateMemberBinding;
import game.tools.utils.SignerHolder;

import com.bumptech.glide.StylesUtils;

import java.util.ArrayList;

import app.activity.handlers.EntriesResponseHandler;
import app.activity.handlers.MemberClickListener;
import app.dialog.ActivityHolder;

/** Activates membership with a code; links to the notices and the contact, and lists the help. */
public class ActivateMemberActivity extends BaseAppCompatActivity {
    public ActivityActivateMemberBinding views;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        views = ActivityActivateMemberBinding.inflate(getLayoutInflater());
        setContentView(views.getRoot());
        setImmersionStatusBar(views.toolbar);
        views.toolbar.setNavigationOnClickListener(new ActivityHolder(this, 0));
        views.noticeButton.setOnClickListener(new MemberClickListener(this, 0));
        views.contactButton.setOnClickListener(new MemberClickListener(this, 1));
        views.activateButton.setOnClickListener(new MemberClickListener(this, 2));
        views.helpList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is set before the request so the handler's answer has a list to land in.
        views.helpList.setAdapter(new HelpAdapter(this, new ArrayList<>()));
        SignerHolder.INSTANCE.request(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new EntriesResponseHandler(this,
                views.helpList, null, null, EntriesResponseHandler.HELP, 0));
    }
}
