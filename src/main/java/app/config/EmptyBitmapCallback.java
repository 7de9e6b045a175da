package app.config;

import android.content.Context;
import android.graphics.Bitmap;

import app.net.request.BitmapObserver;

/**
 * Ignores every result. The Object overload still throws ClassCastException for a non-Bitmap.
 */
public final class EmptyBitmapCallback extends BitmapObserver {
    public EmptyBitmapCallback(Context context, Boolean isSilence) {
        super(context, isSilence);
    }

    // Not an override: the decompiler's bridge of onSuccess(Bitmap), renamed (it clashed by erasure).
    public void onSuccessObject(Object result) {
        Bitmap bmp = (Bitmap) result;
    }

    @Override
    public void onSuccess(Bitmap bmp) {

    }

    @Override
    public void onFailure(Throwable throwable, String msg) {

    }
}
