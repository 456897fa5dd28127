/*
 * Fields are public and mutable; getDescription returns the description field as is, null until
 * set.
 */
package models;

/** A task of the task hall. */
public final class DecodeOptions {
    public int id;
    public String title;
    public String imageUrl;
    public String description;
    public String targetPackage;

    public String getDescription() {
        return description;
    }
}
