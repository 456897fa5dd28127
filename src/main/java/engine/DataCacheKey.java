/*
 * Declares an empty class, used as the attempted-key type in FetcherReadyCallback and
 * SourceGenerator.
 */
package engine;

public final class DataCacheKey {
}
