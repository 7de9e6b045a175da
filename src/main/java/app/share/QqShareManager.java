/*
 * Lazily creates the single QQ SDK Tencent object for the process. Construction happens inside
 * getInstance, so IApplication.instance must already be set when it is first called.
 */
package app.share;

import com.lb.timecountdown.application.IApplication;

import com.tencent.tauth.Tencent;

public class QqShareManager {
    public final Tencent tencent;
    public static QqShareManager instance = null;

    public QqShareManager() {
        // Built with the application object, so the instance holds no Activity.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", IApplication.instance);
    }

    public static QqShareManager getInstance() {
        if (instance == null) {
            synchronized (QqShareManager.class) {
                if (instance == null) {
                    instance = new QqShareManager();
                }
            }
        }
        return instance;
    }
}
