/*
 * Holds the views of one game list row under a LinearLayout root: icon, name and description. It
 * is built only through the constructor, from views the caller supplies, and getRoot returns that
 * root.
 */
package bom.game.tools.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemGameBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView icon;
    public final TextView nameView;
    public final TextView descriptionView;

    public ItemGameBinding(LinearLayout rootView, ImageView icon, TextView nameView, TextView descriptionView) {
        this.rootView = rootView;
        this.icon = icon;
        this.nameView = nameView;
        this.descriptionView = descriptionView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
