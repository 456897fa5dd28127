package listeners;

import android.view.View;

import bom.game.tools.adapters.ViewHolder;
import bom.game.tools.adapters.tools.PowerInquiryAdapter;

/** A hero row of the power inquiry list. */
public final class HeroItemClickListener implements View.OnClickListener {
    public final PowerInquiryAdapter adapter;
    public final ViewHolder holder;

    public HeroItemClickListener(PowerInquiryAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        throw new UnsupportedOperationException("issue 4");
    }
}
