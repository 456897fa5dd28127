package bom.game.tools.adapters.normal;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import bom.game.tools.R;
import bom.game.tools.adapters.BaseAdapter;
import bom.game.tools.adapters.ViewHolder;
import bom.game.tools.databinding.ItemNoticeBinding;

import com.bumptech.glide.StylesUtils;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import model.NoticeItem;

import callbacks.AdConfig;

public class NoticeAdapter extends BaseAdapter {

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder<ItemNoticeBinding> vh = (ViewHolder<ItemNoticeBinding>) holder;
        vh.itemView.setTag(position);
        NoticeItem item = (NoticeItem) list.get(position);
        // Title and content both go through Html.fromHtml in legacy mode, so tags render as styled
        // text instead of appearing literally.
        vh.binding.titleView.setText(Html.fromHtml(item.title, Html.FROM_HTML_MODE_LEGACY));
        vh.binding.bodyView.setText(Html.fromHtml(item.content, Html.FROM_HTML_MODE_LEGACY));
        // The date is shown as given, without parsing or formatting.
        vh.binding.footerView.setText(item.date);
        // A type of 0 hides the button entirely; any other value, e.g. 1, shows it labelled with
        // the item's author.
        if (item.type == 0) {
            vh.binding.button.setVisibility(View.GONE);
        } else {
            vh.binding.button.setVisibility(View.VISIBLE);
            // The label is set only in this branch, so a hidden button can keep an older label,
            // which is not seen.
            vh.binding.button.setText(item.author);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout params are set by hand after the lookups.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_notice, null, false);
        // Id of the child view being looked up; reported if it is missing
        int missingId = R.id.notice_button;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, R.id.notice_button);
        if (button != null) {
            missingId = R.id.content;
            TextView bodyView = (TextView) ViewBindings.findChildViewById(view, R.id.content);
            if (bodyView != null) {
                missingId = R.id.date;
                TextView footerView = (TextView) ViewBindings.findChildViewById(view, R.id.date);
                if (footerView != null) {
                    missingId = R.id.title;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (titleView != null) {
                        LinearLayout root = (LinearLayout) view;
                        ItemNoticeBinding binding = new ItemNoticeBinding(root, button, bodyView, footerView,
                                titleView);
                        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        ViewHolder<ItemNoticeBinding> vh = new ViewHolder<>(binding);
                        // The listener sits on the button alone; taps elsewhere on the card are
                        // not handled here.
                        vh.binding.button.setOnClickListener(new AdConfig(this, vh, 3));
                        return vh;
                    }
                }
            }
        }
        // The message ends with the resource name of the first missing child, checked in the order
        // notice_button, content, date, title.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(StylesUtils.hiddenString(new byte[]{},
                new byte[]{}).concat(resourceName));
    }

    public NoticeAdapter(Context context, List<?> list) {
        super(context, list);
    }
}
