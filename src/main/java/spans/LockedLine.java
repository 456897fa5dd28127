/*
 * Pairs a raw span list with a ReentrantLock made for each instance.
 */
package spans;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public final class LockedLine {
    public final ReentrantLock lock = new ReentrantLock();
    public List spans;
}
