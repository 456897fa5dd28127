/*
 * Shows task-hall entries in a RecyclerView. Each row is inflated from item_task_hall, its icon,
 * description and title views are looked up and wrapped in an ItemTaskHallBinding inside a
 * ViewHolder, and a RowClickListener is attached once per created holder. On bind, the
 * DecodeOptions element at the position fills both texts and Glide loads its imageUrl into the
 * icon.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import bom.game.tools.R;
import bom.game.tools.adapters.BaseAdapter;
import bom.game.tools.adapters.ViewHolder;
import bom.game.tools.databinding.ItemTaskHallBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.StylesUtils;
import com.google.android.material.snackbar.RowClickListener;

import java.util.List;

import models.DecodeOptions;


public class TaskHallAdapter extends BaseAdapter {

    public TaskHallAdapter(Context context, List mList) {
        super(context, mList);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout root's own layout params are not applied,
        // which is why fixed params are set on the root below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_task_hall, null, false);
        // id of the child view checked last, named in the exception when it is missing
        int missingId = R.id.icon;
        // Each lookup runs only if the one before it succeeded, so the first missing view ends the
        // chain and its id is the one reported.
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
        if (iconView != null) {
            missingId = R.id.task_hall_description;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, R.id.task_hall_description);
            if (descriptionText != null) {
                missingId = R.id.title;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                if (titleText != null) {
                    LinearLayout root;
                    // The root is cast to LinearLayout, so a layout with any other root type fails
                    // here with a ClassCastException.
                    ItemTaskHallBinding binding = new ItemTaskHallBinding(root = (LinearLayout) view, iconView,
                            descriptionText, titleText);
                    root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    RecyclerView.ViewHolder holder = new ViewHolder<>(binding);
                    // The listener is built once per holder, not per bind, and is given the holder
                    // rather than a position because the holder is reused for other rows.
                    holder.itemView.setOnClickListener(new RowClickListener(5, this, holder));
                    return holder;
                }
            }
        }
        // Reached only when a view is missing. The exception message ends with that view's full
        // resource name, for example the icon's name when the first lookup fails.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(StylesUtils.hiddenString(new byte[]{},
                new byte[]{}).concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The tag is rewritten on every bind because holders are recycled, so it always holds the
        // position the row currently shows.
        viewHolder.itemView.setTag(position);
        DecodeOptions model = (DecodeOptions) list.get(position);
        ItemTaskHallBinding binding = (ItemTaskHallBinding) viewHolder.binding;
        binding.title.setText(model.title);
        binding.description.setText(model.getDescription());
        // AUTOMATIC lets Glide choose how to cache on disk based on where the image comes from.
        Glide.with(mContext).load(model.imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(binding.icon);
    }
}
