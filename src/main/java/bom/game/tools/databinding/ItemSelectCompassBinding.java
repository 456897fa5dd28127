/*
 * Holds the three ImageViews of one compass choice row under a LinearLayout root: icon, badge and
 * checkMark. Instances come only from the constructor, and getRoot returns the root.
 */
package bom.game.tools.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemSelectCompassBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView badge;
    public final ImageView checkMark;
    public final ImageView icon;

    public ItemSelectCompassBinding(LinearLayout rootView, ImageView badge, ImageView checkMark, ImageView icon) {
        this.rootView = rootView;
        this.badge = badge;
        this.checkMark = checkMark;
        this.icon = icon;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
