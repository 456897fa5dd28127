package bom.game.tools.adapters.normal;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import bom.game.tools.R;
import bom.game.tools.adapters.BaseAdapter;
import bom.game.tools.adapters.ViewHolder;
import bom.game.tools.databinding.ItemHelpBinding;

import com.bumptech.glide.StylesUtils;

import java.util.List;

import model.HelpItem;

import callbacks.AdConfig;

public class HelpAdapter extends BaseAdapter {

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder<ItemHelpBinding> vh = (ViewHolder<ItemHelpBinding>) holder;
        vh.itemView.setTag(position);
        HelpItem item = (HelpItem) list.get(position);
        // Position 0 yields "1", then a separator from StylesUtils.hiddenString, then the title.
        // The whole string is parsed as HTML in the next step, so markup in the title is rendered.
        String title = (position + 1) + StylesUtils.hiddenString(new byte[]{-69}, new byte[]{}) + item.title;
        vh.binding.titleView.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));
        vh.binding.contentView.setText(Html.fromHtml(item.content, Html.FROM_HTML_MODE_LEGACY));
        // GONE, unlike INVISIBLE, frees the content's space so a hidden item shrinks to its
        // header. Both states are set on every bind because holders are reused.
        vh.binding.contentView.setVisibility(item.visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Without a parent the XML root layout params are lost; they are replaced below with full
        // width and wrap-content height.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_help, null, false);
        // Id of the child view being looked up; reported if it is missing
        int missingId = R.id.arrow;
        ImageView arrowView = (ImageView) ViewBindings.findChildViewById(view, R.id.arrow);
        if (arrowView != null) {
            missingId = R.id.header_layout;
            LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.header_layout);
            if (headerLayout != null) {
                missingId = R.id.content;
                TextView contentView = (TextView) ViewBindings.findChildViewById(view, R.id.content);
                if (contentView != null) {
                    missingId = R.id.title;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (titleView != null) {
                        LinearLayout root = (LinearLayout) view;
                        ItemHelpBinding binding = new ItemHelpBinding(root, arrowView, headerLayout, contentView, titleView);
                        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        ViewHolder<ItemHelpBinding> vh = new ViewHolder<>(binding);
                        // Only taps on the header reach the listener; the arrow view is resolved
                        // but gets no listener here.
                        vh.binding.headerLayout.setOnClickListener(new AdConfig(this, vh, 2));
                        return vh;
                    }
                }
            }
        }
        // missingId holds the id of the first failed lookup, checked in the order arrow,
        // header_layout, content, title, and its resource name is appended to the exception
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(StylesUtils.hiddenString(new byte[]{},
                new byte[]{}).concat(resourceName));
    }

    public HelpAdapter(Context context, List<?> list) {
        super(context, list);
    }
}
