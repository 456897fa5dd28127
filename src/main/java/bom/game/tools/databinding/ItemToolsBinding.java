/*
 * Holds the icon, title and description views of one tool row under a LinearLayout root. Its
 * fields are the same as the task hall row's. Instances come only from the constructor, and
 * getRoot returns the root.
 */
package bom.game.tools.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemToolsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView icon;
    public final TextView description;
    public final TextView title;

    public ItemToolsBinding(LinearLayout rootView, ImageView icon, TextView description, TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.description = description;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
