/*
 * Supplies the drawable resource ids of the compass icons as an array in which an index identifies
 * an icon. The constructor is private, so the class is used only through the static icons().
 */
package com.bumptech.glide;

import bom.game.tools.R;

/** The compass icons: 0 to 21 are single-colour and take the tint, the rest keep their colours. */
public final class CompassIcons {
    private CompassIcons() {
    }

    public static int[] icons() {
        // A new array is built on every call, so a caller can change its own copy without
        // affecting others. There are 29 entries, and index i holds compass_ followed by i as two
        // digits, from 0 to 28.
        return new int[]{
                R.drawable.compass_00,
                R.drawable.compass_01,
                R.drawable.compass_02,
                R.drawable.compass_03,
                R.drawable.compass_04,
                R.drawable.compass_05,
                R.drawable.compass_06,
                R.drawable.compass_07,
                R.drawable.compass_08,
                R.drawable.compass_09,
                R.drawable.compass_10,
                R.drawable.compass_11,
                R.drawable.compass_12,
                R.drawable.compass_13,
                R.drawable.compass_14,
                R.drawable.compass_15,
                R.drawable.compass_16,
                R.drawable.compass_17,
                R.drawable.compass_18,
                R.drawable.compass_19,
                R.drawable.compass_20,
                R.drawable.compass_21,
                R.drawable.compass_22,
                R.drawable.compass_23,
                R.drawable.compass_24,
                R.drawable.compass_25,
                R.drawable.compass_26,
                R.drawable.compass_27,
                R.drawable.compass_28
        };
    }
}
