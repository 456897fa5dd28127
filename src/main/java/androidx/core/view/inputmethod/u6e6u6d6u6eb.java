package androidx.core.view.inputmethod;

import io.github.rosemoe.sora.event.EventReceiver;
import io.github.rosemoe.sora.event.SelectionChangeEvent;
import io.github.rosemoe.sora.event.Unsubscribe;

public final class u6e6u6d6u6eb implements EventReceiver<SelectionChangeEvent> {
    public final int kind;
    public final Object target;

    public u6e6u6d6u6eb(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(SelectionChangeEvent event, Unsubscribe unsubscribe) {
    }
}
