/*
 * Holds the version, date and content TextViews of one update log row under a LinearLayout root.
 * It is built only through the constructor from views the caller supplies, and getRoot returns the
 * root.
 */
package bom.game.tools.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemUpdateLogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView content;
    public final TextView date;
    public final TextView version;

    public ItemUpdateLogBinding(LinearLayout rootView, TextView content, TextView date, TextView version) {
        this.rootView = rootView;
        this.content = content;
        this.date = date;
        this.version = version;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
