package app.share;

import com.lb.timecountdown.application.IApplication;

import d.n.c.c_2;

/**
 * Created once on first use; the constructor needs IApplication.instance to be set already.
 */
public class QqShareManager {
    public final c_2 tencent;
    public static QqShareManager instance = null;

    public QqShareManager() {
        tencent = c_2.a("YOUR_QQ_APP_ID", IApplication.instance);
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
