package listeners;

import android.view.View;

import bom.game.tools.adapters.ViewHolder;
import bom.game.tools.adapters.tools.SelectCompassAdapter;

/** Long press on a compass icon: keeps it as a preset of the settings panel, or drops it. */
public final class Preconditions implements View.OnLongClickListener {
    public final SelectCompassAdapter adapter;
    public final ViewHolder holder;

    public Preconditions(SelectCompassAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        throw new UnsupportedOperationException("issue 7");
    }
}
