package game.tools.utils;

/** The shared config store; reset() drops it, so the next getInstance() starts a fresh one. */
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

    public static synchronized void reset() {
        instance = null;
    }
}
