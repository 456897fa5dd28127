package app.response;

public abstract class ActivateMemberClickListener {
    public static final AppConfig config;

    static {
        AppConfig cfg = new AppConfig();
        cfg.debugMode = false;
        cfg.cacheLevel = 0;
        config = cfg;
    }
}
