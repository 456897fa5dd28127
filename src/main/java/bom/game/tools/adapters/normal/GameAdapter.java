package bom.game.tools.adapters.normal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.inputmethod.ItemClickCallback;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import bom.game.tools.adapters.BaseAdapter;
import bom.game.tools.adapters.ViewHolder;
import bom.game.tools.databinding.ItemGameBinding;

import com.bumptech.glide.StylesUtils;

import java.util.List;

import model.GameItem;

public class GameAdapter extends BaseAdapter {

    public ItemClickCallback callback;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder<ItemGameBinding> vh = (ViewHolder<ItemGameBinding>) holder;
        vh.itemView.setTag(position);
        GameItem item = (GameItem) list.get(position);
        vh.binding.icon.setImageDrawable(item.icon);
        String name = item.name + item.suffix;
        vh.binding.nameView.setText(name);
        vh.binding.descriptionView.setText(item.description);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(2131427415, null, false);
        // Id of the child view being looked up; reported if it is missing
        int missingId = 2131231043;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, 2131231043);
        if (iconView != null) {
            missingId = 2131231454;
            TextView nameView = (TextView) ViewBindings.findChildViewById(view, 2131231454);
            if (nameView != null) {
                missingId = 2131231462;
                TextView descriptionView = (TextView) ViewBindings.findChildViewById(view, 2131231462);
                if (descriptionView != null) {
                    LinearLayout root = (LinearLayout) view;
                    ItemGameBinding binding = new ItemGameBinding(root, iconView, nameView, descriptionView);
                    root.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                    ViewHolder<ItemGameBinding> vh = new ViewHolder<>(binding);
                    vh.itemView.setOnClickListener(new com.google.android.material.snackbar.RowClickListener(3, this,
                            vh));
                    return vh;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(StylesUtils.hiddenString(new byte[]{},
                new byte[]{}).concat(resourceName));
    }

    public GameAdapter(Context context, List<?> list) {
        super(context, list);
    }
}
