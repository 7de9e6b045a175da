/*
 * Checks the application's start-up by running onCreate again. It should set the static instance
 * and main handler, take the server URL from resources, and restore the saved user and ad switches
 * from stored values. It should also open a database session that really stores and reads rows.
 */
package com.lb.timecountdown.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lb.timecountdown.R;
import com.lb.timecountdown.bean.User;
import com.lb.timecountdown.bean.UserInfor;
import com.lb.timecountdown.db.DBManager;
import com.lb.timecountdown.db.dao.LabelDao;
import com.lb.timecountdown.db.entity.EventLabel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.sync.SyncConfig;
import app.util.AdSdkHelper;
import core.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = IApplication.class)
public class IApplicationTest {

    /**
     * Robolectric creates the application before the test body runs, so values stored afterwards
     * are only read by calling onCreate again. The old helper is closed and the DBManager
     * singleton and session cleared so that the checks see what this onCreate sets up.
     */
    private static IApplication restart() {
        IApplication app = (IApplication) RuntimeEnvironment.getApplication();
        DBManager.mInstance.openHelper.close();
        DBManager.mInstance = null;
        DBManager.daoSession = null;
        app.onCreate();
        return app;
    }

    @Test
    public void startsWithTheServerTheDatabaseAndTheSavedUser() {
        UserInfor infor = new UserInfor();
        infor.user_no = "u1";
        // The saved user goes in as JSON under "userInfor", wrapped in a User of type USER_INFOR;
        // the test expects that type and the user number "u1" back.
        AdSdkHelper.putString("userInfor", AppUtils.toJson(new User(User.USER_INFOR, infor)));
        // A one-element JSON array, so getAdConfigs().get(0) must carry its status "1".
        AdSdkHelper.putString("ad_om_off", "[{\"id\":\"slot\",\"status\":\"1\"}]");
        IApplication app = restart();

        assertSame(app, IApplication.instance);
        assertNotNull(IApplication.mainHandler);
        assertEquals(app.getString(R.string.server_url), SyncConfig.serverUrl);
        assertTrue(SyncConfig.serverUrl.endsWith("/"));
        assertEquals(User.USER_INFOR, app.user.type);
        assertEquals("u1", app.getUserInfor().getUser_no());
        assertEquals("1", app.getAdConfigs().get(0).getStatus());
        // The session that onCreate opens stores on the real database.
        assertNotNull(DBManager.daoSession);
        LabelDao.saveEventLabel(new EventLabel("生活", 1L, 0));
        assertEquals(1L, LabelDao.getByName("生活").getOrder_by());
    }
}
