/*
 * View binding for the member activation screen. It inflates R.layout.activity_activate_member and
 * keeps the toolbar, the code input, three buttons and the help list in final fields, each looked
 * up by id once.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import bom.game.tools.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ActivityActivateMemberBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final EditText input;
    public final MaterialButton activateButton;
    public final MaterialButton noticeButton;
    public final MaterialButton contactButton;
    public final RecyclerView helpList;

    public ActivityActivateMemberBinding(LinearLayout rootView, MaterialToolbar toolbar, EditText input, MaterialButton activateButton, MaterialButton noticeButton, MaterialButton contactButton, RecyclerView helpList) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.input = input;
        this.activateButton = activateButton;
        this.noticeButton = noticeButton;
        this.contactButton = contactButton;
        this.helpList = helpList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with no parent means the root layout's own layout_ attributes are not applied. The
     * caller sets the root as content.
     */
    public static ActivityActivateMemberBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_activate_member, null, false);
        // Each findViewById result is cast by the constructor's parameter type. A missing id
        // leaves that field null, and a view of another type throws ClassCastException.
        return new ActivityActivateMemberBinding((LinearLayout) root, root.findViewById(R.id.toolbar), root.findViewById(R.id.input), root.findViewById(R.id.activate_button), root.findViewById(R.id.notice_button), root.findViewById(R.id.contact_button), root.findViewById(R.id.help_list));
    }
}
