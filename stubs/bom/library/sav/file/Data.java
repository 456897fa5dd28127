/*
 * Stand-in for the app maker's own save-file library (bom.library.sav.file), which no registry serves.
 * It keeps only the members the app calls: the parsed save's data, for Unreal Engine GVAS files.
 */
package bom.library.sav.file;

import java.util.ArrayList;
import java.util.List;

public final class Data {
    private Data() {
    }

    /** An Unreal Engine save game: its bytes and where each top-level property's value lies in them. */
    public static final class Gvas {
        final byte[] bytes;
        final List<Property> properties = new ArrayList<>();

        Gvas(byte[] bytes) {
            this.bytes = bytes;
        }
    }

    static final class Property {
        final String name;
        final String type;
        final int valueOffset;

        Property(String name, String type, int valueOffset) {
            this.name = name;
            this.type = type;
            this.valueOffset = valueOffset;
        }
    }
}
