package compass;

import android.view.MotionEvent;
import android.view.View;

import bom.game.tools.service.CompassService;

/** Drags the settings panel over the screen. */
public final class CompassTouchListener implements View.OnTouchListener {
    public final CompassService service;

    public CompassTouchListener(CompassService service) {
        this.service = service;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        throw new UnsupportedOperationException("issue 7");
    }
}
