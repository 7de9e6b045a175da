/*
 * Maps drawable names to fixed int IDs for the package's Android resources, one public static
 * final int per name, with no methods or state. Callers pass a field to Android APIs that take a
 * drawable ID. Each value is a compile-time constant, so Java copies it into every class that uses
 * it; after a value changes here, those classes must be recompiled or they keep the old number.
 * Most fields are in ascending name order, but a group near the end starts a second sequence, so
 * field order does not match numeric order.
 */
package com.service.moor;

/**
 * Holds only constants, and no field refers to another field. Adding or renaming a field here does
 * not create or rename any drawable that Android can load. A lookup by number must match a value
 * exactly, because nearby fields are not always one apart.
 */
public final class R$drawable {
  /**
   * The first run rises by exactly one per field: 2131099651, then 2131099652, then 2131099653.
   * This holds through abc_vector_test at 2131099736, so within this run a field's value is the
   * run's first value plus the field's position from zero.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131099651;
  
  public static final int abc_action_bar_item_background_material = 2131099652;
  
  public static final int abc_btn_borderless_material = 2131099653;
  
  public static final int abc_btn_check_material = 2131099654;
  
  public static final int abc_btn_check_material_anim = 2131099655;
  
  /**
   * These fields are sorted by name, so the 000 and 015 fields sit next to each other at
   * 2131099656 and 2131099657. The suffix is part of the name, and the values do not come from it.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131099656;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131099657;
  
  public static final int abc_btn_colored_material = 2131099658;
  
  public static final int abc_btn_default_mtrl_shape = 2131099659;
  
  public static final int abc_btn_radio_material = 2131099660;
  
  public static final int abc_btn_radio_material_anim = 2131099661;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131099662;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131099663;
  
  /**
   * The two switch fields are consecutive, 2131099664 and 2131099665, although their suffixes
   * 00001 and 00012 are far apart. Treat each one as its own ID.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131099664;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131099665;
  
  public static final int abc_cab_background_internal_bg = 2131099666;
  
  public static final int abc_cab_background_top_material = 2131099667;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131099668;
  
  public static final int abc_control_background_material = 2131099669;
  
  public static final int abc_dialog_material_background = 2131099670;
  
  public static final int abc_edit_text_material = 2131099671;
  
  public static final int abc_ic_ab_back_material = 2131099672;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131099673;
  
  public static final int abc_ic_clear_material = 2131099674;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131099675;
  
  public static final int abc_ic_go_search_api_material = 2131099676;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131099677;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131099678;
  
  public static final int abc_ic_menu_overflow_material = 2131099679;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131099680;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131099681;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131099682;
  
  public static final int abc_ic_search_api_material = 2131099683;
  
  public static final int abc_ic_star_black_16dp = 2131099684;
  
  public static final int abc_ic_star_black_36dp = 2131099685;
  
  public static final int abc_ic_star_black_48dp = 2131099686;
  
  public static final int abc_ic_star_half_black_16dp = 2131099687;
  
  public static final int abc_ic_star_half_black_36dp = 2131099688;
  
  public static final int abc_ic_star_half_black_48dp = 2131099689;
  
  public static final int abc_ic_voice_search_api_material = 2131099690;
  
  public static final int abc_item_background_holo_dark = 2131099691;
  
  public static final int abc_item_background_holo_light = 2131099692;
  
  public static final int abc_list_divider_material = 2131099693;
  
  public static final int abc_list_divider_mtrl_alpha = 2131099694;
  
  public static final int abc_list_focused_holo = 2131099695;
  
  public static final int abc_list_longpressed_holo = 2131099696;
  
  public static final int abc_list_pressed_holo_dark = 2131099697;
  
  public static final int abc_list_pressed_holo_light = 2131099698;
  
  /**
   * The dark and light fields always come in pairs here, dark first with the lower value. For
   * example, 2131099699 and 2131099700 are the pair for the transition selectors. Code that picks
   * one by theme must name both fields and not add one to the other.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 2131099699;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131099700;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131099701;
  
  public static final int abc_list_selector_disabled_holo_light = 2131099702;
  
  public static final int abc_list_selector_holo_dark = 2131099703;
  
  public static final int abc_list_selector_holo_light = 2131099704;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131099705;
  
  public static final int abc_popup_background_mtrl_mult = 2131099706;
  
  public static final int abc_ratingbar_indicator_material = 2131099707;
  
  public static final int abc_ratingbar_material = 2131099708;
  
  public static final int abc_ratingbar_small_material = 2131099709;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131099710;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131099711;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131099712;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131099713;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131099714;
  
  public static final int abc_seekbar_thumb_material = 2131099715;
  
  public static final int abc_seekbar_tick_mark_material = 2131099716;
  
  public static final int abc_seekbar_track_material = 2131099717;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131099718;
  
  public static final int abc_spinner_textfield_background_material = 2131099719;
  
  public static final int abc_switch_thumb_material = 2131099720;
  
  public static final int abc_switch_track_mtrl_alpha = 2131099721;
  
  public static final int abc_tab_indicator_material = 2131099722;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131099723;
  
  public static final int abc_text_cursor_material = 2131099724;
  
  public static final int abc_text_select_handle_left_mtrl_dark = 2131099725;
  
  public static final int abc_text_select_handle_left_mtrl_light = 2131099726;
  
  public static final int abc_text_select_handle_middle_mtrl_dark = 2131099727;
  
  public static final int abc_text_select_handle_middle_mtrl_light = 2131099728;
  
  public static final int abc_text_select_handle_right_mtrl_dark = 2131099729;
  
  public static final int abc_text_select_handle_right_mtrl_light = 2131099730;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2131099731;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131099732;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131099733;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131099734;
  
  public static final int abc_textfield_search_material = 2131099735;
  
  public static final int abc_vector_test = 2131099736;
  
  /**
   * The values jump from 2131099736 to 2131099748, so the count of fields above this one cannot be
   * used to predict its value.
   */
  public static final int bg_chat_tag_label = 2131099748;
  
  public static final int bg_circle_fe6b6b = 2131099749;
  
  public static final int bg_flow_item = 2131099750;
  
  /**
   * This field steps from 2131099750 to 2131099757, another jump within the sorted names. The
   * three bg_order fields are then consecutive up to 2131099759.
   */
  public static final int bg_order_bg_radis = 2131099757;
  
  public static final int bg_order_button = 2131099758;
  
  public static final int bg_order_button_fill = 2131099759;
  
  /**
   * The checkbox group runs from 2131099760 to 2131099763. The radio group starts at 2131099766,
   * so the two groups are not adjacent.
   */
  public static final int btn_checkbox_checked_mtrl = 2131099760;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131099761;
  
  public static final int btn_checkbox_unchecked_mtrl = 2131099762;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131099763;
  
  public static final int btn_radio_off_mtrl = 2131099766;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 2131099767;
  
  public static final int btn_radio_on_mtrl = 2131099768;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 2131099769;
  
  public static final int chat_unreadcount = 2131099771;
  
  public static final int dialog_background = 2131099782;
  
  /**
   * The emoji fields take consecutive values in string sort order of their names, not in order of
   * the number suffix. emoji_kf_1 is 2131099788 and emoji_kf_10 is 2131099789, while emoji_kf_2 is
   * 2131099799. Adding n-1 to emoji_kf_1 therefore gives the wrong emoji for most n. Index them by
   * naming each field, for example in an array written out in suffix order.
   */
  public static final int emoji_kf_1 = 2131099788;
  
  public static final int emoji_kf_10 = 2131099789;
  
  public static final int emoji_kf_11 = 2131099790;
  
  public static final int emoji_kf_12 = 2131099791;
  
  public static final int emoji_kf_13 = 2131099792;
  
  public static final int emoji_kf_14 = 2131099793;
  
  public static final int emoji_kf_15 = 2131099794;
  
  public static final int emoji_kf_16 = 2131099795;
  
  public static final int emoji_kf_17 = 2131099796;
  
  public static final int emoji_kf_18 = 2131099797;
  
  public static final int emoji_kf_19 = 2131099798;
  
  /**
   * An example of the sort order at work: emoji_kf_2 comes after emoji_kf_19 (2131099798) and
   * takes the next value, 2131099799. It does not sit next to emoji_kf_1.
   */
  public static final int emoji_kf_2 = 2131099799;
  
  public static final int emoji_kf_20 = 2131099800;
  
  public static final int emoji_kf_21 = 2131099801;
  
  public static final int emoji_kf_22 = 2131099802;
  
  public static final int emoji_kf_23 = 2131099803;
  
  public static final int emoji_kf_24 = 2131099804;
  
  public static final int emoji_kf_25 = 2131099805;
  
  public static final int emoji_kf_26 = 2131099806;
  
  public static final int emoji_kf_27 = 2131099807;
  
  public static final int emoji_kf_28 = 2131099808;
  
  public static final int emoji_kf_29 = 2131099809;
  
  /**
   * emoji_kf_3 is 2131099810, one above emoji_kf_29. The same pattern repeats for 4 through 9.
   */
  public static final int emoji_kf_3 = 2131099810;
  
  public static final int emoji_kf_30 = 2131099811;
  
  public static final int emoji_kf_31 = 2131099812;
  
  public static final int emoji_kf_32 = 2131099813;
  
  public static final int emoji_kf_33 = 2131099814;
  
  public static final int emoji_kf_34 = 2131099815;
  
  public static final int emoji_kf_35 = 2131099816;
  
  public static final int emoji_kf_36 = 2131099817;
  
  public static final int emoji_kf_37 = 2131099818;
  
  public static final int emoji_kf_38 = 2131099819;
  
  public static final int emoji_kf_39 = 2131099820;
  
  public static final int emoji_kf_4 = 2131099821;
  
  public static final int emoji_kf_40 = 2131099822;
  
  public static final int emoji_kf_5 = 2131099823;
  
  public static final int emoji_kf_6 = 2131099824;
  
  public static final int emoji_kf_7 = 2131099825;
  
  public static final int emoji_kf_8 = 2131099826;
  
  /**
   * emoji_kf_9 is 2131099827, the highest value among the 40 emoji fields. The emoji range is
   * therefore 2131099788 to 2131099827, and every value in it belongs to an emoji field.
   */
  public static final int emoji_kf_9 = 2131099827;
  
  /**
   * The values jump here from 2131099827 to 2131099912, so a range check that covers only the
   * emoji span does not reach the icon fields.
   */
  public static final int icon_back = 2131099912;
  
  public static final int icon_checkmore = 2131099913;
  
  public static final int icon_common_problem_group_close = 2131099914;
  
  public static final int icon_common_problem_group_open = 2131099915;
  
  public static final int icon_common_problem_search_close = 2131099916;
  
  /**
   * The name is spelled cpmmon, unlike the neighbouring common fields. Code must use that spelling
   * as it stands.
   */
  public static final int icon_cpmmon_problem_child = 2131099917;
  
  public static final int icon_shop_close = 2131099918;
  
  /**
   * After icon_shop_close at 2131099918, this run resumes at 2131099921. The skipped values
   * 2131099919 and 2131099922 to 2131099926 belong to fields declared near the end of the class.
   */
  public static final int kf_ask_like_icon_liked = 2131099921;
  
  public static final int kf_chat_camera_f = 2131099927;
  
  public static final int kf_chat_camera_t = 2131099928;
  
  public static final int kf_chat_file_download = 2131099930;
  
  public static final int kf_chat_file_icon = 2131099931;
  
  public static final int kf_chat_file_icon_from = 2131099932;
  
  public static final int kf_chat_send_btn_selector = 2131099933;
  
  public static final int kf_chat_tips_bg = 2131099934;
  
  public static final int kf_chat_unreadcount = 2131099935;
  
  public static final int kf_chatfrom_voice_playing = 2131099937;
  
  public static final int kf_chatting_setmode_keyboard_btn = 2131099941;
  
  public static final int kf_chatting_setmode_keyboard_btn_normal = 2131099942;
  
  public static final int kf_chatting_setmode_keyboard_btn_pressed = 2131099943;
  
  public static final int kf_chatto_bg_normal2 = 2131099945;
  
  public static final int kf_chatto_voice_playing = 2131099946;
  
  public static final int kf_coner_bg = 2131099950;
  
  public static final int kf_dialog_loading_bg = 2131099953;
  
  public static final int kf_face_del_ico_dafeult = 2131099954;
  
  public static final int kf_face_del_ico_pressed = 2131099955;
  
  public static final int kf_ic_arrow_left = 2131099959;
  
  public static final int kf_ic_cycle = 2131099960;
  
  public static final int kf_ic_get_app_grey600_36dp = 2131099961;
  
  public static final int kf_icon_chat_emoji_checked = 2131099963;
  
  public static final int kf_icon_chat_emoji_normal = 2131099964;
  
  public static final int kf_icon_chat_photo = 2131099967;
  
  public static final int kf_icon_chat_vedio = 2131099970;
  
  public static final int kf_icon_chat_voice = 2131099971;
  
  public static final int kf_icon_chattype_add = 2131099972;
  
  public static final int kf_icon_main_button = 2131099973;
  
  public static final int kf_investigate_cancel_btn = 2131099977;
  
  public static final int kf_investigate_edittext = 2131099978;
  
  public static final int kf_investigate_ok_btn = 2131099979;
  
  public static final int kf_investigate_select = 2131099980;
  
  public static final int kf_investigate_unselect = 2131099981;
  
  public static final int kf_item_viewpager = 2131099982;
  
  public static final int kf_main_background = 2131099983;
  
  public static final int kf_offlinedialog_et_bg = 2131099984;
  
  public static final int kf_selector_firstmine_text_color = 2131099992;
  
  public static final int kf_selector_select_my_labels = 2131099993;
  
  /**
   * kf_v1 to kf_v7 each have a single-digit suffix, so their name order and suffix order agree.
   * Their values run from 2131099994 to 2131100000, one apart.
   */
  public static final int kf_v1 = 2131099994;
  
  public static final int kf_v2 = 2131099995;
  
  public static final int kf_v3 = 2131099996;
  
  public static final int kf_v4 = 2131099997;
  
  public static final int kf_v5 = 2131099998;
  
  public static final int kf_v6 = 2131099999;
  
  public static final int kf_v7 = 2131100000;
  
  /**
   * Each anim field is followed by its _left field at the next value, for example 2131100001 and
   * 2131100002. Every left frame is therefore one above its non-left frame.
   */
  public static final int kf_v_anim1 = 2131100001;
  
  public static final int kf_v_anim1_left = 2131100002;
  
  public static final int kf_v_anim2 = 2131100003;
  
  public static final int kf_v_anim2_left = 2131100004;
  
  public static final int kf_v_anim3 = 2131100005;
  
  public static final int kf_v_anim3_left = 2131100006;
  
  public static final int kf_voice_to_short = 2131100007;
  
  /**
   * The values jump from kf_voice_to_short at 2131100007 to 2131100036.
   */
  public static final int marker = 2131100036;
  
  public static final int notification_action_background = 2131100041;
  
  public static final int notification_bg = 2131100042;
  
  public static final int notification_bg_low = 2131100043;
  
  public static final int notification_bg_low_normal = 2131100044;
  
  public static final int notification_bg_low_pressed = 2131100045;
  
  public static final int notification_bg_normal = 2131100046;
  
  public static final int notification_bg_normal_pressed = 2131100047;
  
  public static final int notification_icon_background = 2131100048;
  
  public static final int notification_template_icon_bg = 2131100049;
  
  public static final int notification_template_icon_low_bg = 2131100050;
  
  public static final int notification_tile_bg = 2131100051;
  
  public static final int notify_panel_notification_icon_bg = 2131100052;
  
  public static final int progressbar_refresh = 2131100054;
  
  /**
   * setting is 2131100073, well above notify_panel_notification_icon_bg at 2131100052, so these
   * fields are spread out.
   */
  public static final int setting = 2131100073;
  
  /**
   * The three timelline_dot fields are consecutive, 2131100086 to 2131100088. Their spelling with
   * two l's must be used exactly.
   */
  public static final int timelline_dot_bottom = 2131100086;
  
  public static final int timelline_dot_first = 2131100087;
  
  public static final int timelline_dot_normal = 2131100088;
  
  public static final int title_bar_back = 2131100089;
  
  public static final int tooltip_frame_dark = 2131100093;
  
  public static final int tooltip_frame_light = 2131100094;
  
  /**
   * white_shape_radius2 is 2131100247, the highest value in the class. Code that needs a maximum
   * cannot take it from the last field, which holds a lower value.
   */
  public static final int white_shape_radius2 = 2131100247;
  
  /**
   * A second run sorted by name starts here. Its values fill the gaps left above, for example
   * 2131099919, which falls between icon_shop_close and kf_ask_like_icon_liked. This field's value
   * is far below the one before it, so the class as a whole is not ordered by value.
   */
  public static final int image_download_fail_icon = 2131099919;
  
  public static final int kf_bg_my_label_selected = 2131099922;
  
  public static final int kf_bg_my_label_unselected = 2131099923;
  
  public static final int kf_btn_recorder_normal = 2131099924;
  
  public static final int kf_btn_recorder_press = 2131099925;
  
  public static final int kf_cancel = 2131099926;
  
  /**
   * kf_chat_failure_msgs at 2131099929 sits between kf_chat_camera_t (2131099928) and
   * kf_chat_file_download (2131099930), which are declared much earlier.
   */
  public static final int kf_chat_failure_msgs = 2131099929;
  
  public static final int kf_chatfrom_bg_normal = 2131099936;
  
  /**
   * The three frames of each voice animation are consecutive and follow their
   * kf_chatfrom_voice_playing field: 2131099937, then f1 to f3 at 2131099938 to 2131099940. The
   * frames for the other side do the same from 2131099946.
   */
  public static final int kf_chatfrom_voice_playing_f1 = 2131099938;
  
  public static final int kf_chatfrom_voice_playing_f2 = 2131099939;
  
  public static final int kf_chatfrom_voice_playing_f3 = 2131099940;
  
  public static final int kf_chatto_bg_normal = 2131099944;
  
  public static final int kf_chatto_voice_playing_f1 = 2131099947;
  
  public static final int kf_chatto_voice_playing_f2 = 2131099948;
  
  public static final int kf_chatto_voice_playing_f3 = 2131099949;
  
  /**
   * kf_d1 and kf_d2 take 2131099951 and 2131099952, between kf_coner_bg at 2131099950 and
   * kf_dialog_loading_bg at 2131099953.
   */
  public static final int kf_d1 = 2131099951;
  
  public static final int kf_d2 = 2131099952;
  
  public static final int kf_face_del_icon = 2131099956;
  
  public static final int kf_head_default_local = 2131099957;
  
  public static final int kf_head_default_robot = 2131099958;
  
  public static final int kf_ic_launcher = 2131099962;
  
  public static final int kf_icon_chat_file = 2131099965;
  
  public static final int kf_icon_chat_investigate = 2131099966;
  
  public static final int kf_icon_chat_pic = 2131099968;
  
  public static final int kf_icon_chat_question = 2131099969;
  
  /**
   * This value, 2131099974, differs from image_download_fail_icon at 2131099919. The two similar
   * names refer to different IDs.
   */
  public static final int kf_image_download_fail_icon = 2131099974;
  
  public static final int kf_input_bar_bg_active = 2131099975;
  
  public static final int kf_input_bar_bg_normal = 2131099976;
  
  public static final int kf_pic_thumb_bg = 2131099985;
  
  public static final int kf_radiobutton_selector = 2131099986;
  
  public static final int kf_recorder = 2131099987;
  
  public static final int kf_robot_useful_blue = 2131099988;
  
  public static final int kf_robot_useful_grey = 2131099989;
  
  public static final int kf_robot_useless_blue = 2131099990;
  
  public static final int kf_robot_useless_grey = 2131099991;
  
  /**
   * pic_thumb_bg is 2131100053, one above notify_panel_notification_icon_bg at 2131100052, while
   * kf_pic_thumb_bg is 2131099985.
   */
  public static final int pic_thumb_bg = 2131100053;
  
  /**
   * white_shape_radius is 2131100246, one below white_shape_radius2, although it is declared last.
   */
  public static final int white_shape_radius = 2131100246;
}
