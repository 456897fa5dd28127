/*
 * Holds a raw list, a sorted flag and a callback, all mutable.
 */
package sorting;

import java.util.List;

public final class SortedListState {
    public boolean sorted;
    public List list;
    public Runnable callback;
}
