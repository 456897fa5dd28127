/*
 * A mutable holder of a notice's strings plus an int type, unset until assigned.
 */
package model;

public final class NoticeItem {
    public String title;
    public String content;
    public String date;
    public String author;
    public int type;
    public String url;
}
