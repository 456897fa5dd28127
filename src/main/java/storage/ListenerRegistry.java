/*
 * Made only through of, it wraps one File for a path and reports each operation as a boolean
 * instead of throwing. saveAs encodes the text as UTF-8 and passes it to write.
 */
package storage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** A game file at a path: checks, deletes, creates and writes it. */
public final class ListenerRegistry {
    public final File file;

    private ListenerRegistry(String path) {
        this.file = new File(path);
    }

    public static ListenerRegistry of(String path) {
        return new ListenerRegistry(path);
    }

    public String getPath() {
        return file.getPath();
    }

    public boolean exists() {
        return file.exists();
    }

    public boolean isDirectory() {
        return file.isDirectory();
    }

    public boolean delete() {
        // File.delete gives false for a missing file or a non-empty folder.
        return file.delete();
    }

    /** Creates the file empty, with its folders; false when that fails. */
    public boolean create() {
        File parent = file.getParentFile();
        try {
            // Folders are made only when missing, and createNewFile gives false for a file that
            // already exists, so create on an existing file reports false.
            return (parent == null || parent.isDirectory() || parent.mkdirs()) && file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /** Replaces the file's content; false when that fails. */
    public boolean write(byte[] data) {
        // Without append, the stream truncates an existing file; a missing folder makes it throw,
        // which returns false.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public boolean saveAs(String text) {
        return write(text.getBytes(StandardCharsets.UTF_8));
    }
}
