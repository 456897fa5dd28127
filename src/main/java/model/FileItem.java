/*
 * Holds one mutable path string and nothing else.
 */
package model;

public final class FileItem {
    public String path;
}
