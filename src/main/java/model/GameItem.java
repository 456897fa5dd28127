/*
 * A mutable holder of a game's icon and three display strings, null until set.
 */
package model;

import android.graphics.drawable.Drawable;

public final class GameItem {
    public Drawable icon;
    public String name;
    public String suffix;
    public String description;
}
