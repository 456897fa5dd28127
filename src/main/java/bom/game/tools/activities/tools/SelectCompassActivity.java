/*
 * Lists every compass icon from CompassIcons in a five-column grid. It reads two saved values from
 * shared preferences: the index of the chosen icon, and a string of preset indexes. Each icon
 * becomes a Marker whose checked and visible flags come from those values, and
 * SelectCompassAdapter draws the markers. Marker indexes match positions in the icons array, which
 * is what lets the saved numbers point at them.
 */
package bom.game.tools.activities.tools;

import static com.bumptech.glide.StylesUtils.hiddenString;
import static com.bumptech.glide.CompassIcons.icons;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import bom.game.tools.activities.BaseAppCompatActivity;
import bom.game.tools.adapters.tools.SelectCompassAdapter;
import bom.game.tools.databinding.ActivitySelectCompassBinding;

import java.util.ArrayList;

import app.dialog.ActivityHolder;
import models.Marker;

/** All compass icons in a grid of five: the chosen one is checked, the presets carry a badge. */
public class SelectCompassActivity extends BaseAppCompatActivity {
    public ActivitySelectCompassBinding binding;
    public SelectCompassAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectCompassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setImmersionStatusBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new ActivityHolder(this, 0));
        SharedPreferences preferences = getSharedPreferences(hiddenString(new byte[0], new byte[0]), Context.MODE_PRIVATE);
        // With no saved choice the default is 0, so the first icon shows as chosen.
        int chosen = preferences.getInt(hiddenString(new byte[0], new byte[0]), 0);
        ArrayList<Marker> markers = new ArrayList<>();
        int[] icons = icons();
        for (int i = 0; i < icons.length; i++) {
            Marker marker = new Marker();
            marker.imageRes = icons[i];
            // Only the marker whose position equals the saved index is checked. If the index is
            // beyond the last icon, none is.
            marker.checked = i == chosen;
            markers.add(marker);
        }
        // the saved presets, as the settings panel reads them: from the second entry on
        String[] presets = preferences.getString(hiddenString(new byte[0], new byte[0]), "").split(hiddenString(new byte[0], new byte[0]));
        // An empty saved string splits into one empty part, so this loop does nothing. Every later
        // part must parse as an int from 0 to icons.length − 1, or parseInt or get throws and the
        // screen fails to open. For example, parts "", "2" and "4" mark the third and fifth icons.
        for (int j = 1; j < presets.length; j++) {
            markers.get(Integer.parseInt(presets[j])).visible = true;
        }
        adapter = new SelectCompassAdapter(this, markers);
        // Five columns, so 12 icons fill two full rows plus a row of two.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        binding.recyclerView.setAdapter(adapter);
    }
}
