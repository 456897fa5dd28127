/*
 * Plain mutable fields; iconRes is a resource id, and target can only name an Activity subclass.
 */
package models;

import android.app.Activity;

/** A tool of the home screen, the screen it opens (null: the account, user info or login) and, for the list screen, its mode. */
public final class ToolItem {
    public int iconRes;
    public String title;
    public String description;
    public Class<? extends Activity> target;
    public int mode;
}
