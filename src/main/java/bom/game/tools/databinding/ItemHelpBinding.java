/*
 * Holds the views of one help row under a LinearLayout root: an arrow image, a header
 * LinearLayout, and title and content TextViews. Instances come only from the constructor, and
 * getRoot returns the root.
 */
package bom.game.tools.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemHelpBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView arrow;
    public final LinearLayout headerLayout;
    public final TextView contentView;
    public final TextView titleView;

    public ItemHelpBinding(LinearLayout rootView, ImageView arrow, LinearLayout headerLayout, TextView contentView, TextView titleView) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.headerLayout = headerLayout;
        this.contentView = contentView;
        this.titleView = titleView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
