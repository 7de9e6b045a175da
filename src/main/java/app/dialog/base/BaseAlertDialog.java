/*
 * Abstract dialog base whose subclasses supply cancel, confirm and dismiss handling; cancelable
 * starts true.
 */
package app.dialog.base;

import android.content.DialogInterface;

public abstract class BaseAlertDialog implements DialogCallback, DialogInterface.OnDismissListener {

    public boolean cancelable = true;
}
