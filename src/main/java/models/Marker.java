/*
 * Plain mutable flags and a resource id; Preconditions counts and flips visible.
 */
package models;

/** A compass icon of the selection list: chosen when checked, kept as a preset when visible. */
public final class Marker {
    public int imageRes;
    public boolean checked;
    public boolean visible;
}
