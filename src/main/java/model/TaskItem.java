/*
 * Holds a task's title, image URL and a badge count and text, all mutable.
 */
package model;

public final class TaskItem {
    public String title;
    public String imageUrl;
    public int badgeCount;
    public String badgeText;
}
