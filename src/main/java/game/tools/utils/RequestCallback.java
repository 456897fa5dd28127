/*
 * Two-way callback with separate cancel and confirm outcomes.
 */
package game.tools.utils;

public interface RequestCallback {
    void onCancel();

    void onConfirm();
}
