/*
 * Stateless static helpers over Android and JDK calls; the only stored state they touch is the
 * default MMKV store, where updateGroups keeps one chip index for each group key and game id.
 */
package game.tools.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Base64;
import android.widget.Toast;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.tencent.mmkv.MMKV;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MessageUtils {
    private MessageUtils() {
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Opens the link in the app that handles it. */
    public static void openLink(Context context, String url) {
        // Throws ActivityNotFoundException when no installed app handles the URI, and needs a
        // new-task flag when context is not an Activity.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The one-way digest of a password, as lower-case hex. */
    public static String transform(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking with 255 keeps each value in 0..255, so it prints as exactly two digits;
                // e.g. byte -1 gives ff, and the 32 digest bytes make 64 characters.
                builder.append(String.format("%02x", b & 255));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static long getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Seconds since the epoch are this divided by 1000. */
    public static long now() {
        return System.currentTimeMillis();
    }

    /** The key padded with '0' or cut to the 32 characters of an AES-256 key. */
    public static String wrap(String key) {
        // Example: "abc" gets 29 '0's to reach 32, and a 40-character key keeps its first 32; the
        // length counts chars, not encoded bytes.
        StringBuilder builder = new StringBuilder(key);
        while (builder.length() < 32) {
            builder.append('0');
        }
        return builder.substring(0, 32);
    }

    public static String encode(byte[] data) {
        // NO_WRAP keeps the output on one line; decode with DEFAULT also reads such text.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }

    /** Checks in each group the chip saved under its key and the game, or saves the checked one. */
    public static void updateGroups(ChipGroup[] groups, String[] keys, String gameId, boolean restore) {
        MMKV storage = MMKV.defaultMMKV();
        for (int i = 0; i < groups.length; i++) {
            ChipGroup group = groups[i];
            // Groups and keys pair by index, so keys must be at least as long as groups; the game
            // id suffix keeps each game's choices apart.
            String key = keys[i] + gameId;
            if (restore) {
                // A key never saved reads as 0, which checks the first chip; an index outside the
                // children makes getChildAt return null, and that case is skipped.
                Chip chip = (Chip) group.getChildAt(storage.decodeInt(key, 0));
                if (chip != null) {
                    chip.setChecked(true);
                }
            } else {
                // With no chip checked the id is View.NO_ID, findViewById gives null and -1 is
                // stored, which a later restore skips.
                storage.encode(key, group.indexOfChild(group.findViewById(group.getCheckedChipId())));
            }
        }
    }
}
