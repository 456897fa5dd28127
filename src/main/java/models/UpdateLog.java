/*
 * Holds one update entry's version, content and date as plain strings.
 */
package models;

public final class UpdateLog {
    public String version;
    public String content;
    public String date;
}
