/*
 * Checks DataBinderMapperImpl on a bare FrameLayout root under Robolectric. A layout id the mapper
 * has no binder for gives null, and a root tagged for another layout makes it throw.
 */
package app.databinding;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.lb.timecountdown.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingRuntimeTest {

    /** A layout the mapper doesn't list gives no binding; a root without the layout's tag is refused. */
    @Test
    public void unknownLayoutGivesNullAndWrongTagThrows() {
        assertNull(new DataBinderMapperImpl().getDataBinder(null, new FrameLayout(RuntimeEnvironment.getApplication()), R.layout.activity_mipush));
        View wrong = new FrameLayout(RuntimeEnvironment.getApplication());
        // The tag names activity_main, while activity_login is requested below.
        wrong.setTag("layout/activity_main_0");
        try {
            new DataBinderMapperImpl().getDataBinder(null, wrong, R.layout.activity_login);
            // Reached only if no exception was thrown.
            fail();
        } catch (IllegalArgumentException expected) {
            // the tag names another layout
        }
    }
}
