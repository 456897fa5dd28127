/*
 * Callback holding a kind and an untyped target. onItemClick casts target to FrameActivity and
 * opens the game at the clicked position, so it works only when built with that screen. onReceive
 * ignores selection events, so subscribing it leaves selection changes without effect.
 */
package androidx.core.view.inputmethod;

import bom.game.tools.activities.normal.FrameActivity;

import io.github.rosemoe.sora.event.EventReceiver;
import io.github.rosemoe.sora.event.SelectionChangeEvent;
import io.github.rosemoe.sora.event.Unsubscribe;

/** Kind 18: the editor's selection receiver. Kind 0: the home screen's game list callback. */
public final class ItemClickCallback implements EventReceiver<SelectionChangeEvent> {
    public final int kind;
    public final Object target;

    public ItemClickCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Opens the game at that position of the list. */
    public void onItemClick(int position) {
        ((FrameActivity) target).openGame(position);
    }

    @Override
    public void onReceive(SelectionChangeEvent event, Unsubscribe unsubscribe) {
    }
}
