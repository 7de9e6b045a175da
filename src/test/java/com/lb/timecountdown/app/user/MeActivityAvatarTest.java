/*
 * Follows an avatar change from MeActivity through ImageGridActivity to the stored head path.
 * FakeMediaStore is registered under MediaStore.AUTHORITY, so the picker's image query gets two
 * fixed rows, and read permission is granted so it can load them. Clicking the first grid cell
 * finishes the picker with result 1004. That result is handed back to MeActivity, which must store
 * the first row's path under head_path.
 */
package com.lb.timecountdown.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.lb.timecountdown.app.ScreenTestSupport;
import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.bean.User;
import com.lb.timecountdown.bean.UserInfor;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.util.AdSdkHelper;

/** Changing the avatar: MeActivity -> the image picker stand-in -> the picked path stored. */
@RunWith(RobolectricTestRunner.class)
@Config(application = IApplication.class)
public class MeActivityAvatarTest {

    /** Two MediaStore images, newest first. */
    public static class FakeMediaStore extends ScreenTestSupport.TestProvider {
        /**
         * Ignores selection, arguments and sort order and always returns b.jpg then a.jpg. b.jpg's
         * DATE_ADDED of 2 is above a.jpg's 1, so newest-first matches row order. The cursor takes
         * the caller's projection, and RowBuilder.add by name skips any column not in it.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String name : new String[]{"b.jpg", "a.jpg"}) {
                MatrixCursor.RowBuilder row = cursor.newRow();
                row.add(MediaStore.Images.Media.DISPLAY_NAME, name);
                row.add(MediaStore.Images.Media.DATA, "/sdcard/DCIM/" + name);
                row.add(MediaStore.Images.Media.SIZE, 1024);
                row.add(MediaStore.Images.Media.WIDTH, 64);
                row.add(MediaStore.Images.Media.HEIGHT, 64);
                row.add(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                row.add(MediaStore.Images.Media.DATE_ADDED, name.equals("b.jpg") ? 2 : 1);
            }
            return cursor;
        }
    }

    @Test
    public void aPickedImageBecomesTheAvatar() throws Exception {
        ScreenTestSupport.bindTimeService();
        UserInfor userInfor = new UserInfor();
        // Gives the signed-in user a user number before the screen opens.
        userInfor.setUser_no("u1");
        IApplication.instance.user = new User(User.USER_INFOR, userInfor);
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        shadowOf(IApplication.instance).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
        me.changeHeader(null);
        // changeHeader must start the picker for result; the same intent then builds the picker,
        // so the request codes match.
        ShadowActivity.IntentForResult request = shadowOf(me).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), request.intent.getComponent().getClassName());

        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, request.intent).setup().get();
        // The grid is found by walking the view tree rather than by id.
        final GridView grid = findGrid(picker.getWindow().getDecorView());
        // Polled until both FakeMediaStore rows are in the grid's adapter.
        ScreenTestSupport.waitFor(() -> grid.getAdapter().getCount() == 2);
        // Position 0 is b.jpg, the first row returned, so its path is the one expected at the end.
        grid.performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
        assertEquals(1004, shadowOf(picker).getResultCode());

        // Delivers the picker's result to MeActivity under the original request with code 1004.
        shadowOf(me).receiveResult(request.intent, 1004, shadowOf(picker).getResultIntent());
        assertEquals("/sdcard/DCIM/b.jpg", AdSdkHelper.getValue(me, "head_path", ""));
    }

    /**
     * Depth-first search that returns the first GridView met, or null if the tree holds none.
     */
    private static GridView findGrid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView grid = findGrid(((ViewGroup) view).getChildAt(i));
                if (grid != null) {
                    return grid;
                }
            }
        }
        return null;
    }
}
