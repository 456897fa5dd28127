/*
 * Holds a help entry's title and content and a visible flag that starts false.
 */
package model;

public final class HelpItem {
    public String title;
    public String content;
    public boolean visible;
}
