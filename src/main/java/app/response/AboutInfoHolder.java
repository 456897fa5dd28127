package app.response;

import com.bumptech.glide.u6e6u6d6u6e0_2;

public abstract class AboutInfoHolder {
    public static final AppConfig config;

    public static final class Keys {
        public static final String SOURCE = u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{});
    }

    static {
        AppConfig cfg = new AppConfig();
        cfg.debugMode = false;
        cfg.cacheLevel = 0;
        config = cfg;
    }
}
