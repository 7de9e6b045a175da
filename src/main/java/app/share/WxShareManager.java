/*
 * Shares images to WeChat through one lazily created IWXAPI. The constructor creates the API with
 * the application object and registers the app id, so both are done before shareImage can run.
 * shareImage wraps the bitmap in a media message and sends it to a chat or to the timeline
 * depending on type.
 */
package app.share;

import android.graphics.Bitmap;

import com.lb.timecountdown.application.IApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxShareManager {
    public final IWXAPI api;
    public static WxShareManager instance = null;

    public WxShareManager() {
        // The third argument turns on signature checking of the app; the same id is then
        // registered.
        api = WXAPIFactory.createWXAPI(IApplication.instance, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
    }

    public static WxShareManager getInstance() {
        if (instance == null) {
            synchronized (WxShareManager.class) {
                if (instance == null) {
                    instance = new WxShareManager();
                }
            }
        }
        return instance;
    }

    /**
     * 分享图片 到 微信
     *
     * @param type     1 分享到好友，2 分享到朋友圈
     */
    public void shareImage(Bitmap shareImg, int type) {
        // The full bitmap is wrapped as is, with no scaling and no thumbnail.
        WXImageObject imageObject = new WXImageObject(shareImg);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        //生成请求对象
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //唯一标识
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        // Type 1 targets a chat and type 2 the timeline; any other value leaves scene unset and
        // still sends.
        if (type == 1) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (type == 2) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        api.sendReq(req);
    }
}
