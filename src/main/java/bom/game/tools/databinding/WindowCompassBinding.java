/*
 * Holds the panel and compassImage ImageViews of a window layout whose root is a RelativeLayout.
 * Instances come only from the constructor, and getRoot returns that RelativeLayout.
 */
package bom.game.tools.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class WindowCompassBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageView panel;
    public final ImageView compassImage;

    public WindowCompassBinding(RelativeLayout rootView, ImageView panel, ImageView compassImage) {
        this.rootView = rootView;
        this.panel = panel;
        this.compassImage = compassImage;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
