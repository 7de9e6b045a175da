package app.share;

import d.n.c.b_2;
import d.n.c.d_2;

/**
 * Every callback is empty, so share results, errors and cancels are ignored.
 */
public class ShareListener implements b_2 {
    @Override
    public void a(Object response) {
    }

    @Override
    public void a(d_2 error) {
    }

    @Override
    public void onCancel() {
    }
}
