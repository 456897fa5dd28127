/*
 * Enum of fixed string templates read with get(); callers pass them to String.format, e.g.
 * CODE_PATH and SAVE_PATH formatted with the player id.
 */
package app.response;

import com.bumptech.glide.StylesUtils;

/** Paths of the games' files; each template takes the game or player id. */
public enum Endpoints {
    INSTANCE(StylesUtils.hiddenString(new byte[]{}, new byte[]{})),
    OPTION_1(StylesUtils.hiddenString(new byte[]{}, new byte[]{})),
    OPTION_2(StylesUtils.hiddenString(new byte[]{}, new byte[]{})),
    OPTION_3(StylesUtils.hiddenString(new byte[]{}, new byte[]{})),
    OPTION_4(StylesUtils.hiddenString(new byte[]{}, new byte[]{})),
    CODE_PATH(StylesUtils.hiddenString(new byte[]{}, new byte[]{})),
    SAVE_PATH(StylesUtils.hiddenString(new byte[]{}, new byte[]{})),
    MESSAGE(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));

    public final String value;

    Endpoints(String value) {
        this.value = value;
    }

    /**
     * Returns the template as stored; the caller fills the placeholders, and String.format ignores
     * an extra argument when a template has no specifier.
     */
    public String get() {
        return value;
    }
}
