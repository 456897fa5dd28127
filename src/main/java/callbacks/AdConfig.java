/*
 * One click listener class serves several kinds of list row, chosen by kind. onClick reads the
 * row's position from the tag on the holder's itemView and takes the matching element from the
 * adapter's list. Depending on kind, it then changes that element in place, opens a link, or
 * starts an activity through the adapter's context.
 */
package callbacks;

import android.content.Intent;
import android.view.View;

import app.response.AboutInfoHolder;
import bom.game.tools.activities.normal.ListActivity;
import bom.game.tools.activities.normal.LoginActivity;
import bom.game.tools.activities.normal.UserInfoActivity;
import bom.game.tools.adapters.BaseAdapter;
import bom.game.tools.adapters.ViewHolder;
import game.tools.utils.MessageUtils;

import model.HelpItem;
import model.NoticeItem;
import models.ToolItem;

/** Row clicks: 2 expands or collapses a help item, 3 opens a notice's link, 4 opens a tool (the account row: user info when logged in, else login). */
public final class AdConfig implements View.OnClickListener {
    public final BaseAdapter adapter;
    public final ViewHolder holder;
    public final int kind;

    public AdConfig(BaseAdapter adapter, ViewHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The tag must be an Integer holding the row's current position. A missing tag throws
        // NullPointerException on unboxing, and an outdated tag picks the wrong element.
        int position = (int) holder.itemView.getTag();
        Object item = adapter.list.get(position);
        switch (kind) {
            case 2:
                HelpItem help = (HelpItem) item;
                help.visible = !help.visible;
                // Only this row is redrawn, and the adapter rebinds it with the flipped visible
                // flag.
                adapter.notifyItemChanged(position);
                break;
            case 3:
                MessageUtils.openLink(adapter.mContext, ((NoticeItem) item).url);
                break;
            // Every kind other than 2 and 3 comes here and casts the element to ToolItem, so a
            // non-tool element throws ClassCastException.
            default:
                ToolItem tool = (ToolItem) item;
                // A tool with no target class falls back on the login state. The mode extra is
                // attached in every case.
                Class<?> target = tool.target != null ? tool.target
                        : AboutInfoHolder.config.ready ? UserInfoActivity.class : LoginActivity.class;
                adapter.mContext.startActivity(new Intent(adapter.mContext, target).putExtra(ListActivity.MODE, tool.mode));
                break;
        }
    }
}
