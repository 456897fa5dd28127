/*
 * Shows compass markers for selection, each row with an icon, a check mark and a badge. The
 * constructor opens private SharedPreferences and keeps one Editor, and both are public fields.
 * Each holder created in onCreateViewHolder gets a RowClickListener for taps and a Preconditions
 * listener for long presses. onBindViewHolder tags the row with its position, shows the Marker's
 * imageRes, and lets its checked and visible flags toggle the check mark and badge.
 */
package bom.game.tools.adapters.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import bom.game.tools.R;
import bom.game.tools.activities.tools.SelectCompassActivity;
import bom.game.tools.adapters.BaseAdapter;
import bom.game.tools.adapters.ViewHolder;
import bom.game.tools.databinding.ItemSelectCompassBinding;

import com.bumptech.glide.StylesUtils;
import com.google.android.material.snackbar.RowClickListener;

import java.util.ArrayList;

import models.Marker;

import listeners.Preconditions;

public class SelectCompassAdapter extends BaseAdapter {

    /**
     * Opened once in the constructor in MODE_PRIVATE, so only this app can read it. Its name comes
     * from StylesUtils.hiddenString.
     */
    public final SharedPreferences preferences;

    /**
     * A single Editor is obtained once and kept. Edits made through it are stored only after apply
     * or commit is called on it.
     */
    public final SharedPreferences.Editor editor;

    public SelectCompassAdapter(SelectCompassActivity context, ArrayList markers) {
        super(context, markers);
        preferences = context.getSharedPreferences(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The screen metrics are read on every holder creation and used to size the row. The
        // activity returned by getActivity supplies the window manager.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity(mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // A null parent drops the root's layout params, which is why the height is set explicitly
        // below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_compass, null, false);
        // id of the child view checked last, named in the exception when it is missing
        int missingId = R.id.badge;
        // The nested checks stop at the first absent view, and missingId then names it.
        ImageView badge = ViewBindings.findChildViewById(view, R.id.badge);
        if (badge != null) {
            missingId = R.id.check_mark;
            ImageView checkMark = ViewBindings.findChildViewById(view, R.id.check_mark);
            if (checkMark != null) {
                missingId = R.id.icon_image;
                ImageView icon = ViewBindings.findChildViewById(view, R.id.icon_image);
                if (icon != null) {
                    // The root must be a LinearLayout. Its height is set from the metrics read
                    // above: on a 1080-pixel-wide screen, 1080 / 5 gives 216-pixel rows, with
                    // integer division dropping any remainder.
                    LinearLayout root = (LinearLayout) view;
                    ItemSelectCompassBinding binding = new ItemSelectCompassBinding(root,
                            badge, checkMark, icon);
                    // each row is a fifth of the screen width high
                    root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, metrics.widthPixels / 5));
                    ViewHolder holder = new ViewHolder<>(binding);
                    // The tap listener is created once per holder and receives the holder, not a
                    // fixed position.
                    holder.itemView.setOnClickListener(new RowClickListener(2, this, holder));
                    // Long presses go to a separate listener, whose return value decides whether
                    // the press is consumed.
                    holder.itemView.setOnLongClickListener(new Preconditions(this, holder));
                    return holder;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(StylesUtils.hiddenString(new byte[]{},
                new byte[]{}).concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Re-tagged on each bind so the tag follows the recycled holder's current position.
        viewHolder.itemView.setTag(position);
        Marker marker = (Marker) list.get(position);
        ItemSelectCompassBinding binding = (ItemSelectCompassBinding) viewHolder.binding;
        /*设置model数据*/
        binding.icon.setImageResource(marker.imageRes);
        // Both flags are applied on every bind using GONE, so hidden marks take no space and a
        // recycled row cannot keep the previous marker's state.
        binding.checkMark.setVisibility(marker.checked ? View.VISIBLE : View.GONE);
        binding.badge.setVisibility(marker.visible ? View.VISIBLE : View.GONE);
    }
}
