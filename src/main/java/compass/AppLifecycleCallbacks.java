/*
 * Applies a seek bar's progress to CompassService and redraws through refresh, then broadcasts the
 * value when broadcastChanges is set. Progress set from code is ignored, so it never loops back
 * into the service.
 */
package compass;

import static com.bumptech.glide.StylesUtils.hiddenString;

import android.content.Intent;
import android.widget.SeekBar;

import bom.game.tools.service.CompassService;

/**
 * The settings panel's seek bars: 0 sets the compass size, 1 its alpha; a change the user makes is
 * shown at once and, while the service reports its changes, sent to the compass settings screen.
 */
public final class AppLifecycleCallbacks implements SeekBar.OnSeekBarChangeListener {
    public final CompassService service;
    public final int kind;

    public AppLifecycleCallbacks(CompassService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Returning early on non-user changes keeps a programmatic setProgress from resizing the
        // compass or sending a broadcast.
        if (!fromUser) return;
        if (kind == 0) {
            // Only kind 0 sets the size; every other kind value is treated as alpha.
            service.setSize(progress);
        } else {
            service.setAlpha(progress);
        }
        service.refresh();
        if (service.broadcastChanges) {
            service.sendBroadcast(new Intent(hiddenString(new byte[0], new byte[0])).putExtra(hiddenString(new byte[0], new byte[0]), progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
