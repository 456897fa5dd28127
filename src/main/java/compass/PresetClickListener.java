package compass;

import android.view.View;

import bom.game.tools.service.CompassService;

/** A preset of the settings panel: shows its icon on the compass. Kind 0 is a saved preset, 1 a built-in one. */
public final class PresetClickListener implements View.OnClickListener {
    public final CompassService service;
    public final int iconIndex;
    public final int kind;

    public PresetClickListener(CompassService service, int iconIndex, int kind) {
        this.service = service;
        this.iconIndex = iconIndex;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        throw new UnsupportedOperationException("issue 7");
    }
}
