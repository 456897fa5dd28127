/*
 * Shows a list of heroes, each row an icon and a name. onCreateViewHolder inflates item_hero,
 * requires hero_icon and name, wraps them in an ItemHeroBinding and attaches a
 * HeroItemClickListener that is given this adapter and the holder. onBindViewHolder tags the row
 * with its position and fills it from the ImageHeaderUtils element there: its title becomes the
 * text and its imageUrl is loaded by Glide.
 */
package bom.game.tools.adapters.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import bom.game.tools.R;
import bom.game.tools.adapters.BaseAdapter;
import bom.game.tools.adapters.ViewHolder;
import bom.game.tools.databinding.ItemHeroBinding;

import com.bumptech.glide.StylesUtils;
import com.bumptech.glide.Glide;

import java.util.List;

import listeners.HeroItemClickListener;

import models.ImageHeaderUtils;

public class PowerInquiryAdapter extends BaseAdapter {

    public PowerInquiryAdapter(Context context, List mList) {
        super(context, mList);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout params are replaced explicitly once both
        // child views are found.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hero, null, false);
        // id of the child view checked last, named in the exception when it is missing
        int missingId = R.id.hero_icon;
        // Only two views are required. A missing icon stops the check before the name is looked
        // up.
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.hero_icon);
        if (iconView != null) {
            missingId = R.id.name;
            TextView nameText = (TextView) ViewBindings.findChildViewById(view, R.id.name);
            if (nameText != null) {
                LinearLayout root;
                // The root must be a LinearLayout for this cast to succeed.
                ItemHeroBinding binding = new ItemHeroBinding(root = (LinearLayout) view, iconView, nameText);
                root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ViewHolder holder = new ViewHolder<>(binding);
                holder.itemView.setOnClickListener(new HeroItemClickListener(this, holder));
                return holder;
            }
        }
        // The exception names the missing view through its resource name, appended to the
        // StylesUtils string.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(StylesUtils.hiddenString(new byte[]{},
                new byte[]{}).concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Holders are recycled, so the position tag is set again on each bind.
        viewHolder.itemView.setTag(position);
        ImageHeaderUtils model = (ImageHeaderUtils) list.get(position);
        ItemHeroBinding binding = (ItemHeroBinding) viewHolder.binding;
        binding.title.setText(model.title);
        // Calling into on a reused ImageView replaces that view's earlier Glide request, so a
        // recycled row does not end up with the previous hero's image.
        Glide.with(mContext).load(model.imageUrl).into(binding.icon);
    }
}
