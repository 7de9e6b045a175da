/*
 * Tests ComponentStyleAdapter and the colour grid of the component style screen. The first test
 * attaches the adapter to a RecyclerView and records every range notification, to show that edits
 * to adapter.items are reported with exact positions. It also shows that nothing is reported once
 * the adapter is detached. The second test inflates and binds one row directly, checking that the
 * row's type picks which of three included sub-rows is visible. The third test starts
 * ComponentStyleActivity and checks that its recycler holds a ComponentColorAdapter.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.ComponentColorAdapter;
import app.ad.model.ComponentStyle;
import app.ad.model.ComponentStyleAdapter;
import app.databinding.AdapterStyleBgItemBinding;
import com.lb.timecountdown.Component.ComponentStyleActivity;
import com.lb.timecountdown.app.ScreenTestSupport;
import com.lb.timecountdown.bean.ComponentColorBean;

/** Through the style page's own adapter, ComponentStyleAdapter. */
@RunWith(RobolectricTestRunner.class)
public class BindingListAdapterTest {

    /**
     * Builds a style that has only its type set, which is all the adapter needs to choose a
     * sub-row.
     */
    private static ComponentStyle style(int type) {
        ComponentStyle style = new ComponentStyle();
        style.type = type;
        return style;
    }

    /** List changes reach the adapter as range notifications while it is attached, and not after. */
    @Test
    public void listChangesReachAttachedAdapter() {
        ComponentStyleAdapter adapter = new ComponentStyleAdapter(RuntimeEnvironment.getApplication());
        RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        recyclerView.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        recyclerView.setAdapter(adapter);
        final List<String> events = new ArrayList<>();
        // Each notification is recorded as text, so the whole sequence can be compared in one
        // assert.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                events.add("inserted " + start + "," + count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                events.add("removed " + start + "," + count);
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                events.add("changed " + start + "," + count);
            }
        });
        // Adding two items to an empty list gives one insert of 2 at 0, and the next add gives an
        // insert of 1 at 2.
        adapter.items.addAll(Arrays.asList(style(0), style(2)));
        adapter.items.add(style(3));
        // Replacing index 1 is reported as a change of one item, not as a remove followed by an
        // insert.
        adapter.items.set(1, style(4));
        // Clearing three items gives one removal of 3 at 0.
        adapter.items.clear();
        recyclerView.setAdapter(null);
        // Nothing is recorded after setAdapter(null), so the expected list ends with the clear.
        adapter.items.add(style(0));
        assertEquals(Arrays.asList("inserted 0,2", "inserted 2,1", "changed 1,1", "removed 0,3"), events);
    }

    /** A row is inflated through DataBindingUtil and shows the sub-row of its style type. */
    @Test
    public void rowShowsTheIncludeOfItsType() {
        ComponentStyleAdapter adapter = new ComponentStyleAdapter(RuntimeEnvironment.getApplication());
        adapter.items.add(style(2));
        adapter.items.add(style(3));
        // The parent is a plain FrameLayout and the view type is 0; the row chosen depends on the
        // bound item, not on this type.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // Binds position 1, the item of type 3.
        adapter.onBindViewHolder(holder, 1);
        AdapterStyleBgItemBinding binding = androidx.databinding.DataBindingUtil.getBinding(holder.itemView);
        // The bound style is handed by reference to the font-style include, which is the only one
        // of the three left visible for type 3.
        assertSame(adapter.items.get(1), binding.fontStyleBinding.bgViewModel);
        assertEquals(View.VISIBLE, binding.fontStyleBinding.getRoot().getVisibility());
        assertEquals(View.GONE, binding.fontColorBinding.getRoot().getVisibility());
        assertEquals(View.GONE, binding.resBgBinding.getRoot().getVisibility());
    }

    /** The component style screen's colour grid gets its adapter, which holds the colours it is given. */
    @Test
    public void theColourGridHasItsAdapterWithTheGivenColours() {
        ScreenTestSupport.bindTimeService();
        // TimeService is bound first, because the screen binds it during setup.
        ComponentStyleActivity screen = Robolectric.buildActivity(ComponentStyleActivity.class).setup().get();
        assertTrue(screen.binding.recyclerView.getAdapter() instanceof ComponentColorAdapter);
        // The adapter is built directly, so its item count is simply the size of the list it was
        // given.
        ComponentColorAdapter adapter = new ComponentColorAdapter(screen,
                Arrays.asList(new ComponentColorBean("#FF0000"), new ComponentColorBean("#00FF00")));
        assertEquals(2, adapter.getItemCount());
    }
}
