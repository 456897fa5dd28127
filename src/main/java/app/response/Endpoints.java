package app.response;

import com.bumptech.glide.u6e6u6d6u6e0_2;

/** Paths of the games' files; each template takes the game or player id. */
public enum Endpoints {
    INSTANCE(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{})),
    OPTION_1(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{})),
    OPTION_2(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{})),
    OPTION_3(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{})),
    OPTION_4(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{})),
    CODE_PATH(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{})),
    SAVE_PATH(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{})),
    MESSAGE(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}));

    public final String value;

    Endpoints(String value) {
        this.value = value;
    }

    public String get() {
        return value;
    }
}
