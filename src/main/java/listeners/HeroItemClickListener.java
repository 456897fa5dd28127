/*
 * Looks up the clicked row's item by the position kept in the item view's tag and shows that
 * hero's title as a short toast.
 */
package listeners;

import android.view.View;

import bom.game.tools.adapters.ViewHolder;
import bom.game.tools.adapters.tools.PowerInquiryAdapter;
import game.tools.utils.MessageUtils;

import models.ImageHeaderUtils;

/** A hero row of the power inquiry list: names the chosen hero. */
public final class HeroItemClickListener implements View.OnClickListener {
    public final PowerInquiryAdapter adapter;
    public final ViewHolder holder;

    public HeroItemClickListener(PowerInquiryAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The tag must be an Integer set when the row was bound; a null tag throws
        // NullPointerException on unboxing.
        ImageHeaderUtils hero = (ImageHeaderUtils) adapter.list.get((int) holder.itemView.getTag());
        MessageUtils.showMessage(adapter.mContext, hero.title);
    }
}
