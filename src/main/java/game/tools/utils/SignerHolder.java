package game.tools.utils;

public abstract class SignerHolder {
    public static final RequestSigner SIGNER;

    static {
        SIGNER = new RequestSigner();
    }
}
