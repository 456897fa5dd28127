/*
 * Lists tool entries in a RecyclerView from ToolItem elements, each with a local drawable icon, a
 * title and a description. Rows are inflated from item_tools, checked for four child views and
 * wrapped in an ItemToolsBinding inside a ViewHolder. Each holder gets an AdConfig click listener
 * when it is created. Binding then copies the element at the position into the icon and both
 * texts.
 */
package bom.game.tools.adapters.normal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import bom.game.tools.R;
import bom.game.tools.adapters.BaseAdapter;
import bom.game.tools.adapters.ViewHolder;
import bom.game.tools.databinding.ItemToolsBinding;

import com.bumptech.glide.StylesUtils;

import java.util.List;

import models.ToolItem;

import callbacks.AdConfig;

public class ToolsAdapter extends BaseAdapter {

    public ToolsAdapter(Context context, List mList) {
        super(context, mList);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent leaves the layout root's own params unused, so match-parent
        // width and wrap-content height are set on the root further down.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tools, null, false);
        // id of the child view checked last, named in the exception when it is missing
        int missingId = R.id.icon;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
        if (iconView != null) {
            // text_layout has to exist, but it is not kept. Only the icon, description and title
            // go into the binding.
            missingId = R.id.text_layout;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.text_layout) != null) {
                missingId = R.id.tools_description;
                TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, R.id.tools_description);
                if (descriptionText != null) {
                    missingId = R.id.title;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (titleText != null) {
                        LinearLayout root;
                        // The cast requires the layout root to be a LinearLayout, otherwise a
                        // ClassCastException is thrown here.
                        ItemToolsBinding binding = new ItemToolsBinding(root = (LinearLayout) view, iconView,
                                descriptionText, titleText);
                        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        ViewHolder holder = new ViewHolder<>(binding);
                        // Attached once per created holder. The listener gets the holder itself,
                        // since the same holder later shows other positions.
                        holder.itemView.setOnClickListener(new AdConfig(this, holder, 4));
                        return holder;
                    }
                }
            }
        }
        // Only reached after a failed lookup. The message ends with the resource name of the view
        // that was checked last.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(StylesUtils.hiddenString(new byte[]{},
                new byte[]{}).concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Refreshed on each bind so a recycled row's tag matches its current position.
        viewHolder.itemView.setTag(position);
        ToolItem model = (ToolItem) list.get(position);
        ItemToolsBinding binding = (ItemToolsBinding) viewHolder.binding;
        // iconRes must be a valid drawable resource id. ContextCompat resolves it against the
        // context's theme, and an unknown id throws Resources.NotFoundException.
        binding.icon.setImageDrawable(ContextCompat.getDrawable(mContext, model.iconRes));
        binding.title.setText(model.title);
        binding.description.setText(model.description);
    }
}
