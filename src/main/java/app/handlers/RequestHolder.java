/*
 * Immutable: every field is final and set once by the constructor, so one instance carries a
 * request's owner, busy dialog, account and credential unchanged.
 */
package app.handlers;

import androidx.appcompat.app.AlertDialog;

/** A login or user request: the screen's holder, its busy dialog and the account it sends. */
public final class RequestHolder {
    public final Object owner;
    public final AlertDialog dialog;
    public final String account;
    public final String credential;

    public RequestHolder(Object owner, AlertDialog dialog, String account, String credential) {
        this.owner = owner;
        this.dialog = dialog;
        this.account = account;
        this.credential = credential;
    }
}
