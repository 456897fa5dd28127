/*
 * Counts the visible markers, refuses to show a fifth and flips the pressed marker. It then
 * rebuilds the preset text from every visible index in list order, stores it through the adapter's
 * editor and redraws only that row.
 */
package listeners;

import static com.bumptech.glide.StylesUtils.hiddenString;

import android.view.View;

import bom.game.tools.adapters.ViewHolder;
import bom.game.tools.adapters.tools.SelectCompassAdapter;

import models.Marker;

/**
 * Long press on a compass icon: keeps it as a preset of the settings panel, or drops it. The panel has
 * four presets, so a fifth is not added.
 */
public final class Preconditions implements View.OnLongClickListener {
    public final SelectCompassAdapter adapter;
    public final ViewHolder holder;

    public Preconditions(SelectCompassAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        int position = (int) holder.itemView.getTag();
        Marker marker = (Marker) adapter.list.get(position);
        String separator = hiddenString(new byte[0], new byte[0]);
        StringBuilder presets = new StringBuilder();
        int count = 0;
        for (Object item : adapter.list) {
            if (((Marker) item).visible) count++;
        }
        // Hiding always goes through; e.g. with markers 0, 2, 5 and 7 visible, a long press on 3
        // changes nothing.
        if (!marker.visible && count >= 4) return true;
        marker.visible = !marker.visible;
        for (int i = 0; i < adapter.list.size(); i++) {
            if (((Marker) adapter.list.get(i)).visible) {
                // Each index comes after the separator, so visible markers 1 and 4 give separator,
                // 1, separator, 4.
                presets.append(separator).append(i);
            }
        }
        adapter.editor.putString(hiddenString(new byte[0], new byte[0]), presets.toString()).apply();
        adapter.notifyItemChanged(position);
        // Returning true consumes the long press even when it is refused, so no click follows.
        return true;
    }
}
