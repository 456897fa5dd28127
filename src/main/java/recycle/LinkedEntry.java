/*
 * A circular doubly linked node keyed by a Poolable; a new node points to itself both ways, so it
 * forms a one-node ring.
 */
package recycle;

import java.util.ArrayList;

public final class LinkedEntry {
    public final Poolable key;
    public ArrayList values;
    public LinkedEntry next;
    public LinkedEntry prev;

    public LinkedEntry(Poolable key) {
        this.key = key;
        next = this;
        prev = this;
    }
}
