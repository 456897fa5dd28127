package callbacks;

import android.content.Context;

/** A link of the player lookup's chain back to the screen that started it. */
public final class RequestHolder {
    public final RequestHolder secondary;
    public final Context context;

    public RequestHolder(RequestHolder secondary, Context context) {
        this.secondary = secondary;
        this.context = context;
    }
}
