package compass;

import android.widget.SeekBar;

import bom.game.tools.service.CompassService;

/** The settings panel's seek bars: 0 sets the compass size, 1 its alpha. */
public final class AppLifecycleCallbacks implements SeekBar.OnSeekBarChangeListener {
    public final CompassService service;
    public final int kind;

    public AppLifecycleCallbacks(CompassService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        throw new UnsupportedOperationException("issue 7");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
