/*
 * Holds an empty ArrayDeque in pool; the constructor does not use kind.
 */
package diskcache;

import java.util.ArrayDeque;
import java.util.Queue;

public final class WriteLockPool {
    public final Queue pool = new ArrayDeque();

    public WriteLockPool(int kind) {
    }
}
