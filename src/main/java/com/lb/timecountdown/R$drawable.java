/*
 * Maps 597 drawable resource names to int IDs for the package com.lb.timecountdown, so code can
 * use a readable name in place of a raw number. Every member is a public static final int, and
 * there are no methods, no instance state and no mutable data. Values start at 0x7f060003 and rise
 * by exactly one per field in declaration order, with no gaps and no repeats. Fields are declared
 * in ASCII order of their names, so ID order is name order. Each value is a compile-time constant,
 * so classes that read one embed the number itself when they are compiled.
 */
package com.lb.timecountdown;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * default one, but nothing here needs an instance. Reading one of these constant fields does not
 * trigger class initialisation, because the compiler replaces the read with the literal value. The
 * same rule means a reader compiled against one set of numbers keeps those numbers until it is
 * rebuilt. Every field is a constant expression, so it can appear as a case label in a switch over
 * resource IDs. A run of if-else tests is not needed for that.
 */
public final class R$drawable {
  /**
   * This starts the 86 abc_ fields, which run through abc_vector_test below. The low four hex
   * digits begin at 0x0003, not 0x0000, and count up from here. Any position in this list is
   * therefore value minus 0x7f060003. For example, abc_btn_check_material at 0x7f060006 is three
   * places after this field.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f060003;

  public static final int abc_action_bar_item_background_material = 0x7f060004;

  public static final int abc_btn_borderless_material = 0x7f060005;

  public static final int abc_btn_check_material = 0x7f060006;

  public static final int abc_btn_check_material_anim = 0x7f060007;

  /**
   * Names that differ only by a trailing number, like _000 and _015 here, sort as text rather than
   * as numbers. These two happen to sit next to each other at 0x08 and 0x09 because no other name
   * falls between them.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f060008;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f060009;

  public static final int abc_btn_colored_material = 0x7f06000a;

  public static final int abc_btn_default_mtrl_shape = 0x7f06000b;

  public static final int abc_btn_radio_material = 0x7f06000c;

  public static final int abc_btn_radio_material_anim = 0x7f06000d;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f06000e;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f06000f;

  /**
   * The two switch entries differ only in their numeric tail, 00001 and 00012. Both have five
   * digits, so text order and numeric order agree here. The IDs are 0x7f060010 and 0x7f060011.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f060010;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f060011;

  public static final int abc_cab_background_internal_bg = 0x7f060012;

  public static final int abc_cab_background_top_material = 0x7f060013;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f060014;

  public static final int abc_control_background_material = 0x7f060015;

  public static final int abc_dialog_material_background = 0x7f060016;

  public static final int abc_edit_text_material = 0x7f060017;

  public static final int abc_ic_ab_back_material = 0x7f060018;

  /**
   * Names containing sizes such as 24dp are plain identifiers. The digits carry no meaning to the
   * ID, which comes only from the field's position in name order.
   */
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f060019;

  public static final int abc_ic_clear_material = 0x7f06001a;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f06001b;

  public static final int abc_ic_go_search_api_material = 0x7f06001c;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f06001d;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f06001e;

  public static final int abc_ic_menu_overflow_material = 0x7f06001f;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f060020;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f060021;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f060022;

  public static final int abc_ic_search_api_material = 0x7f060023;

  /**
   * The star entries show how name order drives the IDs. abc_ic_star_black_16dp, _36dp and _48dp
   * take 0x24, 0x25 and 0x26. The abc_ic_star_half_black set follows at 0x27 to 0x29 because
   * "black" sorts before "half". As a result, a full star and its half counterpart of the same
   * size are always three apart here.
   */
  public static final int abc_ic_star_black_16dp = 0x7f060024;

  public static final int abc_ic_star_black_36dp = 0x7f060025;

  public static final int abc_ic_star_black_48dp = 0x7f060026;

  public static final int abc_ic_star_half_black_16dp = 0x7f060027;

  public static final int abc_ic_star_half_black_36dp = 0x7f060028;

  public static final int abc_ic_star_half_black_48dp = 0x7f060029;

  public static final int abc_ic_voice_search_api_material = 0x7f06002a;

  /**
   * The holo_dark and holo_light pairs in this run always place dark first, since 'd' sorts before
   * 'l'. Each pair's IDs therefore differ by one, with dark holding the lower value, for example
   * 0x2b and 0x2c.
   */
  public static final int abc_item_background_holo_dark = 0x7f06002b;

  public static final int abc_item_background_holo_light = 0x7f06002c;

  public static final int abc_list_divider_material = 0x7f06002d;

  public static final int abc_list_divider_mtrl_alpha = 0x7f06002e;

  public static final int abc_list_focused_holo = 0x7f06002f;

  public static final int abc_list_longpressed_holo = 0x7f060030;

  public static final int abc_list_pressed_holo_dark = 0x7f060031;

  public static final int abc_list_pressed_holo_light = 0x7f060032;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f060033;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f060034;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f060035;

  public static final int abc_list_selector_disabled_holo_light = 0x7f060036;

  public static final int abc_list_selector_holo_dark = 0x7f060037;

  public static final int abc_list_selector_holo_light = 0x7f060038;

  /**
   * From here to abc_textfield_search_material, names sort within the abc_ prefix by their next
   * word. The IDs keep climbing by one with no gaps, reaching 0x57 at
   * abc_textfield_search_material.
   */
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f060039;

  public static final int abc_popup_background_mtrl_mult = 0x7f06003a;

  public static final int abc_ratingbar_indicator_material = 0x7f06003b;

  public static final int abc_ratingbar_material = 0x7f06003c;

  public static final int abc_ratingbar_small_material = 0x7f06003d;

  /**
   * The _000 and _005 frames here get 0x3f and 0x40. The carry into the next hex digit does not
   * break the one-step rule. 0x3f plus 1 is 0x40.
   */
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f06003e;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f06003f;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f060040;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f060041;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f060042;

  public static final int abc_seekbar_thumb_material = 0x7f060043;

  public static final int abc_seekbar_tick_mark_material = 0x7f060044;

  public static final int abc_seekbar_track_material = 0x7f060045;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f060046;

  public static final int abc_spinner_textfield_background_material = 0x7f060047;

  public static final int abc_switch_thumb_material = 0x7f060048;

  public static final int abc_switch_track_mtrl_alpha = 0x7f060049;

  public static final int abc_tab_indicator_material = 0x7f06004a;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f06004b;

  public static final int abc_text_cursor_material = 0x7f06004c;

  /**
   * The six text_select_handle fields take 0x4d through 0x52. Left sorts before middle, which
   * sorts before right, and dark precedes light within each. So left_mtrl_dark is 0x4d and
   * right_mtrl_light is 0x52, exactly five steps later.
   */
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f06004d;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f06004e;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f06004f;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f060050;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f060051;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f060052;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f060053;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f060054;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f060055;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f060056;

  public static final int abc_textfield_search_material = 0x7f060057;

  /**
   * This is the last abc_ field and the 86th entry overall. The arithmetic is 0x58 minus 0x03,
   * which is 0x55 or 85, plus one for the first entry.
   */
  public static final int abc_vector_test = 0x7f060058;

  /**
   * Seven appdownloader_ fields follow, at 0x59 through 0x5f. They come after abc_ because "app"
   * sorts after "abc" at the second letter.
   */
  public static final int appdownloader_action_bg = 0x7f060059;

  public static final int appdownloader_action_new_bg = 0x7f06005a;

  public static final int appdownloader_ad_detail_download_progress = 0x7f06005b;

  public static final int appdownloader_detail_download_success_bg = 0x7f06005c;

  public static final int appdownloader_download_progress_bar_horizontal = 0x7f06005d;

  public static final int appdownloader_download_progress_bar_horizontal_new = 0x7f06005e;

  public static final int appdownloader_download_progress_bar_horizontal_night = 0x7f06005f;

  /**
   * This name begins with a digit after its first letter. In ASCII, '0' (0x30) sorts below 'g'
   * (0x67), so it lands before every bg_ field and takes 0x60.
   */
  public static final int b0b0b0_12concer_stroke_shape = 0x7f060060;

  /**
   * The bg_btn trio dis, nor and pre takes 0x61, 0x62 and 0x63, in the alphabetical order of those
   * suffixes.
   */
  public static final int bg_btn_dis = 0x7f060061;

  public static final int bg_btn_nor = 0x7f060062;

  public static final int bg_btn_pre = 0x7f060063;

  public static final int bg_chat_tag_label = 0x7f060064;

  public static final int bg_circle_fe6b6b = 0x7f060065;

  public static final int bg_flow_item = 0x7f060066;

  public static final int bg_folder_item = 0x7f060067;

  public static final int bg_guide_1 = 0x7f060068;

  public static final int bg_guide_2 = 0x7f060069;

  public static final int bg_guide_3 = 0x7f06006a;

  public static final int bg_image_folder = 0x7f06006b;

  public static final int bg_lock = 0x7f06006c;

  public static final int bg_order_bg_radis = 0x7f06006d;

  public static final int bg_order_button = 0x7f06006e;

  public static final int bg_order_button_fill = 0x7f06006f;

  /**
   * The btn_checkbox and btn_radio fields interleave static and animation names by text order.
   * checked_mtrl at 0x70 precedes checked_to_unchecked_mtrl_animation at 0x71 because "checked_m"
   * sorts before "checked_t".
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f060070;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f060071;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f060072;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f060073;

  public static final int btn_close_4 = 0x7f060074;

  public static final int btn_close_event_set = 0x7f060075;

  public static final int btn_radio_off_mtrl = 0x7f060076;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f060077;

  public static final int btn_radio_on_mtrl = 0x7f060078;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f060079;

  /**
   * A prefix that appears in more than one family gets unrelated IDs. chat_unreadcount here is
   * 0x7b, while kf_chat_unreadcount further down is 0x11f. The two are distinct resources with
   * different numbers.
   */
  public static final int cashier_progress_bar_bg = 0x7f06007a;

  public static final int chat_unreadcount = 0x7f06007b;

  public static final int circle_seek_bar_thumb = 0x7f06007c;

  public static final int circle_seek_bar_thumb_jijian = 0x7f06007d;

  public static final int circle_seek_bar_thumb_white = 0x7f06007e;

  public static final int circle_solid_main = 0x7f06007f;

  /**
   * These color-prefixed names sort by the characters after "color". Digits sort before letters,
   * so color00bc0d precedes color35373a, which precedes color989898, which precedes colord8d8d8.
   * Their IDs run 0x80 to 0x83.
   */
  public static final int color00bc0d_20corner_shape = 0x7f060080;

  public static final int color35373a_5concer_fill_shape = 0x7f060081;

  public static final int color989898_stroke_shape = 0x7f060082;

  public static final int colord8d8d8_5corner_20_shape = 0x7f060083;

  public static final int contact_customer_service = 0x7f060084;

  public static final int del_white = 0x7f060085;

  public static final int dialog_background = 0x7f060086;

  public static final int dialog_loading_bg = 0x7f060087;

  public static final int dislike_icon = 0x7f060088;

  public static final int divider_recycler = 0x7f060089;

  public static final int edit_white = 0x7f06008a;

  public static final int eeeff0_5corner_shape = 0x7f06008b;

  /**
   * This starts 40 emoji_kf_ fields numbered 1 to 40. They are declared in text order, not
   * counting order, so the suffix cannot be turned into an ID by adding it to emoji_kf_1. For
   * example, emoji_kf_1 is 0x8c but emoji_kf_2 is 0x97, eleven places later. The ten names
   * emoji_kf_10 to emoji_kf_19 sort between them.
   */
  public static final int emoji_kf_1 = 0x7f06008c;

  /**
   * emoji_kf_10 comes right after emoji_kf_1 at 0x8d. At the character after "emoji_kf_1", the end
   * of the shorter name sorts before '0'.
   */
  public static final int emoji_kf_10 = 0x7f06008d;

  public static final int emoji_kf_11 = 0x7f06008e;

  public static final int emoji_kf_12 = 0x7f06008f;

  public static final int emoji_kf_13 = 0x7f060090;

  public static final int emoji_kf_14 = 0x7f060091;

  public static final int emoji_kf_15 = 0x7f060092;

  public static final int emoji_kf_16 = 0x7f060093;

  public static final int emoji_kf_17 = 0x7f060094;

  public static final int emoji_kf_18 = 0x7f060095;

  public static final int emoji_kf_19 = 0x7f060096;

  /**
   * emoji_kf_2 is 0x97. Worked from emoji_kf_1 at 0x8c, the gap is 0x97 minus 0x8c, which is 0x0b
   * or 11: ten fields for 10 to 19, plus one more step to reach this one.
   */
  public static final int emoji_kf_2 = 0x7f060097;

  public static final int emoji_kf_20 = 0x7f060098;

  public static final int emoji_kf_21 = 0x7f060099;

  public static final int emoji_kf_22 = 0x7f06009a;

  public static final int emoji_kf_23 = 0x7f06009b;

  public static final int emoji_kf_24 = 0x7f06009c;

  public static final int emoji_kf_25 = 0x7f06009d;

  public static final int emoji_kf_26 = 0x7f06009e;

  public static final int emoji_kf_27 = 0x7f06009f;

  public static final int emoji_kf_28 = 0x7f0600a0;

  public static final int emoji_kf_29 = 0x7f0600a1;

  public static final int emoji_kf_3 = 0x7f0600a2;

  public static final int emoji_kf_30 = 0x7f0600a3;

  public static final int emoji_kf_31 = 0x7f0600a4;

  public static final int emoji_kf_32 = 0x7f0600a5;

  public static final int emoji_kf_33 = 0x7f0600a6;

  public static final int emoji_kf_34 = 0x7f0600a7;

  public static final int emoji_kf_35 = 0x7f0600a8;

  public static final int emoji_kf_36 = 0x7f0600a9;

  public static final int emoji_kf_37 = 0x7f0600aa;

  public static final int emoji_kf_38 = 0x7f0600ab;

  public static final int emoji_kf_39 = 0x7f0600ac;

  /**
   * emoji_kf_4 at 0xad is followed directly by emoji_kf_40 at 0xae. After that, the single-digit
   * names 5 to 9 take 0xaf to 0xb3, since there is no emoji_kf_50 to sit among them.
   */
  public static final int emoji_kf_4 = 0x7f0600ad;

  public static final int emoji_kf_40 = 0x7f0600ae;

  public static final int emoji_kf_5 = 0x7f0600af;

  public static final int emoji_kf_6 = 0x7f0600b0;

  public static final int emoji_kf_7 = 0x7f0600b1;

  public static final int emoji_kf_8 = 0x7f0600b2;

  /**
   * emoji_kf_9 at 0xb3 closes the emoji run. Its distance from emoji_kf_1 is 0xb3 minus 0x8c,
   * which is 0x27 or 39, which matches 40 entries in total.
   */
  public static final int emoji_kf_9 = 0x7f0600b3;

  /**
   * The ten event_img_ fields repeat the text-order pattern. event_img_1 is 0xb4, event_img_10 is
   * 0xb5, and event_img_2 is 0xb6. Here only 2 to 9 rise by one per suffix step.
   */
  public static final int event_img_1 = 0x7f0600b4;

  public static final int event_img_10 = 0x7f0600b5;

  public static final int event_img_2 = 0x7f0600b6;

  public static final int event_img_3 = 0x7f0600b7;

  public static final int event_img_4 = 0x7f0600b8;

  public static final int event_img_5 = 0x7f0600b9;

  public static final int event_img_6 = 0x7f0600ba;

  public static final int event_img_7 = 0x7f0600bb;

  public static final int event_img_8 = 0x7f0600bc;

  public static final int event_img_9 = 0x7f0600bd;

  /**
   * The name keeps its spelling as declared. Referring code must use this exact identifier, and it
   * sorts after all the digit-suffixed event_img_ names because 'd' is above every digit.
   */
  public static final int event_img_defualt = 0x7f0600be;

  /**
   * example_ sorts after event_ because 'x' is above 'v' at the second letter, giving 0xbf.
   */
  public static final int example_appwidget_preview = 0x7f0600bf;

  /**
   * The ff583b_ names sort by the text after the common prefix. "12" precedes "20", which precedes
   * "5", so the IDs are 0xc0, 0xc1, 0xc2 and 0xc3, and the 5-prefixed pair comes last.
   */
  public static final int ff583b_12concer_stroke_shape = 0x7f0600c0;

  public static final int ff583b_20concer_shape = 0x7f0600c1;

  public static final int ff583b_5concer_fill_shape = 0x7f0600c2;

  public static final int ff583b_5concer_stroke_shape = 0x7f0600c3;

  public static final int ffff7a52_22concer_shape = 0x7f0600c4;

  public static final int focus_bg = 0x7f0600c5;

  public static final int glide_placeholder_error = 0x7f0600c6;

  public static final int grident_circle = 0x7f0600c7;

  /**
   * The ic_ group runs from here to ic_vector_delete at 0xe3. Everything ic_ sorts before ico_,
   * because '_' (0x5f) is below 'o' (0x6f).
   */
  public static final int ic_arrow_back = 0x7f0600c8;

  public static final int ic_bgm_off = 0x7f0600c9;

  public static final int ic_bgm_on = 0x7f0600ca;

  public static final int ic_cover_shade = 0x7f0600cb;

  public static final int ic_default_image = 0x7f0600cc;

  public static final int ic_event_default = 0x7f0600cd;

  public static final int ic_focus_bg_saibopengke = 0x7f0600ce;

  public static final int ic_focus_count = 0x7f0600cf;

  public static final int ic_focus_off = 0x7f0600d0;

  public static final int ic_focus_on = 0x7f0600d1;

  public static final int ic_go = 0x7f0600d2;

  /**
   * The four ic_launcher fields take 0xd3 to 0xd6. The bare name comes first, then _background,
   * _foreground and _round in letter order.
   */
  public static final int ic_launcher = 0x7f0600d3;

  public static final int ic_launcher_background = 0x7f0600d4;

  public static final int ic_launcher_foreground = 0x7f0600d5;

  public static final int ic_launcher_round = 0x7f0600d6;

  public static final int ic_light_off = 0x7f0600d7;

  public static final int ic_light_on = 0x7f0600d8;

  public static final int ic_main_attentive = 0x7f0600d9;

  public static final int ic_main_default = 0x7f0600da;

  public static final int ic_main_share = 0x7f0600db;

  public static final int ic_nav_back_black_n = 0x7f0600dc;

  public static final int ic_play_pause = 0x7f0600dd;

  public static final int ic_play_start = 0x7f0600de;

  public static final int ic_play_stop_off = 0x7f0600df;

  public static final int ic_play_stop_on = 0x7f0600e0;

  public static final int ic_title_bar_right = 0x7f0600e1;

  public static final int ic_vector_check = 0x7f0600e2;

  public static final int ic_vector_delete = 0x7f0600e3;

  /**
   * The ico_circle_jishi entries take 0xe4, 0xe5 and 0xe6. The third name, ico_circle_jishi3_2,
   * has its extra suffix as plain text. Nothing here relates it to the first two beyond sort
   * order.
   */
  public static final int ico_circle_jishi1 = 0x7f0600e4;

  public static final int ico_circle_jishi2 = 0x7f0600e5;

  public static final int ico_circle_jishi3_2 = 0x7f0600e6;

  /**
   * The bare ico_circle_saibopengke at 0xe7 precedes its numbered siblings, since a name that is a
   * prefix of another sorts first. _1 is 0xe8, _10 is 0xe9, and _2 is 0xea, so suffix n (n from 2
   * to 9) equals 0xe8 plus n.
   */
  public static final int ico_circle_saibopengke = 0x7f0600e7;

  public static final int ico_circle_saibopengke_1 = 0x7f0600e8;

  public static final int ico_circle_saibopengke_10 = 0x7f0600e9;

  public static final int ico_circle_saibopengke_2 = 0x7f0600ea;

  public static final int ico_circle_saibopengke_3 = 0x7f0600eb;

  public static final int ico_circle_saibopengke_4 = 0x7f0600ec;

  public static final int ico_circle_saibopengke_5 = 0x7f0600ed;

  public static final int ico_circle_saibopengke_6 = 0x7f0600ee;

  public static final int ico_circle_saibopengke_7 = 0x7f0600ef;

  public static final int ico_circle_saibopengke_8 = 0x7f0600f0;

  public static final int ico_circle_saibopengke_9 = 0x7f0600f1;

  public static final int ico_fx_pifu = 0x7f0600f2;

  /**
   * The ten ico_jijian_ fields take 0xf3 to 0xfc in the order 1, 10, 2 to 9. Suffix n for n from 2
   * to 9 is 0xf3 plus n: for example, 0xf3 plus 9 gives 0xfc for ico_jijian_9.
   */
  public static final int ico_jijian_1 = 0x7f0600f3;

  public static final int ico_jijian_10 = 0x7f0600f4;

  public static final int ico_jijian_2 = 0x7f0600f5;

  public static final int ico_jijian_3 = 0x7f0600f6;

  public static final int ico_jijian_4 = 0x7f0600f7;

  public static final int ico_jijian_5 = 0x7f0600f8;

  public static final int ico_jijian_6 = 0x7f0600f9;

  public static final int ico_jijian_7 = 0x7f0600fa;

  public static final int ico_jijian_8 = 0x7f0600fb;

  public static final int ico_jijian_9 = 0x7f0600fc;

  /**
   * The ten ico_natural_ fields span 0xfd to 0x106. The low part carries from 0xff to 0x100
   * between _2 and _3, and the IDs still step by one.
   */
  public static final int ico_natural_1 = 0x7f0600fd;

  public static final int ico_natural_10 = 0x7f0600fe;

  public static final int ico_natural_2 = 0x7f0600ff;

  public static final int ico_natural_3 = 0x7f060100;

  public static final int ico_natural_4 = 0x7f060101;

  public static final int ico_natural_5 = 0x7f060102;

  public static final int ico_natural_6 = 0x7f060103;

  public static final int ico_natural_7 = 0x7f060104;

  public static final int ico_natural_8 = 0x7f060105;

  public static final int ico_natural_9 = 0x7f060106;

  public static final int ico_seek_bar_thumb_green = 0x7f060107;

  /**
   * icon_ names follow every ico_ name, because "ico_" has '_' (0x5f) where "icon" has 'n' (0x6e).
   * ico_seek_bar_thumb_green is 0x107 and icon_back is 0x108.
   */
  public static final int icon_back = 0x7f060108;

  public static final int icon_checkmore = 0x7f060109;

  public static final int icon_common_problem_group_close = 0x7f06010a;

  public static final int icon_common_problem_group_open = 0x7f06010b;

  public static final int icon_common_problem_search_close = 0x7f06010c;

  /**
   * The name is taken as declared. It sorts after icon_common_problem_search_close because "cp" is
   * above "co", giving 0x10d.
   */
  public static final int icon_cpmmon_problem_child = 0x7f06010d;

  public static final int icon_shop_close = 0x7f06010e;

  public static final int image_download_fail_icon = 0x7f06010f;

  public static final int img_logo_defult = 0x7f060110;

  /**
   * The 87 kf_ fields run from here to kf_voice_to_short at 0x167. Their IDs are contiguous only
   * within this block. Other names with similar wording, such as image_download_fail_icon at 0x10f
   * and kf_image_download_fail_icon at 0x146, are separate fields with separate values.
   */
  public static final int kf_ask_like_icon_liked = 0x7f060111;

  public static final int kf_bg_my_label_selected = 0x7f060112;

  public static final int kf_bg_my_label_unselected = 0x7f060113;

  public static final int kf_btn_recorder_normal = 0x7f060114;

  public static final int kf_btn_recorder_press = 0x7f060115;

  public static final int kf_cancel = 0x7f060116;

  public static final int kf_chat_camera_f = 0x7f060117;

  public static final int kf_chat_camera_t = 0x7f060118;

  public static final int kf_chat_failure_msgs = 0x7f060119;

  public static final int kf_chat_file_download = 0x7f06011a;

  public static final int kf_chat_file_icon = 0x7f06011b;

  public static final int kf_chat_file_icon_from = 0x7f06011c;

  public static final int kf_chat_send_btn_selector = 0x7f06011d;

  public static final int kf_chat_tips_bg = 0x7f06011e;

  public static final int kf_chat_unreadcount = 0x7f06011f;

  /**
   * The chatfrom and chatto voice_playing groups each put the bare name first, then _f1, _f2 and
   * _f3. For chatfrom that gives 0x121 through 0x124. For chatto it gives 0x12a through 0x12d.
   */
  public static final int kf_chatfrom_bg_normal = 0x7f060120;

  public static final int kf_chatfrom_voice_playing = 0x7f060121;

  public static final int kf_chatfrom_voice_playing_f1 = 0x7f060122;

  public static final int kf_chatfrom_voice_playing_f2 = 0x7f060123;

  public static final int kf_chatfrom_voice_playing_f3 = 0x7f060124;

  public static final int kf_chatting_setmode_keyboard_btn = 0x7f060125;

  public static final int kf_chatting_setmode_keyboard_btn_normal = 0x7f060126;

  public static final int kf_chatting_setmode_keyboard_btn_pressed = 0x7f060127;

  public static final int kf_chatto_bg_normal = 0x7f060128;

  public static final int kf_chatto_bg_normal2 = 0x7f060129;

  public static final int kf_chatto_voice_playing = 0x7f06012a;

  public static final int kf_chatto_voice_playing_f1 = 0x7f06012b;

  public static final int kf_chatto_voice_playing_f2 = 0x7f06012c;

  public static final int kf_chatto_voice_playing_f3 = 0x7f06012d;

  public static final int kf_coner_bg = 0x7f06012e;

  /**
   * kf_d1 and kf_d2 are just names, and their values are 0x12f and 0x130. Nothing here attaches
   * any further meaning to them.
   */
  public static final int kf_d1 = 0x7f06012f;

  public static final int kf_d2 = 0x7f060130;

  public static final int kf_dialog_loading_bg = 0x7f060131;

  public static final int kf_face_del_ico_dafeult = 0x7f060132;

  public static final int kf_face_del_ico_pressed = 0x7f060133;

  public static final int kf_face_del_icon = 0x7f060134;

  public static final int kf_head_default_local = 0x7f060135;

  public static final int kf_head_default_robot = 0x7f060136;

  public static final int kf_ic_arrow_left = 0x7f060137;

  public static final int kf_ic_cycle = 0x7f060138;

  public static final int kf_ic_get_app_grey600_36dp = 0x7f060139;

  public static final int kf_ic_launcher = 0x7f06013a;

  public static final int kf_icon_chat_emoji_checked = 0x7f06013b;

  public static final int kf_icon_chat_emoji_normal = 0x7f06013c;

  public static final int kf_icon_chat_file = 0x7f06013d;

  public static final int kf_icon_chat_investigate = 0x7f06013e;

  public static final int kf_icon_chat_photo = 0x7f06013f;

  public static final int kf_icon_chat_pic = 0x7f060140;

  public static final int kf_icon_chat_question = 0x7f060141;

  public static final int kf_icon_chat_vedio = 0x7f060142;

  public static final int kf_icon_chat_voice = 0x7f060143;

  public static final int kf_icon_chattype_add = 0x7f060144;

  public static final int kf_icon_main_button = 0x7f060145;

  public static final int kf_image_download_fail_icon = 0x7f060146;

  public static final int kf_input_bar_bg_active = 0x7f060147;

  public static final int kf_input_bar_bg_normal = 0x7f060148;

  public static final int kf_investigate_cancel_btn = 0x7f060149;

  public static final int kf_investigate_edittext = 0x7f06014a;

  public static final int kf_investigate_ok_btn = 0x7f06014b;

  public static final int kf_investigate_select = 0x7f06014c;

  public static final int kf_investigate_unselect = 0x7f06014d;

  public static final int kf_item_viewpager = 0x7f06014e;

  public static final int kf_main_background = 0x7f06014f;

  public static final int kf_offlinedialog_et_bg = 0x7f060150;

  public static final int kf_pic_thumb_bg = 0x7f060151;

  public static final int kf_radiobutton_selector = 0x7f060152;

  public static final int kf_recorder = 0x7f060153;

  public static final int kf_robot_useful_blue = 0x7f060154;

  public static final int kf_robot_useful_grey = 0x7f060155;

  public static final int kf_robot_useless_blue = 0x7f060156;

  public static final int kf_robot_useless_grey = 0x7f060157;

  public static final int kf_selector_firstmine_text_color = 0x7f060158;

  public static final int kf_selector_select_my_labels = 0x7f060159;

  /**
   * kf_v1 through kf_v7 take 0x15a to 0x160 in numeric order, since all are single digits. The
   * kf_v_anim names follow at 0x161 onward because '_' (0x5f) sorts above every digit.
   */
  public static final int kf_v1 = 0x7f06015a;

  public static final int kf_v2 = 0x7f06015b;

  public static final int kf_v3 = 0x7f06015c;

  public static final int kf_v4 = 0x7f06015d;

  public static final int kf_v5 = 0x7f06015e;

  public static final int kf_v6 = 0x7f06015f;

  public static final int kf_v7 = 0x7f060160;

  /**
   * Each kf_v_animN is followed by its kf_v_animN_left partner, one ID higher. For example,
   * kf_v_anim1 is 0x161 and kf_v_anim1_left is 0x162, because the bare name is a prefix of the
   * longer one.
   */
  public static final int kf_v_anim1 = 0x7f060161;

  public static final int kf_v_anim1_left = 0x7f060162;

  public static final int kf_v_anim2 = 0x7f060163;

  public static final int kf_v_anim2_left = 0x7f060164;

  public static final int kf_v_anim3 = 0x7f060165;

  public static final int kf_v_anim3_left = 0x7f060166;

  /**
   * kf_voice_to_short sorts after all kf_v_ names because 'o' is above '_', so it closes the kf_
   * block at 0x167.
   */
  public static final int kf_voice_to_short = 0x7f060167;

  public static final int label_add = 0x7f060168;

  public static final int label_edit = 0x7f060169;

  public static final int label_edit_del = 0x7f06016a;

  public static final int label_edit_move = 0x7f06016b;

  public static final int label_select = 0x7f06016c;

  public static final int login_account = 0x7f06016d;

  public static final int login_cb_activated = 0x7f06016e;

  public static final int login_del = 0x7f06016f;

  public static final int login_phone_big = 0x7f060170;

  public static final int login_pwd = 0x7f060171;

  public static final int login_wx_big = 0x7f060172;

  public static final int login_wx_small = 0x7f060173;

  /**
   * The ten main_bg_img_ fields repeat the 1, 10, 2 to 9 order. main_bg_img_1 is 0x174,
   * main_bg_img_10 is 0x175, and main_bg_img_9 is 0x17d.
   */
  public static final int main_bg_img_1 = 0x7f060174;

  public static final int main_bg_img_10 = 0x7f060175;

  public static final int main_bg_img_2 = 0x7f060176;

  public static final int main_bg_img_3 = 0x7f060177;

  public static final int main_bg_img_4 = 0x7f060178;

  public static final int main_bg_img_5 = 0x7f060179;

  public static final int main_bg_img_6 = 0x7f06017a;

  public static final int main_bg_img_7 = 0x7f06017b;

  public static final int main_bg_img_8 = 0x7f06017c;

  public static final int main_bg_img_9 = 0x7f06017d;

  public static final int main_menu_about = 0x7f06017e;

  public static final int main_menu_instructions = 0x7f06017f;

  public static final int main_menu_main_bg = 0x7f060180;

  public static final int main_menu_right = 0x7f060181;

  public static final int main_menu_sort = 0x7f060182;

  public static final int main_top_clip = 0x7f060183;

  public static final int marker = 0x7f060184;

  public static final int module_me_agreement = 0x7f060185;

  public static final int module_me_edit = 0x7f060186;

  public static final int module_me_logout = 0x7f060187;

  public static final int no_time_warn = 0x7f060188;

  /**
   * The notification_ fields run 0x189 to 0x193. notify_panel_notification_icon_bg comes after
   * them at 0x194 because "notifi" sorts below "notify".
   */
  public static final int notification_action_background = 0x7f060189;

  public static final int notification_bg = 0x7f06018a;

  public static final int notification_bg_low = 0x7f06018b;

  public static final int notification_bg_low_normal = 0x7f06018c;

  public static final int notification_bg_low_pressed = 0x7f06018d;

  public static final int notification_bg_normal = 0x7f06018e;

  public static final int notification_bg_normal_pressed = 0x7f06018f;

  public static final int notification_icon_background = 0x7f060190;

  public static final int notification_template_icon_bg = 0x7f060191;

  public static final int notification_template_icon_low_bg = 0x7f060192;

  public static final int notification_tile_bg = 0x7f060193;

  public static final int notify_panel_notification_icon_bg = 0x7f060194;

  public static final int pic_thumb_bg = 0x7f060195;

  public static final int progressbar_refresh = 0x7f060196;

  public static final int rename_dialog_input_bg = 0x7f060197;

  public static final int rename_event_set_input_bg = 0x7f060198;

  /**
   * Names starting select_ precede those starting selector_, since a shorter name that is a prefix
   * of a longer one sorts first only when compared character by character up to '_' versus 'o'.
   * Here '_' (0x5f) is below 'o' (0x6f).
   */
  public static final int select_bgm = 0x7f060199;

  public static final int select_ff583b_5concer_shape = 0x7f06019a;

  public static final int select_ffff7a52_22concer_shape = 0x7f06019b;

  public static final int select_light = 0x7f06019c;

  public static final int selector_back_press = 0x7f06019d;

  public static final int selector_check_box_989898_ff583b = 0x7f06019e;

  public static final int selector_color_66666_white = 0x7f06019f;

  public static final int selector_color_7b7b7b_white = 0x7f0601a0;

  public static final int selector_color_ff583b_white = 0x7f0601a1;

  public static final int selector_grid_camera_bg = 0x7f0601a2;

  public static final int selector_item_checked = 0x7f0601a3;

  public static final int selector_pickerview_btn = 0x7f0601a4;

  public static final int selector_send_code_btn = 0x7f0601a5;

  public static final int selector_send_code_btn_color = 0x7f0601a6;

  public static final int selector_top_ok = 0x7f0601a7;

  public static final int selector_white_transparent = 0x7f0601a8;

  public static final int setting = 0x7f0601a9;

  public static final int shadow_left = 0x7f0601aa;

  public static final int shape_focus_40232 = 0x7f0601ab;

  public static final int share_qq = 0x7f0601ac;

  public static final int share_qq_zone = 0x7f0601ad;

  public static final int share_weixin = 0x7f0601ae;

  public static final int share_weixin_zone = 0x7f0601af;

  /**
   * The six switch_warn_set_ fields take 0x1b0 to 0x1b5. The thumb group comes before the track
   * group, and off, on and selector follow in that order within each.
   */
  public static final int switch_warn_set_thumb_off = 0x7f0601b0;

  public static final int switch_warn_set_thumb_on = 0x7f0601b1;

  public static final int switch_warn_set_thumb_selector = 0x7f0601b2;

  public static final int switch_warn_set_track_off = 0x7f0601b3;

  public static final int switch_warn_set_track_on = 0x7f0601b4;

  public static final int switch_warn_set_track_selector = 0x7f0601b5;

  /**
   * These names are used as spelled. The three timelline_dot entries take 0x1b6, 0x1b7 and 0x1b8,
   * ordered bottom, first and normal.
   */
  public static final int timelline_dot_bottom = 0x7f0601b6;

  public static final int timelline_dot_first = 0x7f0601b7;

  public static final int timelline_dot_normal = 0x7f0601b8;

  public static final int title_bar_back = 0x7f0601b9;

  public static final int title_bark_break = 0x7f0601ba;

  public static final int title_white_break = 0x7f0601bb;

  public static final int to_problem_feedback = 0x7f0601bc;

  public static final int tooltip_frame_dark = 0x7f0601bd;

  public static final int tooltip_frame_light = 0x7f0601be;

  public static final int transparent_bg = 0x7f0601bf;

  /**
   * The 113 tt_ fields run from here to tt_white_lefterbackicon_titlebar_press at 0x230.
   * tt_ad_backup_bk and tt_ad_backup_bk2 are 0x1c0 and 0x1c1, because the bare name is a prefix of
   * the numbered one.
   */
  public static final int tt_ad_backup_bk = 0x7f0601c0;

  public static final int tt_ad_backup_bk2 = 0x7f0601c1;

  public static final int tt_ad_cover_btn_begin_bg = 0x7f0601c2;

  public static final int tt_ad_cover_btn_draw_begin_bg = 0x7f0601c3;

  public static final int tt_ad_download_progress_bar_horizontal = 0x7f0601c4;

  public static final int tt_ad_logo = 0x7f0601c5;

  public static final int tt_ad_logo_background = 0x7f0601c6;

  public static final int tt_ad_logo_reward_full = 0x7f0601c7;

  public static final int tt_ad_logo_small = 0x7f0601c8;

  public static final int tt_ad_logo_small_rectangle = 0x7f0601c9;

  public static final int tt_ad_skip_btn_bg = 0x7f0601ca;

  public static final int tt_app_detail_back_btn = 0x7f0601cb;

  public static final int tt_app_detail_bg = 0x7f0601cc;

  public static final int tt_app_detail_black = 0x7f0601cd;

  public static final int tt_app_detail_info = 0x7f0601ce;

  public static final int tt_back_video = 0x7f0601cf;

  public static final int tt_backup_btn_1 = 0x7f0601d0;

  public static final int tt_backup_btn_2 = 0x7f0601d1;

  public static final int tt_browser_download_selector = 0x7f0601d2;

  public static final int tt_browser_progress_style = 0x7f0601d3;

  public static final int tt_circle_solid_mian = 0x7f0601d4;

  public static final int tt_close_move_detail = 0x7f0601d5;

  public static final int tt_close_move_details_normal = 0x7f0601d6;

  public static final int tt_close_move_details_pressed = 0x7f0601d7;

  public static final int tt_comment_tv = 0x7f0601d8;

  public static final int tt_common_download_bg = 0x7f0601d9;

  public static final int tt_common_download_btn_bg = 0x7f0601da;

  public static final int tt_custom_dialog_bg = 0x7f0601db;

  public static final int tt_detail_video_btn_bg = 0x7f0601dc;

  public static final int tt_dislike_bottom_seletor = 0x7f0601dd;

  public static final int tt_dislike_cancle_bg_selector = 0x7f0601de;

  public static final int tt_dislike_dialog_bg = 0x7f0601df;

  public static final int tt_dislike_flowlayout_tv_bg = 0x7f0601e0;

  public static final int tt_dislike_icon = 0x7f0601e1;

  public static final int tt_dislike_icon2 = 0x7f0601e2;

  public static final int tt_dislike_middle_seletor = 0x7f0601e3;

  public static final int tt_dislike_son_tag = 0x7f0601e4;

  public static final int tt_dislike_top_bg = 0x7f0601e5;

  public static final int tt_dislike_top_seletor = 0x7f0601e6;

  public static final int tt_download_btn_bg = 0x7f0601e7;

  public static final int tt_download_corner_bg = 0x7f0601e8;

  public static final int tt_download_dialog_btn_bg = 0x7f0601e9;

  public static final int tt_draw_back_bg = 0x7f0601ea;

  public static final int tt_enlarge_video = 0x7f0601eb;

  public static final int tt_forward_video = 0x7f0601ec;

  public static final int tt_install_bk = 0x7f0601ed;

  public static final int tt_install_btn_bk = 0x7f0601ee;

  public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f0601ef;

  public static final int tt_leftbackicon_selector = 0x7f0601f0;

  public static final int tt_leftbackicon_selector_for_dark = 0x7f0601f1;

  public static final int tt_lefterbackicon_titlebar = 0x7f0601f2;

  public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f0601f3;

  public static final int tt_lefterbackicon_titlebar_press = 0x7f0601f4;

  public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f0601f5;

  /**
   * tt_mute at 0x1f6 and tt_unmute at 0x229 are far apart, because their IDs follow the first
   * differing letter, 'm' versus 'u', not their related meaning.
   */
  public static final int tt_mute = 0x7f0601f6;

  public static final int tt_mute_btn_bg = 0x7f0601f7;

  public static final int tt_new_pause_video = 0x7f0601f8;

  public static final int tt_new_pause_video_press = 0x7f0601f9;

  public static final int tt_new_play_video = 0x7f0601fa;

  public static final int tt_normalscreen_loading = 0x7f0601fb;

  public static final int tt_open_app_detail_download_btn_bg = 0x7f0601fc;

  public static final int tt_open_app_detail_list_item = 0x7f0601fd;

  public static final int tt_play_movebar_textpage = 0x7f0601fe;

  public static final int tt_playable_btn_bk = 0x7f0601ff;

  public static final int tt_playable_l_logo = 0x7f060200;

  public static final int tt_playable_progress_style = 0x7f060201;

  public static final int tt_refreshing_video_textpage = 0x7f060202;

  public static final int tt_refreshing_video_textpage_normal = 0x7f060203;

  public static final int tt_refreshing_video_textpage_pressed = 0x7f060204;

  public static final int tt_reward_countdown_bg = 0x7f060205;

  public static final int tt_reward_dislike_icon = 0x7f060206;

  public static final int tt_reward_full_new_bar_bg = 0x7f060207;

  public static final int tt_reward_full_new_bar_btn_bg = 0x7f060208;

  public static final int tt_reward_full_video_backup_btn_bg = 0x7f060209;

  public static final int tt_reward_video_download_btn_bg = 0x7f06020a;

  public static final int tt_seek_progress = 0x7f06020b;

  public static final int tt_seek_thumb = 0x7f06020c;

  public static final int tt_seek_thumb_fullscreen = 0x7f06020d;

  public static final int tt_seek_thumb_fullscreen_press = 0x7f06020e;

  public static final int tt_seek_thumb_fullscreen_selector = 0x7f06020f;

  public static final int tt_seek_thumb_normal = 0x7f060210;

  public static final int tt_seek_thumb_press = 0x7f060211;

  public static final int tt_shadow_btn_back = 0x7f060212;

  public static final int tt_shadow_btn_back_withoutnight = 0x7f060213;

  public static final int tt_shadow_fullscreen_top = 0x7f060214;

  public static final int tt_shadow_lefterback_titlebar = 0x7f060215;

  public static final int tt_shadow_lefterback_titlebar_press = 0x7f060216;

  public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f060217;

  public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f060218;

  public static final int tt_shrink_fullscreen = 0x7f060219;

  public static final int tt_shrink_video = 0x7f06021a;

  public static final int tt_skip_text_bg = 0x7f06021b;

  public static final int tt_splash_ad_logo = 0x7f06021c;

  public static final int tt_splash_mute = 0x7f06021d;

  public static final int tt_splash_unmute = 0x7f06021e;

  public static final int tt_star_empty_bg = 0x7f06021f;

  public static final int tt_star_full_bg = 0x7f060220;

  public static final int tt_stop_movebar_textpage = 0x7f060221;

  public static final int tt_suggestion_logo = 0x7f060222;

  public static final int tt_titlebar_close_drawable = 0x7f060223;

  public static final int tt_titlebar_close_for_dark = 0x7f060224;

  public static final int tt_titlebar_close_press = 0x7f060225;

  public static final int tt_titlebar_close_press_for_dark = 0x7f060226;

  public static final int tt_titlebar_close_seletor = 0x7f060227;

  public static final int tt_titlebar_close_seletor_for_dark = 0x7f060228;

  public static final int tt_unmute = 0x7f060229;

  public static final int tt_video_black_desc_gradient = 0x7f06022a;

  public static final int tt_video_close_drawable = 0x7f06022b;

  public static final int tt_video_loading_progress_bar = 0x7f06022c;

  public static final int tt_video_progress_drawable = 0x7f06022d;

  public static final int tt_video_traffic_continue_play_bg = 0x7f06022e;

  public static final int tt_white_lefterbackicon_titlebar = 0x7f06022f;

  public static final int tt_white_lefterbackicon_titlebar_press = 0x7f060230;

  /**
   * ttdownloader_ names come after every tt_ name, since the third character '_' (0x5f) sorts
   * below 'd' (0x64). The 17 fields take 0x231 to 0x241.
   */
  public static final int ttdownloader_bg_ad_corner_red_button = 0x7f060231;

  public static final int ttdownloader_bg_ad_install_vivo = 0x7f060232;

  public static final int ttdownloader_bg_ad_left_corner_gray = 0x7f060233;

  public static final int ttdownloader_bg_ad_right_corner_gray = 0x7f060234;

  public static final int ttdownloader_bg_ad_white_top_corner = 0x7f060235;

  public static final int ttdownloader_bg_button_blue_corner = 0x7f060236;

  public static final int ttdownloader_bg_huawei_btn1 = 0x7f060237;

  public static final int ttdownloader_bg_huawei_btn2 = 0x7f060238;

  public static final int ttdownloader_bg_kllk_btn1 = 0x7f060239;

  public static final int ttdownloader_bg_kllk_btn2 = 0x7f06023a;

  public static final int ttdownloader_bg_phone_border = 0x7f06023b;

  public static final int ttdownloader_bg_phone_cover = 0x7f06023c;

  public static final int ttdownloader_bg_transparent = 0x7f06023d;

  public static final int ttdownloader_bg_vivo_btn1 = 0x7f06023e;

  public static final int ttdownloader_bg_vivo_btn2 = 0x7f06023f;

  public static final int ttdownloader_bg_white_corner = 0x7f060240;

  public static final int ttdownloader_icon_finger = 0x7f060241;

  /**
   * The six upsdk_ fields take 0x242 to 0x247, after every tt name because 'u' is above 't'.
   */
  public static final int upsdk_btn_emphasis_normal_layer = 0x7f060242;

  public static final int upsdk_cancel_bg = 0x7f060243;

  public static final int upsdk_cancel_normal = 0x7f060244;

  public static final int upsdk_cancel_pressed_bg = 0x7f060245;

  public static final int upsdk_third_download_bg = 0x7f060246;

  public static final int upsdk_update_all_button = 0x7f060247;

  public static final int water_mark = 0x7f060248;

  /**
   * The white_ fields compare digits as text after the prefix. 10corner, 12corner, 13corner and
   * 18corner come before 20corner and 4corner, so white_4corner_shape is 0x24e while
   * white_10corner_shape is 0x249.
   */
  public static final int white_10corner_shape = 0x7f060249;

  public static final int white_12corner_shape = 0x7f06024a;

  public static final int white_13corner_shape = 0x7f06024b;

  public static final int white_18corner_30_shape = 0x7f06024c;

  public static final int white_20corner_shape = 0x7f06024d;

  public static final int white_4corner_shape = 0x7f06024e;

  public static final int white_5concer_stroke_shape = 0x7f06024f;

  public static final int white_5corner_top_shape = 0x7f060250;

  public static final int white_6corner_shape = 0x7f060251;

  public static final int white_8corner_shape = 0x7f060252;

  public static final int white_9corner_shape = 0x7f060253;

  /**
   * white_ddd_troke_8corner_shape sorts after every digit-led white_ name because 'd' is above any
   * digit, taking 0x254.
   */
  public static final int white_ddd_troke_8corner_shape = 0x7f060254;

  public static final int white_fill_circle = 0x7f060255;

  public static final int white_shape_radius = 0x7f060256;

  /**
   * This is the final field and the highest value, 0x7f060257. Counting from 0x7f060003, the span
   * is 0x254, or 596, steps, which gives 597 fields. No value in the class is 0, the value Android
   * resource APIs treat as meaning no resource.
   */
  public static final int white_shape_radius2 = 0x7f060257;
}
