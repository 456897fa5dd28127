package bom.library.sav.file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class SavFileTest {

    /** Builds a small save: header, custom versions, then the properties and "None". */
    public static byte[] save(int saveGameVersion) {
        Writer w = new Writer();
        w.raw("GVAS".getBytes(StandardCharsets.US_ASCII));
        w.i32(saveGameVersion);
        w.i32(522);
        if (saveGameVersion >= 3) w.i32(1009);
        w.i16(4);
        w.i16(27);
        w.i16(2);
        w.i32(18527);
        w.str("++UE4+Release-4.27");
        w.i32(3);
        w.i32(1);
        w.raw(new byte[16]);
        w.i32(7);
        w.str("/Script/ShadowTrackerExtra.SaveGame");
        w.str("Fps");
        w.str("IntProperty");
        w.i32(4);
        w.i32(0);
        w.raw(new byte[]{0});
        w.i32(2);
        w.str("Settings");
        w.str("StructProperty");
        w.i32(6);
        w.i32(0);
        w.str("Vector");
        w.raw(new byte[16]);
        w.raw(new byte[]{0});
        w.raw(new byte[]{1, 2, 3, 4, 5, 6});
        w.str("Enabled");
        w.str("BoolProperty");
        w.i32(0);
        w.i32(0);
        w.raw(new byte[]{1});
        w.raw(new byte[]{0});
        w.str("Sens");
        w.str("FloatProperty");
        w.i32(4);
        w.i32(0);
        w.raw(new byte[]{1});
        w.raw(new byte[16]);
        w.f32(1.5f);
        w.str("None");
        w.i32(0);
        return w.out.toByteArray();
    }

    public static File write(byte[] data) throws Exception {
        File file = File.createTempFile("save", ".sav");
        Files.write(file.toPath(), data);
        return file;
    }

    @Test
    public void changesIntAndFloatAndKeepsEveryOtherByte() throws Exception {
        byte[] original = save(2);
        Data.Gvas gvas = SavFile.readToObject(write(original).getPath());
        assertEquals(1.5f, SavFile.readFloats(gvas).get("Sens"), 0f);
        assertTrue(SavFile.modifyInt(gvas, "Fps", 5));
        assertTrue(SavFile.modifyFloat(gvas, "Sens", 1.2f));
        byte[] written = SavFile.writeObject(gvas);
        assertEquals(original.length, written.length);
        int changed = 0;
        for (int i = 0; i < original.length; i++) {
            if (original[i] != written[i]) changed++;
        }
        assertTrue(changed > 0 && changed <= 8);
        Data.Gvas again = SavFile.readToObject(write(written).getPath());
        assertEquals(1.2f, SavFile.readFloats(again).get("Sens"), 0f);
        int fps = ByteBuffer.wrap(written).order(ByteOrder.LITTLE_ENDIAN).getInt(again.properties.get(0).valueOffset);
        assertEquals(5, fps);
    }

    @Test
    public void missingOrMistypedNamesChangeNothing() throws Exception {
        byte[] original = save(3);
        Data.Gvas gvas = SavFile.readToObject(write(original).getPath());
        assertFalse(SavFile.modifyInt(gvas, "Sens", 5));
        assertFalse(SavFile.modifyFloat(gvas, "Missing", 2f));
        assertArrayEquals(original, SavFile.writeObject(gvas));
        assertEquals(4, gvas.properties.size());
    }

    @Test
    public void aFileThatIsNotASaveGivesNull() throws Exception {
        assertNull(SavFile.readToObject(write("not a save".getBytes(StandardCharsets.US_ASCII)).getPath()));
        assertNull(SavFile.readToObject(write(new byte[0]).getPath()));
    }

    static final class Writer {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();

        void raw(byte[] bytes) {
            out.write(bytes, 0, bytes.length);
        }

        void i32(int v) {
            raw(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(v).array());
        }

        void i16(int v) {
            raw(ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort((short) v).array());
        }

        void f32(float v) {
            raw(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(v).array());
        }

        void str(String s) {
            byte[] b = (s + "\0").getBytes(StandardCharsets.ISO_8859_1);
            i32(b.length);
            raw(b);
        }
    }
}
