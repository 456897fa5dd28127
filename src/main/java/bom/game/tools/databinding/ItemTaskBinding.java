/*
 * Holds the views of one task row under a LinearLayout root: an icon plus title, progress and
 * badge TextViews. Instances come only from the constructor with views the caller supplies, and
 * getRoot returns the root.
 */
package bom.game.tools.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemTaskBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView icon;
    public final TextView progressView;
    public final TextView titleView;
    public final TextView badgeView;

    public ItemTaskBinding(LinearLayout rootView, ImageView icon, TextView progressView, TextView titleView, TextView badgeView) {
        this.rootView = rootView;
        this.icon = icon;
        this.progressView = progressView;
        this.titleView = titleView;
        this.badgeView = badgeView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
