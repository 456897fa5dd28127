/*
 * Holds the one shared AppConfig, created when the class loads with debug mode off and cache level
 * 0; the reference is final, but its fields stay writable, as DeferredAction's logout shows.
 */
package app.response;

import com.bumptech.glide.StylesUtils;

public abstract class AboutInfoHolder {
    public static final AppConfig config;

    public static final class Keys {
        public static final String SOURCE = StylesUtils.hiddenString(new byte[]{}, new byte[]{});
    }

    static {
        AppConfig cfg = new AppConfig();
        cfg.debugMode = false;
        cfg.cacheLevel = 0;
        config = cfg;
    }
}
