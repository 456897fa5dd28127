/*
 * Pairs a data class with a resource class as raw Class fields, null until set.
 */
package registry;

public final class RegistryEntry {
    public Class dataClass;
    public Class resourceClass;
}
