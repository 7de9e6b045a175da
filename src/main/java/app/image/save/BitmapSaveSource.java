package app.image.save;

import android.graphics.Bitmap;

import com.lb.timecountdown.base.activity.BaseActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emits one watermarked copy of bitmap, then completes. makeWatermark runs inside subscribe, and any
 * exception it throws propagates from there.
 */
public class BitmapSaveSource implements ObservableOnSubscribe<Bitmap> {
    public final BaseActivity activity;
    public final Bitmap bitmap;

    public BitmapSaveSource(BaseActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
        Bitmap shareImage = BaseActivity.makeWatermark(activity, bitmap);
        emitter.onNext(shareImage);
        emitter.onComplete();
    }
}
