package app.databinding2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.databinding.LayoutDataBinderMapper;
import app.ui.user.login.LoginViewModel;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingRuntimeTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    private static void runMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** activity_login by its pinned id: a change of an observable reaches its view once the main looper runs. */
    @Test
    public void observableChangeReachesViewAfterMainLooper() {
        LoginBindingBase binding = DataBindingUtil.inflate(inflater, 0x7f0a002f, null, false);
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        LoginViewModel state = new LoginViewModel();
        binding.setLoginState(state);
        runMainLooper();
        assertEquals(View.VISIBLE, binding.loginPanel.getVisibility());
        assertEquals(View.GONE, binding.phonePanel.getVisibility());

        state.phone.set("请输入正确的手机号码");
        state.agreed.set(true);
        LoginBinding impl = (LoginBinding) binding;
        assertEquals("", impl.statusText.getText().toString());
        runMainLooper();
        assertEquals("请输入正确的手机号码", impl.statusText.getText().toString());
        assertEquals(View.VISIBLE, binding.phonePanel.getVisibility());
        assertEquals(View.GONE, binding.loginPanel.getVisibility());
    }

    /** A layout the mapper doesn't list gives no binding; a root without the layout's tag is refused. */
    @Test
    public void unknownLayoutGivesNullAndWrongTagThrows() {
        assertNull(new LayoutDataBinderMapper().getDataBinder(null, new FrameLayout(RuntimeEnvironment.getApplication()), 0x7f0a0035));
        View wrong = new FrameLayout(RuntimeEnvironment.getApplication());
        wrong.setTag("layout/activity_main_0");
        try {
            new LayoutDataBinderMapper().getDataBinder(null, wrong, 0x7f0a002f);
            fail();
        } catch (IllegalArgumentException expected) {
            // the tag names another layout
        }
    }
}
