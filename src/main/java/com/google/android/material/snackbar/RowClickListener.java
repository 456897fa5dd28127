/*
 * Reads the clicked row's position from the holder's item-view tag, then branches on kind. Kind 2
 * updates the SelectCompassAdapter's list, its preferences and CompassService through a broadcast.
 * Kind 3 hands the position to the GameAdapter callback, and kind 4 launches a package from the
 * hosting TaskActivity. Every other kind treats the list entry as a DecodeOptions and starts
 * TaskActivity with its id and package.
 */
package com.google.android.material.snackbar;

import static com.bumptech.glide.StylesUtils.hiddenString;

import android.content.Intent;
import android.view.View;

import bom.game.tools.activities.normal.TaskActivity;
import bom.game.tools.adapters.BaseAdapter;
import bom.game.tools.adapters.normal.GameAdapter;
import bom.game.tools.adapters.tools.SelectCompassAdapter;
import bom.game.tools.service.CompassService;

import androidx.recyclerview.widget.RecyclerView;

import models.DecodeOptions;
import models.Marker;

/**
 * Row clicks: 2 chooses a compass icon, 3 opens a game, 4 opens the task's app, 5 opens a task.
 */
public final class RowClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public RowClickListener(int kind, BaseAdapter adapter, RecyclerView.ViewHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The tag must hold an Integer set when the row was bound; a missing tag makes the
        // unboxing throw a NullPointerException.
        int position = (int) holder.itemView.getTag();
        switch (kind) {
            case 2: {
                SelectCompassAdapter compass = (SelectCompassAdapter) adapter;
                // Leaves exactly one Marker checked: with position 2 in a list of four, entries 0,
                // 1 and 3 become false and entry 2 true.
                for (int i = 0; i < compass.list.size(); i++) {
                    ((Marker) compass.list.get(i)).checked = i == position;
                }
                compass.editor.putInt(hiddenString(new byte[]{}, new byte[]{}), position).apply();
                Intent iconIntent = new Intent(CompassService.ACTION_SET_ICON);
                iconIntent.putExtra(hiddenString(new byte[]{}, new byte[]{}), position);
                // The stored index and the broadcast carry the same position, so the service and
                // the saved choice agree; notifyDataSetChanged then redraws every row's checked
                // state.
                compass.mContext.sendBroadcast(iconIntent);
                compass.notifyDataSetChanged();
                break;
            }
            case 3:
                ((GameAdapter) adapter).callback.onItemClick(position);
                break;
            case 4: {
                TaskActivity activity = (TaskActivity) adapter.mContext;
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher activity, and the click then does nothing.
                Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.targetPackage);
                if (launch != null) {
                    activity.startActivity(launch);
                }
                break;
            }
            default: {
                DecodeOptions task = (DecodeOptions) adapter.list.get(position);
                Intent intent = new Intent(adapter.mContext, TaskActivity.class);
                intent.putExtra(TaskActivity.EXTRA_ID, task.id);
                intent.putExtra(TaskActivity.EXTRA_PACKAGE, task.targetPackage);
                adapter.mContext.startActivity(intent);
                break;
            }
        }
    }
}
