/*
 * Mutable record pairing an id and a value with a timestamp.
 */
package app.cache;

public final class CacheEntry {
    public int id;
    public Object value;
    public long timestamp;
}
