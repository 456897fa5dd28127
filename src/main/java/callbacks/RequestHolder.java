/*
 * Each holder keeps a fixed parent link and a context, so a chain of holders can be walked back
 * through parent.
 */
package callbacks;

import android.content.Context;

/** A link of the player lookup's chain back to the screen that started it. */
public final class RequestHolder {
    public final RequestHolder parent;
    public final Context context;

    public RequestHolder(RequestHolder parent, Context context) {
        this.parent = parent;
        this.context = context;
    }
}
