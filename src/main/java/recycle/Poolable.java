/*
 * Declares one method, offer, with no arguments and no result.
 */
package recycle;

public interface Poolable {
    void offer();
}
