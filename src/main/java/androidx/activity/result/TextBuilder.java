/*
 * Offers one static factory that starts a mutable StringBuilder holding the given text.
 */
package androidx.activity.result;

/** Starts a builder with the given text. */
public final class TextBuilder {
    private TextBuilder() {
    }

    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }
}
