/*
 * Holds a single shared RequestSigner, created once at class load.
 */
package game.tools.utils;

public abstract class SignerHolder {
    public static final RequestSigner INSTANCE;

    static {
        INSTANCE = new RequestSigner();
    }
}
