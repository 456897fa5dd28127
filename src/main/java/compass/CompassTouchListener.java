/*
 * Moves the settings card by the finger's travel since touch-down. Down records the raw pointer
 * position and the window params' x and y, and each move sets the params to that start plus the
 * offset.
 */
package compass;

import android.view.MotionEvent;
import android.view.View;

import bom.game.tools.service.CompassService;

/** Drags the settings panel over the screen. */
public final class CompassTouchListener implements View.OnTouchListener {
    public final CompassService service;
    private float downX, downY;
    private int startX, startY;

    public CompassTouchListener(CompassService service) {
        this.service = service;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are measured on the screen, so they stay stable while the view
                // under the finger moves with its window.
                downX = event.getRawX();
                downY = event.getRawY();
                startX = service.setParams.x;
                startY = service.setParams.y;
                return true;
            case MotionEvent.ACTION_MOVE:
                // With a start x of 100, a down at 300 and a move to 340.6, x becomes 100 +
                // round(40.6) = 141.
                service.setParams.x = startX + Math.round(event.getRawX() - downX);
                service.setParams.y = startY + Math.round(event.getRawY() - downY);
                // The params always change, but the window is only relaid out while menuAdded
                // reports the card attached.
                if (service.menuAdded) {
                    service.windowManager.updateViewLayout(service.setCard, service.setParams);
                }
                return true;
            default:
                return false;
        }
    }
}
