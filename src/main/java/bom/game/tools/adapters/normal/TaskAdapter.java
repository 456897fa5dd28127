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
import bom.game.tools.databinding.ItemTaskBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.StylesUtils;
import com.google.android.material.snackbar.RowClickListener;

import java.util.List;

import model.TaskItem;


public class TaskAdapter extends BaseAdapter {

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder<ItemTaskBinding> vh = (ViewHolder<ItemTaskBinding>) holder;
        vh.itemView.setTag(position);
        TaskItem item = (TaskItem) list.get(position);
        // The counter joins the one-based position and the list size with strings from
        // StylesUtils.hiddenString. For example, position 2 in a list of 5 gives the numbers 3 and
        // 5.
        String progress = StylesUtils.hiddenString(new byte[]{},
                new byte[]{}) + (position + 1)
                + StylesUtils.hiddenString(new byte[]{59}, new byte[]{}) + list.size()
                + StylesUtils.hiddenString(new byte[]{},
                new byte[]{});
        vh.binding.progressView.setText(progress);
        vh.binding.titleView.setText(Html.fromHtml(item.title, Html.FROM_HTML_MODE_LEGACY));
        // Glide ties the request to mContext and, when a holder is rebound, replaces any earlier
        // load aimed at the same ImageView. AUTOMATIC lets Glide choose what to keep in its disk
        // cache for this source.
        Glide.with(mContext).load(item.imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(vh.binding.icon);
        // Only a count of exactly 0 hides the badge. The badge shows badgeText, not the count.
        if (item.badgeCount == 0) {
            vh.binding.badgeView.setVisibility(View.GONE);
        } else {
            vh.binding.badgeView.setVisibility(View.VISIBLE);
            vh.binding.badgeView.setText(item.badgeText);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's size is set explicitly below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_task, null, false);
        // Id of the child view being looked up; reported if it is missing
        int missingId = R.id.task_icon;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.task_icon);
        if (iconView != null) {
            missingId = R.id.progress_text;
            TextView progressView = (TextView) ViewBindings.findChildViewById(view, R.id.progress_text);
            if (progressView != null) {
                missingId = R.id.task_title;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.task_title);
                if (titleView != null) {
                    missingId = R.id.task_badge;
                    TextView badgeView = (TextView) ViewBindings.findChildViewById(view, R.id.task_badge);
                    if (badgeView != null) {
                        LinearLayout root = (LinearLayout) view;
                        ItemTaskBinding binding = new ItemTaskBinding(root, iconView, progressView, titleView,
                                badgeView);
                        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        ViewHolder<ItemTaskBinding> vh = new ViewHolder<>(binding);
                        // Only the badge takes clicks here, so a row whose badge is hidden has no
                        // clickable area from this adapter.
                        vh.binding.badgeView.setOnClickListener(new RowClickListener(4, this, vh));
                        return vh;
                    }
                }
            }
        }
        // Reports the first missing child, checked in the order task_icon, progress_text,
        // task_title, task_badge.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(StylesUtils.hiddenString(new byte[]{},
                new byte[]{}).concat(resourceName));
    }

    public TaskAdapter(Context context, List<?> list) {
        super(context, list);
    }
}
