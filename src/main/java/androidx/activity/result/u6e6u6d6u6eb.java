package androidx.activity.result;

/** Starts a builder with the given text. */
public final class u6e6u6d6u6eb {
    private u6e6u6d6u6eb() {
    }

    public static StringBuilder ۦۗۢ(String text) {
        return new StringBuilder(text);
    }
}
