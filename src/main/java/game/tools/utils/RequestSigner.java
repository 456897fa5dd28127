/*
 * Signs, encrypts and decrypts request data for a server. buildBody stamps a parameter map with a
 * seconds timestamp and a hex Mac signature from sign, then returns it as JSON. encryptRequest
 * encrypts a body string under a per-request key, sets the key and ID headers on the connection,
 * and returns that key. The caller must keep the key, because decryptResponse needs it to read the
 * reply. request runs a ServerResponseTask on a new thread with a main-looper Handler, and
 * checkLogin either starts such a request or opens LoginActivity.
 */
package game.tools.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.motion.widget.DeferredAction;

import app.response.AboutInfoHolder;
import app.response.AppConfig;

import bom.game.tools.activities.normal.LoginActivity;

import com.bumptech.glide.StylesUtils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public final class RequestSigner {
    /**
     * HMAC_KEY keys the Mac in sign. In encryptRequest's URL-suffix branch, wrapped by
     * MessageUtils, it also becomes the body key. HMAC_ALGORITHM names both the Mac and its key
     * spec.
     */
    public static final String HMAC_KEY = StylesUtils.hiddenString(new byte[]{}, new byte[]{});
    public static final String HMAC_ALGORITHM = StylesUtils.hiddenString(new byte[]{}, new byte[]{});
    public static final String ZERO_PAD = StylesUtils.hiddenString(new byte[]{-40}, new byte[]{});
    public static final String KEY = StylesUtils.hiddenString(new byte[]{}, new byte[]{});

    /**
     * Queues a DeferredAction holding listener and message on handler, so it runs on the thread of
     * that handler's Looper, not the caller's.
     */
    public static void postResult(Handler handler, ResponseListener listener, String message) {
        handler.post(new DeferredAction(6, listener, message));
    }

    /**
     * Keys a Mac with HMAC_KEY and runs it over the JSON of params with a second hidden string
     * appended. The digest comes back as lowercase hex, and any exception yields null instead of
     * throwing.
     */
    public static String sign(TreeMap params) {
        try {
            String hmacKey = StylesUtils.hiddenString(new byte[]{}, new byte[]{});
            String payload = new JSONObject(params) + hmacKey;
            Mac mac = Mac.getInstance(HMAC_ALGORITHM);
            mac.init(new SecretKeySpec(HMAC_KEY.getBytes(StandardCharsets.UTF_8), HMAC_ALGORITHM));
            byte[] digest = mac.doFinal(payload.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking with 255 maps a signed byte to 0..255. For example, -1 becomes 255 and
                // gives "ff", while 10 gives "a", so ZERO_PAD goes in before it.
                String hex = Integer.toHexString(b & 255);
                if (hex.length() == 1) {
                    builder.append(ZERO_PAD);
                }
                builder.append(hex);
            }
            return builder.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Appends the encrypted body to httpRequest.body and returns the encoded key that encrypted
     * it, which decryptResponse later needs.
     */
    public static String encryptRequest(HttpRequest httpRequest, String body) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        String aesKey;
        AppConfig appConfig = AboutInfoHolder.config;
        // URLs with this suffix get a new requestId and a key derived from HMAC_KEY, and send no
        // key header. All other URLs keep the current requestId.
        if (httpRequest.url.endsWith(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) {
            appConfig.requestId = UUID.randomUUID().toString();
            aesKey = Base64.encodeToString(MessageUtils.wrap(HMAC_KEY).getBytes(), Base64.DEFAULT);
        } else {
            // encrypt AES key
            KeyGenerator keyGen = KeyGenerator.getInstance(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
            // A fresh 256-bit key is made for each request. Its encoded text, not the raw bytes,
            // is encrypted with the public key decoded from appConfig.key in X.509 form and sent
            // in a header.
            keyGen.init(256);
            SecretKey secretKey = keyGen.generateKey();
            aesKey = MessageUtils.encode(secretKey.getEncoded());
            Log.e(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), httpRequest.url);
            String keyHeader = StylesUtils.hiddenString(new byte[]{}, new byte[]{});
            byte[] keyBytes = MessageUtils.decode(appConfig.key);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
            PublicKey publicKey = keyFactory.generatePublic(keySpec);
            Cipher cipher = Cipher.getInstance(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            String encryptedKey = MessageUtils.encode(cipher.doFinal(aesKey.getBytes()));
            httpRequest.connection.setRequestProperty(keyHeader, encryptedKey);
        }

        // Both branches set these headers, after the suffix branch may have replaced requestId.
        httpRequest.connection.setRequestProperty(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), appConfig.requestId);
        httpRequest.connection.setRequestProperty(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), appConfig.appVersion);

        byte[] aesKeyBytes = MessageUtils.decode(aesKey);
        SecretKeySpec secretKeySpec = new SecretKeySpec(aesKeyBytes, StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
        // random IV, sent in front of the ciphertext
        byte[] iv = new byte[16];
        // A new random IV on each call makes equal bodies encrypt to different bytes.
        SecureRandom secureRandom = new SecureRandom();
        secureRandom.nextBytes(iv);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

        Cipher cipher = Cipher.getInstance(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        byte[] encrypted = cipher.doFinal(body.getBytes());
        // The IV fills bytes 0..15 and the ciphertext follows, so a 32-byte ciphertext gives 48
        // bytes before encoding. decryptResponse reads the same offsets.
        byte[] data = new byte[16 + encrypted.length];
        System.arraycopy(iv, 0, data, 0, 16);
        System.arraycopy(encrypted, 0, data, 16, encrypted.length);
        String aesText = MessageUtils.encode(data);
        // Any text already in httpRequest.body stays in front of the appended ciphertext.
        httpRequest.body.append(aesText);

        return aesKey;
    }

    /** The inverse of {@link #encryptRequest}'s body: Base64 of the 16-byte IV and the ciphertext, with that AES key. */
    public static String decryptResponse(String aesKey, String reply) throws GeneralSecurityException {
        byte[] data = MessageUtils.decode(reply);
        SecretKeySpec secretKeySpec = new SecretKeySpec(MessageUtils.decode(aesKey), StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StylesUtils.hiddenString(new byte[]{}, new byte[]{}));
        // The first 16 decoded bytes are the IV and the rest is decrypted. A decoded reply shorter
        // than 16 bytes makes IvParameterSpec throw.
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(data, 0, 16));
        return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
    }

    /**
     * When comparing Hmacs, use a safe string comparison method to prevent timing attacks.
     * @param one string to compare
     * @param two string to compare
     * @return true when equal, otherwise false
     */
    public static boolean safeEquals(String one, String two) {
        // Unequal lengths return early, so only the contents are compared in constant time, not
        // the length.
        if (one == null || two == null || one.length() != two.length()) {
            return false;
        }

        int result = 0;
        for (int i = 0; i < one.length(); i++) {
            // XOR is zero only for equal chars and OR keeps any set bit. For example, 'a'^'b' is
            // 3, so one mismatch leaves result nonzero without ending the loop early.
            result |= one.charAt(i) ^ two.charAt(i);
        }
        return 0 == result;
    }

    /**
     * Adds the timestamp (in seconds) and the signature to the params and returns them as JSON.
     *
     * @param params request parameters
     * @return the signed parameters as a JSON string
     */
    public static String buildBody(TreeMap params) {
        // The timestamp is added before sign runs, so it is signed. The signature is computed
        // before its own entry is inserted, so it is not signed. A now() of 1234567 ms stores
        // "1234". params changes in place, so a second call on one map would sign the earlier
        // signature too.
        params.put(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), MessageUtils.now() / 1000 + "");
        params.put(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), sign(params));
        return new JSONObject(params).toString();
    }

    /**
     * A request goes out, with an AlertDialogWrapper around callback, only when config.ready is
     * set. Otherwise the dialog is dismissed and LoginActivity starts. In the ready branch the
     * dialog stays open.
     */
    public final void checkLogin(Context context, AlertDialog dialog, RequestCallback callback) {
        if (AboutInfoHolder.config.ready) {
            request(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new AlertDialogWrapper(1, callback, context));
            return;
        }
        dialog.dismiss();
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public final void request(String url, ResponseListener listener) {
        // The task runs off the calling thread. Its Handler is bound to the main Looper, so
        // anything posted through it, for example by postResult, runs on the main thread.
        new Thread(new ServerResponseTask(this, listener, url, new Handler(Looper.getMainLooper()))).start();
    }
}
