/*
 * Holds the views of one notice row under a LinearLayout root: title, body and footer TextViews
 * plus a MaterialButton. It is built only through the constructor, from views the caller supplies,
 * and getRoot returns the root.
 */
package bom.game.tools.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ItemNoticeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton button;
    public final TextView bodyView;
    public final TextView footerView;
    public final TextView titleView;

    public ItemNoticeBinding(LinearLayout rootView, MaterialButton button, TextView bodyView, TextView footerView, TextView titleView) {
        this.rootView = rootView;
        this.button = button;
        this.bodyView = bodyView;
        this.footerView = footerView;
        this.titleView = titleView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
