/*
 * Stand-in for the app maker's own save-file library (bom.library.sav.file), which no registry serves.
 * It keeps only the members the app calls: reading, changing and writing the save, for Unreal Engine GVAS files.
 */
package bom.library.sav.file;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads an Unreal Engine "GVAS" save file, changes int and float properties by name in place and
 * gives the file's bytes back, unchanged but for those values.
 */
public final class SavFile {
    private SavFile() {
    }

    /** The save at the path, or null when the file is not a save game. */
    public static Data.Gvas readToObject(String path) throws IOException {
        byte[] bytes = Files.readAllBytes(Paths.get(path));
        if (bytes.length < 4 || bytes[0] != 'G' || bytes[1] != 'V' || bytes[2] != 'A' || bytes[3] != 'S') {
            return null;
        }
        Data.Gvas gvas = new Data.Gvas(bytes);
        ByteBuffer in = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        in.position(4);
        int saveGameVersion = in.getInt();
        in.getInt(); // UE4 package version
        if (saveGameVersion >= 3) {
            in.getInt(); // UE5 package version
        }
        in.getShort(); // engine major, minor, patch, changelist and branch
        in.getShort();
        in.getShort();
        in.getInt();
        readString(in);
        if (saveGameVersion >= 2) {
            in.getInt(); // custom version format
            int count = in.getInt();
            in.position(in.position() + count * 20);
        }
        readString(in); // save game class
        while (true) {
            String name = readString(in);
            if (name.isEmpty() || name.equals("None")) {
                return gvas;
            }
            String type = readString(in);
            int size = in.getInt();
            in.getInt(); // array index
            switch (type) {
                case "StructProperty":
                    readString(in);
                    in.position(in.position() + 16);
                    break;
                case "BoolProperty":
                    in.get();
                    break;
                case "ByteProperty":
                case "EnumProperty":
                case "ArrayProperty":
                case "SetProperty":
                    readString(in);
                    break;
                case "MapProperty":
                    readString(in);
                    readString(in);
                    break;
                default:
                    break;
            }
            if (in.get() != 0) {
                in.position(in.position() + 16);
            }
            gvas.properties.add(new Data.Property(name, type, in.position()));
            in.position(in.position() + size);
        }
    }

    /** Sets the first int property of that name; a missing name changes nothing. */
    public static boolean modifyInt(Data.Gvas gvas, String name, int value) {
        Data.Property property = find(gvas, name, "IntProperty");
        if (property == null) return false;
        ByteBuffer.wrap(gvas.bytes).order(ByteOrder.LITTLE_ENDIAN).putInt(property.valueOffset, value);
        return true;
    }

    /** Sets the first float property of that name; a missing name changes nothing. */
    public static boolean modifyFloat(Data.Gvas gvas, String name, float value) {
        Data.Property property = find(gvas, name, "FloatProperty");
        if (property == null) return false;
        ByteBuffer.wrap(gvas.bytes).order(ByteOrder.LITTLE_ENDIAN).putFloat(property.valueOffset, value);
        return true;
    }

    /** The save's top-level float properties by name, in file order. */
    public static Map<String, Float> readFloats(Data.Gvas gvas) {
        Map<String, Float> floats = new LinkedHashMap<>();
        ByteBuffer in = ByteBuffer.wrap(gvas.bytes).order(ByteOrder.LITTLE_ENDIAN);
        for (Data.Property property : gvas.properties) {
            if (property.type.equals("FloatProperty")) {
                floats.putIfAbsent(property.name, in.getFloat(property.valueOffset));
            }
        }
        return floats;
    }

    public static byte[] writeObject(Data.Gvas gvas) {
        return gvas.bytes.clone();
    }

    private static Data.Property find(Data.Gvas gvas, String name, String type) {
        for (Data.Property property : gvas.properties) {
            if (property.name.equals(name) && property.type.equals(type)) {
                return property;
            }
        }
        return null;
    }

    /** An FString: a length, then that many Latin-1 bytes or, for a negative length, UTF-16 units, ending in NUL. */
    private static String readString(ByteBuffer in) {
        int length = in.getInt();
        if (length == 0) return "";
        String text;
        if (length > 0) {
            text = new String(in.array(), in.position(), length - 1, StandardCharsets.ISO_8859_1);
            in.position(in.position() + length);
        } else {
            text = new String(in.array(), in.position(), (-length - 1) * 2, StandardCharsets.UTF_16LE);
            in.position(in.position() + -length * 2);
        }
        return text;
    }
}
