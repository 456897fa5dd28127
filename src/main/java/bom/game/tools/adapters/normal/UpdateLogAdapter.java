/*
 * Displays update-log entries. Each row from item_update_log holds content, date and version texts
 * wrapped in an ItemUpdateLogBinding. Binding copies the UpdateLog element's version, content and
 * date into those texts. Rows get no click listener and no position tag, so they only display
 * data.
 */
package bom.game.tools.adapters.normal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import bom.game.tools.R;
import bom.game.tools.adapters.BaseAdapter;
import bom.game.tools.adapters.ViewHolder;
import bom.game.tools.databinding.ItemUpdateLogBinding;

import com.bumptech.glide.StylesUtils;

import java.util.List;

import models.UpdateLog;

public class UpdateLogAdapter extends BaseAdapter {

    public UpdateLogAdapter(Context context, List mList) {
        super(context, mList);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent the layout root's params are dropped, so full width and wrapped
        // height are set on the root after the lookups succeed.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_update_log, null, false);
        // id of the child view checked last, named in the exception when it is missing
        int missingId = R.id.content;
        // The lookups are nested, so only the first view found missing is reported. If content is
        // absent, date and version are never looked up.
        TextView contentText = (TextView) ViewBindings.findChildViewById(view, R.id.content);
        if (contentText != null) {
            missingId = R.id.update_date;
            TextView dateText = (TextView) ViewBindings.findChildViewById(view, R.id.update_date);
            if (dateText != null) {
                missingId = R.id.version;
                TextView versionText = (TextView) ViewBindings.findChildViewById(view, R.id.version);
                if (versionText != null) {
                    LinearLayout root;
                    // The arguments follow the lookup order: content, then date, then version.
                    ItemUpdateLogBinding binding = new ItemUpdateLogBinding(root = (LinearLayout) view, contentText,
                            dateText, versionText);
                    root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    return new ViewHolder<>(binding);
                }
            }
        }
        // The thrown message ends with the resource name held in missingId at the moment the chain
        // stopped.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(StylesUtils.hiddenString(new byte[]{}, new byte[]{}).concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Every bind sets all three texts, so a recycled row never shows a previous entry's
        // values.
        UpdateLog model = (UpdateLog) list.get(position);
        ItemUpdateLogBinding binding = (ItemUpdateLogBinding) viewHolder.binding;
        binding.version.setText(model.version);
        binding.content.setText(model.content);
        binding.date.setText(model.date);
    }
}
