/*
 * Shows GameItem entries as RecyclerView rows inflated from item_game, each with an icon, the name
 * followed by its suffix, and a description. onCreateViewHolder builds a row once, gathering its
 * child views into an ItemGameBinding held by a ViewHolder and giving the whole row a
 * RowClickListener. onBindViewHolder then refills those views whenever the row is shown for a
 * position. The list and mContext are the ones passed to BaseAdapter through the constructor.
 */
package bom.game.tools.adapters.normal;

import com.google.android.material.snackbar.RowClickListener;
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

import bom.game.tools.R;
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
        // The position is stored again on every bind, because recycled holders move between
        // positions and an earlier tag would be stale.
        vh.itemView.setTag(position);
        GameItem item = (GameItem) list.get(position);
        vh.binding.icon.setImageDrawable(item.icon);
        vh.binding.nameView.setText(item.name + item.suffix);
        vh.binding.descriptionView.setText(item.description);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent drops the root's layout parameters from the XML, so they are
        // set by hand below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_game, null, false);
        // Id of the child view being looked up; reported if it is missing
        int missingId = R.id.icon;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
        if (iconView != null) {
            missingId = R.id.name;
            TextView nameView = (TextView) ViewBindings.findChildViewById(view, R.id.name);
            if (nameView != null) {
                missingId = R.id.game_description;
                TextView descriptionView = (TextView) ViewBindings.findChildViewById(view, R.id.game_description);
                if (descriptionView != null) {
                    // The layout's root must be a LinearLayout; any other root type fails this
                    // cast.
                    LinearLayout root = (LinearLayout) view;
                    ItemGameBinding binding = new ItemGameBinding(root, iconView, nameView, descriptionView);
                    root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    ViewHolder<ItemGameBinding> vh = new ViewHolder<>(binding);
                    vh.itemView.setOnClickListener(new RowClickListener(3, this,
                            vh));
                    return vh;
                }
            }
        }
        // Reached only when a lookup returned null. missingId then names the first absent child,
        // e.g. R.id.name if the icon was found but the name was not, and that resource name ends
        // the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(StylesUtils.hiddenString(new byte[]{},
                new byte[]{}).concat(resourceName));
    }

    public GameAdapter(Context context, List<?> list) {
        super(context, list);
    }
}
