/*
 * Gives a lazily made single instance, which holds no state, and a static reset that clears every
 * entry of a private preferences file opened from the shared config's context.
 */
package game.tools.utils;

import android.content.Context;

import com.bumptech.glide.StylesUtils;

import app.response.AboutInfoHolder;

/** The copy of the shared config that is kept when the app leaves the screen (app.response.AppLifecycleCallbacks). */
public final class ConfigStore {
    private static ConfigStore instance;

    private ConfigStore() {
    }

    public static synchronized ConfigStore getInstance() {
        if (instance == null) {
            instance = new ConfigStore();
        }
        return instance;
    }

    /** Forgets the kept copy, so a reset config is not restored from it. */
    public static void reset() {
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        AboutInfoHolder.config.context.getSharedPreferences(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).edit().clear().apply();
    }
}
