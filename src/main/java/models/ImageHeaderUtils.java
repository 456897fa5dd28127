/*
 * Two mutable strings; HeroItemClickListener toasts the title.
 */
package models;

/** A hero of the power inquiry list. */
public final class ImageHeaderUtils {
    public String title;
    public String imageUrl;
}
