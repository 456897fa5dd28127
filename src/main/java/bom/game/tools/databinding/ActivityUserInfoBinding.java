/*
 * Binds the user info screen: a toolbar and a single TextView named text. inflate builds the tree
 * unattached and finds both views by id, and getRoot returns the tree's LinearLayout root.
 */
package bom.game.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import bom.game.tools.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityUserInfoBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final TextView text;

    public ActivityUserInfoBinding(LinearLayout rootView, MaterialToolbar toolbar, TextView text) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.text = text;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityUserInfoBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_user_info, null, false);
        // Without a parent, the root has no parent layout params until the caller attaches it.
        return new ActivityUserInfoBinding((LinearLayout) root, root.findViewById(R.id.toolbar), root.findViewById(R.id.text));
    }
}
