/*
 * Bitmap observer whose success and failure handlers do nothing, for requests whose result is
 * unused; context and isSilence pass straight to BitmapObserver.
 */
package app.config;

import android.content.Context;
import android.graphics.Bitmap;

import app.net.request.BitmapObserver;

public final class EmptyBitmapCallback extends BitmapObserver {
    public EmptyBitmapCallback(Context context, Boolean isSilence) {
        super(context, isSilence);
    }

    @Override
    public void onSuccess(Bitmap bmp) {

    }

    @Override
    public void onFailure(Throwable throwable, String msg) {

    }
}
