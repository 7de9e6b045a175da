/*
 * Two no-argument hooks that a dialog calls, one on cancel and one on confirm.
 */
package app.dialog.base;

public interface DialogCallback {

    void onCancel();

    void onConfirm();

}
