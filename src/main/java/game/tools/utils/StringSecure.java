/*
 * Reads the key on each call rather than caching it, so the result follows changes to the shared
 * config.
 */
package game.tools.utils;

import app.response.AboutInfoHolder;

public final class StringSecure {
    private StringSecure() {
    }

    /** The app key of the shared config. */
    public static String getApiKey() {
        return AboutInfoHolder.config.key;
    }
}
