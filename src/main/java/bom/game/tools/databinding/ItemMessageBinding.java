/*
 * Holds the views of one chat message row under a LinearLayout root: two CardViews named myCard
 * and otherCard, a container LinearLayout, and the message and sender TextViews. Instances come
 * only from the constructor, and getRoot returns the root.
 */
package bom.game.tools.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemMessageBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CardView myCard;
    public final CardView otherCard;
    public final LinearLayout container;
    public final TextView messageView;
    public final TextView senderView;

    public ItemMessageBinding(LinearLayout rootView, CardView myCard, CardView otherCard, LinearLayout container, TextView messageView, TextView senderView) {
        this.rootView = rootView;
        this.myCard = myCard;
        this.otherCard = otherCard;
        this.container = container;
        this.messageView = messageView;
        this.senderView = senderView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
