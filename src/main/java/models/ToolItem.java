package models;

import android.app.Activity;

/** A tool of the home screen and the screen it opens. */
public final class ToolItem {
    public int iconRes;
    public String title;
    public String description;
    public Class<? extends Activity> target;
}
