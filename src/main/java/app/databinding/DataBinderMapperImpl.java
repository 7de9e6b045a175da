/*
 * Maps a layout resource id and its inflated root view to the binding object for that layout.
 * getDataBinder looks the id up in INTERNAL_LAYOUT_ID_LOOKUP to get a small local index and
 * rejects an untagged view. It then switches on the index and compares the view's tag with the one
 * string that layout carries before calling the binding's (DataBindingComponent, View)
 * constructor. Each layout needs a constant, a lookup entry and a case, and all three must agree.
 * The array overload and collectDependencies supply no bindings and no other mappers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.lb.timecountdown.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a layout resource id plus its inflated root view into the matching binding object. The
 * root view's tag must name that same layout, otherwise an exception is thrown; ids not listed
 * return null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Indices start at 1 because SparseIntArray.get returns 0 for a key it does not hold, so 0 has
     * to stay free to mean "this layout id is not handled here".
     */
    private static final int LAYOUT_ACTIVITYABOUT = 1;

    /**
     * Each constant is read twice in this class: as a value in the static block and as a case
     * label in the switch. Two constants with the same value would be rejected as duplicate case
     * labels.
     */
    private static final int LAYOUT_ACTIVITYCASHIER = 2;

    private static final int LAYOUT_ACTIVITYCOMPONENTSTYLE = 3;

    private static final int LAYOUT_ACTIVITYEVENTDETAILS = 4;

    private static final int LAYOUT_ACTIVITYEVENTLOCK = 5;

    private static final int LAYOUT_ACTIVITYEVENTSETTING = 6;

    private static final int LAYOUT_ACTIVITYEVENTUISETTING = 7;

    private static final int LAYOUT_ACTIVITYEVENTWIDGETCONFIG = 8;

    private static final int LAYOUT_ACTIVITYFOCUSMODE = 9;

    private static final int LAYOUT_ACTIVITYFOCUSMODELIST = 10;

    private static final int LAYOUT_ACTIVITYGUIDE = 11;

    private static final int LAYOUT_ACTIVITYLAUNCH = 12;

    private static final int LAYOUT_ACTIVITYLOGIN = 13;

    private static final int LAYOUT_ACTIVITYMAIN = 14;

    private static final int LAYOUT_ACTIVITYMAINMENU = 15;

    private static final int LAYOUT_ACTIVITYMAINSETTING = 16;

    private static final int LAYOUT_ACTIVITYMAINSORT = 17;

    private static final int LAYOUT_ACTIVITYME = 18;

    private static final int LAYOUT_ACTIVITYTEST = 19;

    /**
     * Indices 20 to 26 are the adapter row layouts. Among them are the focus page, background and
     * style rows whose bindings are defined in this package.
     */
    private static final int LAYOUT_ADAPTERCOMPONENTCOLOR = 20;

    private static final int LAYOUT_ADAPTEREVENTITEM = 21;

    private static final int LAYOUT_ADAPTEREVENTSETITEM = 22;

    private static final int LAYOUT_ADAPTERFOCUSLISTITEM = 23;

    private static final int LAYOUT_ADAPTERFOCUSPAGEITEM = 24;

    private static final int LAYOUT_ADAPTERRESBGITEM = 25;

    private static final int LAYOUT_ADAPTERSTYLEBGITEM = 26;

    private static final int LAYOUT_COMMONWHITETITLEBARLAYOUT = 27;

    private static final int LAYOUT_DIALOGCOMMONCONFIRMCANEL = 28;

    private static final int LAYOUT_INCLUDEBG = 29;

    private static final int LAYOUT_ITEMCARDFONTCOLOR = 30;

    private static final int LAYOUT_ITEMCARDFONTSTYLE = 31;

    private static final int LAYOUT_ITEMCARDRESBG = 32;

    private static final int LAYOUT_ITEMCHANGESKIN = 33;

    private static final int LAYOUT_ITEMSWIPELABEL = 34;

    /**
     * The lookup is created with room for 35 entries, one per index up to here; it grows for the
     * next. Adding a layout takes a new constant, a put in the static block and a case in the
     * switch, or the new id returns null.
     */
    private static final int LAYOUT_ITEMTX = 35;

    /**
     * Placed after LAYOUT_ITEMTX rather than in name order, and its case is the last in the
     * switch. The next free index is 37.
     */
    private static final int LAYOUT_ACTIVITYH5 = 36;

    // Maps layout resource ids to the local layout indices above.
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

    static {
        // Keys are layout resource ids and values are the indices above. Each key has to be paired
        // with the index whose case checks that same layout's tag. A wrong pairing sends the view
        // into another layout's case, where the tag comparison fails and IllegalArgumentException
        // is thrown.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
        // Keyed by an integer literal rather than an R.layout field. Only a layoutId equal to that
        // literal reaches the activity_cashier case and its tag check.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131361822, LAYOUT_ACTIVITYCASHIER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_component_style, LAYOUT_ACTIVITYCOMPONENTSTYLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_details, LAYOUT_ACTIVITYEVENTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_lock, LAYOUT_ACTIVITYEVENTLOCK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_setting, LAYOUT_ACTIVITYEVENTSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_ui_setting, LAYOUT_ACTIVITYEVENTUISETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_widget_config, LAYOUT_ACTIVITYEVENTWIDGETCONFIG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_focus_mode, LAYOUT_ACTIVITYFOCUSMODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_focus_mode_list, LAYOUT_ACTIVITYFOCUSMODELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launch, LAYOUT_ACTIVITYLAUNCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_menu, LAYOUT_ACTIVITYMAINMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_setting, LAYOUT_ACTIVITYMAINSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_sort, LAYOUT_ACTIVITYMAINSORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_me, LAYOUT_ACTIVITYME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_component_color, LAYOUT_ADAPTERCOMPONENTCOLOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_event_item, LAYOUT_ADAPTEREVENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_event_set_item, LAYOUT_ADAPTEREVENTSETITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_focus_list_item, LAYOUT_ADAPTERFOCUSLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_focus_page_item, LAYOUT_ADAPTERFOCUSPAGEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_res_bg_item, LAYOUT_ADAPTERRESBGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_style_bg_item, LAYOUT_ADAPTERSTYLEBGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_white_title_bar_layout, LAYOUT_COMMONWHITETITLEBARLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_confirm_canel, LAYOUT_DIALOGCOMMONCONFIRMCANEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_bg, LAYOUT_INCLUDEBG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_font_color, LAYOUT_ITEMCARDFONTCOLOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_font_style, LAYOUT_ITEMCARDFONTSTYLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_res_bg, LAYOUT_ITEMCARDRESBG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_change_skin, LAYOUT_ITEMCHANGESKIN);
        // Also keyed by a literal. Only a layoutId equal to it reaches the item_swipe_label case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131361897, LAYOUT_ITEMSWIPELABEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tx, LAYOUT_ITEMTX);
        // This is the last of 36 entries. SparseIntArray.put replaces the value for a key already
        // present, so a repeated layout id would keep only its last index.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_h5, LAYOUT_ACTIVITYH5);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An id missing from the table yields 0, which skips the tag check and the switch, so the
        // method returns null without touching the view.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read once and compared in the case below. It must equal the exact string
            // given there. Any other value, including the tag of a different layout, throws before
            // a binding constructor sees the view.
            final Object tag = view.getTag();
            if(tag == null) {
                // A missing tag is rejected for every handled id before the switch, with a
                // RuntimeException rather than the IllegalArgumentException the cases throw for a
                // wrong tag.
                throw new RuntimeException("view must have a tag");
            }
            // Every index from 1 to 36 has a case, and each case either returns a binding or
            // throws, so the null at the end is reached only for ids absent from the table.
            switch(localizedLayoutId) {
                // Every case follows one pattern. It compares the tag to "layout/<name>_0", builds
                // that layout's binding on a match, and otherwise throws with the layout name and
                // the tag it received.
                case  LAYOUT_ACTIVITYABOUT: {
                    if ("layout/activity_about_0".equals(tag)) {
                        return new ActivityAboutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCASHIER: {
                    if ("layout/activity_cashier_0".equals(tag)) {
                        // ActivityCashierBinding is built directly, with no Impl suffix. Whatever
                        // class a case names must offer a public (DataBindingComponent, View)
                        // constructor.
                        return new ActivityCashierBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cashier is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCOMPONENTSTYLE: {
                    if ("layout/activity_component_style_0".equals(tag)) {
                        return new ActivityComponentStyleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_component_style is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEVENTDETAILS: {
                    if ("layout/activity_event_details_0".equals(tag)) {
                        return new ActivityEventDetailsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_event_details is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEVENTLOCK: {
                    if ("layout/activity_event_lock_0".equals(tag)) {
                        return new ActivityEventLockBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_event_lock is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEVENTSETTING: {
                    if ("layout/activity_event_setting_0".equals(tag)) {
                        return new ActivityEventSettingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_event_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEVENTUISETTING: {
                    if ("layout/activity_event_ui_setting_0".equals(tag)) {
                        return new ActivityEventUiSettingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_event_ui_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEVENTWIDGETCONFIG: {
                    if ("layout/activity_event_widget_config_0".equals(tag)) {
                        return new ActivityEventWidgetConfigBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_event_widget_config is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFOCUSMODE: {
                    if ("layout/activity_focus_mode_0".equals(tag)) {
                        return new ActivityFocusModeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_focus_mode is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFOCUSMODELIST: {
                    if ("layout/activity_focus_mode_list_0".equals(tag)) {
                        return new ActivityFocusModeListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_focus_mode_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGUIDE: {
                    if ("layout/activity_guide_0".equals(tag)) {
                        return new ActivityGuideBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLAUNCH: {
                    if ("layout/activity_launch_0".equals(tag)) {
                        return new ActivityLaunchBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        // activity_login, activity_main and activity_about build Impl classes,
                        // while most neighbouring layouts build classes without that suffix. The
                        // case fixes the class; the tag only decides pass or throw.
                        return new ActivityLoginBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAINMENU: {
                    if ("layout/activity_main_menu_0".equals(tag)) {
                        return new ActivityMainMenuBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main_menu is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAINSETTING: {
                    // The activity_main_setting tag yields an ActivityMainSettingBindingImpl, and
                    // activity_main_sort below yields ActivityMainSortBindingImpl.
                    if ("layout/activity_main_setting_0".equals(tag)) {
                        return new ActivityMainSettingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAINSORT: {
                    if ("layout/activity_main_sort_0".equals(tag)) {
                        return new ActivityMainSortBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main_sort is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYME: {
                    if ("layout/activity_me_0".equals(tag)) {
                        return new ActivityMeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_me is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTEST: {
                    if ("layout/activity_test_0".equals(tag)) {
                        return new ActivityTestBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERCOMPONENTCOLOR: {
                    if ("layout/adapter_component_color_0".equals(tag)) {
                        return new AdapterComponentColorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_component_color is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTEREVENTITEM: {
                    if ("layout/adapter_event_item_0".equals(tag)) {
                        return new AdapterEventItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_event_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTEREVENTSETITEM: {
                    if ("layout/adapter_event_set_item_0".equals(tag)) {
                        return new AdapterEventSetItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_event_set_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERFOCUSLISTITEM: {
                    if ("layout/adapter_focus_list_item_0".equals(tag)) {
                        return new AdapterFocusListItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_focus_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERFOCUSPAGEITEM: {
                    if ("layout/adapter_focus_page_item_0".equals(tag)) {
                        // AdapterFocusPageItemBinding's constructor maps two slots and ends with
                        // invalidateAll, so the returned binding already has a rebind pending.
                        return new AdapterFocusPageItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_focus_page_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERRESBGITEM: {
                    if ("layout/adapter_res_bg_item_0".equals(tag)) {
                        // AdapterResBgItemBinding also finishes with invalidateAll, so the tile is
                        // returned with its full-rebind bit set.
                        return new AdapterResBgItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_res_bg_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERSTYLEBGITEM: {
                    if ("layout/adapter_style_bg_item_0".equals(tag)) {
                        // The style row's constructor maps six slots, three of them included card
                        // layouts, so this one call returns a row together with its three child
                        // bindings.
                        return new AdapterStyleBgItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_style_bg_item is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMONWHITETITLEBARLAYOUT: {
                    if ("layout/common_white_title_bar_layout_0".equals(tag)) {
                        // The title bar binding starts with a full rebind pending. Until
                        // setClickHandler receives a non-null handler, its back and action views
                        // have no click listener.
                        return new CommonWhiteTitleBarLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for common_white_title_bar_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCOMMONCONFIRMCANEL: {
                    if ("layout/dialog_common_confirm_canel_0".equals(tag)) {
                        // The tag string matches the layout name exactly as spelled. The
                        // comparison is plain String.equals, with no normalization.
                        return new DialogCommonConfirmCanelBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_common_confirm_canel is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEBG: {
                    if ("layout/include_bg_0".equals(tag)) {
                        return new IncludeBgBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_bg is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCARDFONTCOLOR: {
                    if ("layout/item_card_font_color_0".equals(tag)) {
                        // The three item_card cases are the layouts that adapter_style_bg_item
                        // includes under its container.
                        return new ItemCardFontColorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_card_font_color is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCARDFONTSTYLE: {
                    if ("layout/item_card_font_style_0".equals(tag)) {
                        return new ItemCardFontStyleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_card_font_style is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCARDRESBG: {
                    if ("layout/item_card_res_bg_0".equals(tag)) {
                        return new ItemCardResBgBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_card_res_bg is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCHANGESKIN: {
                    if ("layout/item_change_skin_0".equals(tag)) {
                        return new ItemChangeSkinBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_change_skin is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSWIPELABEL: {
                    if ("layout/item_swipe_label_0".equals(tag)) {
                        return new ItemSwipeLabelBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_swipe_label is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTX: {
                    if ("layout/item_tx_0".equals(tag)) {
                        // ItemTxBinding and ActivityH5Binding are the last two cases, for indices
                        // 35 and 36, in the same order as the static block.
                        return new ItemTxBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tx is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYH5: {
                    if ("layout/activity_h5_0".equals(tag)) {
                        return new ActivityH5Binding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_h5 is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before the lookup, so views[0] is only read when at
        // least one view exists.
        if(views == null || views.length == 0) {
            return null;
        }
        // Only the first view's tag is examined here. For an id in the table, a missing tag
        // throws, just as in the single-view method.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // The lookup and the untagged check match the single-view method. A present tag of any
        // value is never compared to anything.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Both a tagged handled id and an unhandled id end here. This overload never builds a
        // binding, whatever views it gets.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new single-entry list is built on each call, so one caller changing it does not affect
        // another.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        return result;
    }
}
