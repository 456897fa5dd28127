/*
 * An immutable chat line set once in the constructor: its text and sender, whether it is the
 * user's own and whether the sender name is shown.
 */
package models;

public final class ChatMessage {
    public final String text;
    public final String sender;
    public final boolean mine;
    public final boolean showSender;

    public ChatMessage(String text, String sender, boolean mine, boolean showSender) {
        this.text = text;
        this.sender = sender;
        this.mine = mine;
        this.showSender = showSender;
    }
}
