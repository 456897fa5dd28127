/*
 * Holds the icon and title views of one hero row under a LinearLayout root. It is built only
 * through the constructor with views the caller supplies, and getRoot returns the root.
 */
package bom.game.tools.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemHeroBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView icon;
    public final TextView title;

    public ItemHeroBinding(LinearLayout rootView, ImageView icon, TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
