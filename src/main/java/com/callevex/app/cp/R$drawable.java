/*
 * Maps each drawable resource of the app to the integer id that Android calls such as
 * Resources.getDrawable or ImageView.setImageResource accept, with one public static final int per
 * resource. Every value shares the upper half 0x7f07, and the low 16 bits rise by exactly one from
 * each field to the next. The 355 fields therefore cover 0x7f070029 through 0x7f07018b with no gap
 * and no repeated value. The class holds no state and has no methods beyond a private constructor.
 * Callers only read the constants, and the compiler copies each value into the code that reads it.
 */
package com.callevex.app.cp;

/**
 * Final with a private constructor, so it serves only as a namespace for constants and can be
 * neither subclassed nor instantiated. Every field is a constant int initialised by a literal, so
 * javac writes the number itself into each class that reads it instead of a reference to this
 * field. Changing a value here without recompiling those readers leaves them on the old number.
 * Being compile-time constants, the fields are also allowed as switch case labels.
 */
public final class R$drawable {
  /**
   * Each id packs three parts. Bits 24 to 31 hold the package, which is 0x7f for the app's own
   * resources, while 0x01 is used by the platform. Bits 16 to 23 hold the type, which is 0x07 for
   * every field here. Bits 0 to 15 hold the entry index. For 0x7f070029 that gives package 0x7f,
   * type 0x07 and entry 0x0029, which is 41, the lowest index in this class.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070029;

  public static final int abc_action_bar_item_background_material = 0x7f07002a;

  public static final int abc_btn_borderless_material = 0x7f07002b;

  public static final int abc_btn_check_material = 0x7f07002c;

  public static final int abc_btn_check_material_anim = 0x7f07002d;

  /**
   * The numeric suffixes belong to the resource names and play no part in the arithmetic.
   * abc_btn_check_to_on_mtrl_000 is 0x2e, and the _015 entry right after it is 0x2f, one apart
   * like any other neighbours.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07002e;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07002f;

  public static final int abc_btn_colored_material = 0x7f070030;

  public static final int abc_btn_default_mtrl_shape = 0x7f070031;

  public static final int abc_btn_radio_material = 0x7f070032;

  public static final int abc_btn_radio_material_anim = 0x7f070033;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070034;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070035;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070036;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070037;

  public static final int abc_cab_background_internal_bg = 0x7f070038;

  public static final int abc_cab_background_top_material = 0x7f070039;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f07003a;

  public static final int abc_control_background_material = 0x7f07003b;

  public static final int abc_dialog_material_background = 0x7f07003c;

  public static final int abc_edit_text_material = 0x7f07003d;

  /**
   * A lookup goes from this number to the matching entry of the resource table compiled with the
   * app. Passing a number that the table does not hold makes Resources calls throw
   * Resources.NotFoundException, so ids should come from these fields rather than be copied
   * elsewhere as raw literals.
   */
  public static final int abc_ic_ab_back_material = 0x7f07003e;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07003f;

  public static final int abc_ic_clear_material = 0x7f070040;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070041;

  public static final int abc_ic_go_search_api_material = 0x7f070042;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070043;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070044;

  public static final int abc_ic_menu_overflow_material = 0x7f070045;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070046;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070047;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070048;

  public static final int abc_ic_search_api_material = 0x7f070049;

  public static final int abc_ic_voice_search_api_material = 0x7f07004a;

  public static final int abc_item_background_holo_dark = 0x7f07004b;

  public static final int abc_item_background_holo_light = 0x7f07004c;

  public static final int abc_list_divider_material = 0x7f07004d;

  public static final int abc_list_divider_mtrl_alpha = 0x7f07004e;

  public static final int abc_list_focused_holo = 0x7f07004f;

  public static final int abc_list_longpressed_holo = 0x7f070050;

  public static final int abc_list_pressed_holo_dark = 0x7f070051;

  public static final int abc_list_pressed_holo_light = 0x7f070052;

  /**
   * Offsets within the class are linear. abc_list_selector_background_transition_holo_dark is
   * 0x53, which is 83, so it sits 83 - 41 = 42 places after the first field,
   * abc_ab_share_pack_mtrl_alpha.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070053;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070054;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070055;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070056;

  public static final int abc_list_selector_holo_dark = 0x7f070057;

  public static final int abc_list_selector_holo_light = 0x7f070058;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070059;

  public static final int abc_popup_background_mtrl_mult = 0x7f07005a;

  public static final int abc_ratingbar_indicator_material = 0x7f07005b;

  public static final int abc_ratingbar_material = 0x7f07005c;

  public static final int abc_ratingbar_small_material = 0x7f07005d;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07005e;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07005f;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070060;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070061;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070062;

  public static final int abc_seekbar_thumb_material = 0x7f070063;

  public static final int abc_seekbar_tick_mark_material = 0x7f070064;

  public static final int abc_seekbar_track_material = 0x7f070065;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070066;

  public static final int abc_spinner_textfield_background_material = 0x7f070067;

  public static final int abc_star_black_48dp = 0x7f070068;

  public static final int abc_star_half_black_48dp = 0x7f070069;

  public static final int abc_switch_thumb_material = 0x7f07006a;

  public static final int abc_switch_track_mtrl_alpha = 0x7f07006b;

  public static final int abc_tab_indicator_material = 0x7f07006c;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07006d;

  public static final int abc_text_cursor_material = 0x7f07006e;

  public static final int abc_text_select_handle_left_mtrl = 0x7f07006f;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f070070;

  public static final int abc_text_select_handle_right_mtrl = 0x7f070071;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070072;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070073;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070074;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070075;

  public static final int abc_textfield_search_material = 0x7f070076;

  /**
   * abc_vector_test, at 0x77 or 119, ends the abc_ run. Counting from 0x29 to 0x77 inclusive gives
   * 0x77 - 0x29 + 1 = 79 ids with that prefix, the largest prefix group in the class.
   */
  public static final int abc_vector_test = 0x7f070077;

  /**
   * The privonor_sdk_ entries follow directly, from 0x78 to 0x80, which makes nine ids. This run
   * and the abc_ run come before app_. From app_bind_item_back down to the last field, the names
   * are in plain character order.
   */
  public static final int privonor_sdk_check = 0x7f070078;

  public static final int privonor_sdk_circular_progress = 0x7f070079;

  public static final int privonor_sdk_circular_progress_background = 0x7f07007a;

  public static final int privonor_sdk_clear = 0x7f07007b;

  public static final int privonor_sdk_ic_error = 0x7f07007c;

  public static final int privonor_sdk_ic_games = 0x7f07007d;

  public static final int privonor_sdk_toast_background = 0x7f07007e;

  public static final int privonor_sdk_toast_background_right = 0x7f07007f;

  public static final int privonor_sdk_toast_separator = 0x7f070080;

  /**
   * The app_ group spans 0x81 to 0xc6, that is 0xc6 - 0x81 + 1 = 70 ids, second in size only to
   * abc_. Names sort character by character, so app_log_qurey_bar_listview at 0xb1 precedes
   * app_login_check_se_icon at 0xb2, because '_' (0x5f) sorts below 'i' (0x69).
   */
  public static final int app_bind_item_back = 0x7f070081;

  public static final int app_cp_logo_notification = 0x7f070082;

  public static final int app_dialog_back = 0x7f070083;

  public static final int app_dialog_back_alp = 0x7f070084;

  public static final int app_dialog_double_get_hint_max_back = 0x7f070085;

  public static final int app_dialog_double_reward_mr_back = 0x7f070086;

  public static final int app_dialog_double_reward_view_back = 0x7f070087;

  public static final int app_dialog_get_double_hint_top_back = 0x7f070088;

  public static final int app_dialog_gold_back = 0x7f070089;

  public static final int app_dialog_ip_back = 0x7f07008a;

  public static final int app_dialog_login_old_hint_back = 0x7f07008b;

  public static final int app_dialog_match_award_background = 0x7f07008c;

  public static final int app_dialog_match_award_btn_back = 0x7f07008d;

  public static final int app_dialog_minxi_baifen_back = 0x7f07008e;

  public static final int app_dialog_money_coupon = 0x7f07008f;

  public static final int app_dialog_new_user_reward_top_back = 0x7f070090;

  public static final int app_dialog_renzheng_error_btn_back = 0x7f070091;

  public static final int app_dialog_s_p_sw_thumb = 0x7f070092;

  public static final int app_dialog_s_p_sw_track = 0x7f070093;

  public static final int app_dialog_score_back_book = 0x7f070094;

  public static final int app_dialog_share_text_btn_back = 0x7f070095;

  public static final int app_dialog_share_text_line = 0x7f070096;

  public static final int app_dialog_sign_success_bottom_back_box = 0x7f070097;

  public static final int app_dialog_sign_success_center_back_icon = 0x7f070098;

  public static final int app_dialog_statistics_center_back = 0x7f070099;

  public static final int app_dialog_statistics_content_back = 0x7f07009a;

  public static final int app_dialog_tel_hint_number = 0x7f07009b;

  public static final int app_dialog_test_msg_back_box = 0x7f07009c;

  public static final int app_dialog_xunzhang_btn_back = 0x7f07009d;

  public static final int app_full_window_money_end_back = 0x7f07009e;

  public static final int app_home_banner_img_back = 0x7f07009f;

  public static final int app_home_new_error_button_back = 0x7f0700a0;

  public static final int app_home_new_error_iv_back = 0x7f0700a1;

  public static final int app_home_new_item_list_back = 0x7f0700a2;

  public static final int app_home_new_item_list_back_luck = 0x7f0700a3;

  public static final int app_home_new_item_list_double_colour = 0x7f0700a4;

  public static final int app_home_new_item_list_double_time_colour = 0x7f0700a5;

  public static final int app_home_new_item_list_gold_back = 0x7f0700a6;

  public static final int app_home_new_item_list_pink_back = 0x7f0700a7;

  public static final int app_home_new_item_task_icon_back = 0x7f0700a8;

  public static final int app_home_rank_default_icon_gif = 0x7f0700a9;

  public static final int app_ic_baseline_content_copy_24 = 0x7f0700aa;

  public static final int app_ip_error_back_btn_back = 0x7f0700ab;

  public static final int app_item_home_list_new_99back = 0x7f0700ac;

  public static final int app_item_home_new_run_number_back = 0x7f0700ad;

  public static final int app_item_home_new_run_root_back = 0x7f0700ae;

  public static final int app_item_home_new_task_iv_luck_back = 0x7f0700af;

  public static final int app_jinru_svg = 0x7f0700b0;

  public static final int app_log_qurey_bar_listview = 0x7f0700b1;

  public static final int app_login_check_se_icon = 0x7f0700b2;

  public static final int app_login_google_btn_back = 0x7f0700b3;

  public static final int app_login_hint_btn1 = 0x7f0700b4;

  public static final int app_login_hint_btn2 = 0x7f0700b5;

  public static final int app_login_new_btn_back = 0x7f0700b6;

  public static final int app_main_top_rite_coupon = 0x7f0700b7;

  public static final int app_main_top_rite_money = 0x7f0700b8;

  /**
   * Because ordering is by characters and not by meaning, app_mine_cener_yuan_back (0xb9) lands
   * before app_mine_center_histor_back (0xba): the fourth letters after app_mine_c are 'e' and
   * 't', and 'e' comes first.
   */
  public static final int app_mine_cener_yuan_back = 0x7f0700b9;

  public static final int app_mine_center_histor_back = 0x7f0700ba;

  public static final int app_mine_center_setting_back = 0x7f0700bb;

  public static final int app_mine_drawable_left_xunzhang = 0x7f0700bc;

  public static final int app_mine_renzheng_icon = 0x7f0700bd;

  public static final int app_mine_top_icon_foreground = 0x7f0700be;

  public static final int app_mine_xunzhang_back = 0x7f0700bf;

  public static final int app_mine_xunzhang_back2 = 0x7f0700c0;

  public static final int app_mine_xunzhang_back_bottom = 0x7f0700c1;

  public static final int app_mine_xunzhang_back_bottom_dialog = 0x7f0700c2;

  public static final int app_mine_xunzhang_quanyi_back = 0x7f0700c3;

  public static final int app_offer_full_window_back = 0x7f0700c4;

  public static final int app_ripple_btn_onclick_back = 0x7f0700c5;

  public static final int app_toast_tv_back = 0x7f0700c6;

  /**
   * avd_hide_password, 0xc7 or 199, continues the sequence with no gap after app_toast_tv_back at
   * 0xc6. Its value is 0x7f070029 plus 158, matching its 159th place in the class.
   */
  public static final int avd_hide_password = 0x7f0700c7;

  public static final int avd_show_password = 0x7f0700c8;

  public static final int baseline_brightness_1_24 = 0x7f0700c9;

  public static final int bg_blue_eef3ff_rad12 = 0x7f0700ca;

  public static final int bg_blue_oval = 0x7f0700cb;

  public static final int bg_point = 0x7f0700cc;

  public static final int bg_unfinished_task_content = 0x7f0700cd;

  public static final int bg_unfinished_task_title = 0x7f0700ce;

  public static final int bg_white_rad12 = 0x7f0700cf;

  public static final int bg_white_rad_10 = 0x7f0700d0;

  /**
   * The btn_checkbox_ and btn_radio_ ids run from 0xd1 to 0xd8, eight in all. The _mtrl name sorts
   * ahead of the longer _mtrl_animation name that follows it only where the shorter name is a
   * prefix. btn_checkbox_checked_mtrl (0xd1) comes before
   * btn_checkbox_checked_to_unchecked_mtrl_animation (0xd2) because 'm' sorts below 't'.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0700d1;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0700d2;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0700d3;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0700d4;

  public static final int btn_radio_off_mtrl = 0x7f0700d5;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0700d6;

  public static final int btn_radio_on_mtrl = 0x7f0700d7;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0700d8;

  public static final int circle_blue_5d5fef = 0x7f0700d9;

  /**
   * The com_facebook_ ids take 0xda through 0xf0, which is 23 entries.
   * com_facebook_auth_dialog_background is 0xda, which is 218, so it is 218 - 41 = 177 places
   * after the first field, the 178th counting from one.
   */
  public static final int com_facebook_auth_dialog_background = 0x7f0700da;

  public static final int com_facebook_auth_dialog_cancel_background = 0x7f0700db;

  public static final int com_facebook_auth_dialog_header_background = 0x7f0700dc;

  public static final int com_facebook_button_background = 0x7f0700dd;

  public static final int com_facebook_button_icon = 0x7f0700de;

  public static final int com_facebook_button_like_background = 0x7f0700df;

  public static final int com_facebook_button_like_icon_selected = 0x7f0700e0;

  public static final int com_facebook_button_send_background = 0x7f0700e1;

  public static final int com_facebook_button_send_icon_blue = 0x7f0700e2;

  public static final int com_facebook_button_send_icon_white = 0x7f0700e3;

  public static final int com_facebook_close = 0x7f0700e4;

  public static final int com_facebook_favicon_blue = 0x7f0700e5;

  public static final int com_facebook_profile_picture_blank_portrait = 0x7f0700e6;

  public static final int com_facebook_profile_picture_blank_square = 0x7f0700e7;

  public static final int com_facebook_send_button_icon = 0x7f0700e8;

  public static final int com_facebook_tooltip_black_background = 0x7f0700e9;

  public static final int com_facebook_tooltip_black_bottomnub = 0x7f0700ea;

  public static final int com_facebook_tooltip_black_topnub = 0x7f0700eb;

  public static final int com_facebook_tooltip_black_xout = 0x7f0700ec;

  public static final int com_facebook_tooltip_blue_background = 0x7f0700ed;

  public static final int com_facebook_tooltip_blue_bottomnub = 0x7f0700ee;

  public static final int com_facebook_tooltip_blue_topnub = 0x7f0700ef;

  public static final int com_facebook_tooltip_blue_xout = 0x7f0700f0;

  public static final int common_full_open_on_phone = 0x7f0700f1;

  /**
   * The common_google_signin_btn_ ids run from 0xf2 to 0x103, which makes 18 entries. Their light
   * and dark, icon and text variants are each placed by character order, not grouped by what they
   * draw.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f0700f2;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f0700f3;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f0700f4;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0700f5;

  public static final int common_google_signin_btn_icon_disabled = 0x7f0700f6;

  public static final int common_google_signin_btn_icon_light = 0x7f0700f7;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f0700f8;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f0700f9;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0700fa;

  public static final int common_google_signin_btn_text_dark = 0x7f0700fb;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f0700fc;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f0700fd;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0700fe;

  public static final int common_google_signin_btn_text_disabled = 0x7f0700ff;

  /**
   * Entry 0x0100, or 256, is the first index that needs more than one byte. The carry stays inside
   * the 16-bit entry field and never reaches the type byte, which stays 0x07, because a 16-bit
   * index has room for 65,536 entries per type.
   */
  public static final int common_google_signin_btn_text_light = 0x7f070100;

  public static final int common_google_signin_btn_text_light_focused = 0x7f070101;

  public static final int common_google_signin_btn_text_light_normal = 0x7f070102;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f070103;

  /**
   * cp_dialog_btn_back (0x104) and cp_start_logo (0x105) sit between common_ and design_ because
   * 'm' in common sorts below 'p' in cp, and 'c' below 'd'.
   */
  public static final int cp_dialog_btn_back = 0x7f070104;

  public static final int cp_start_logo = 0x7f070105;

  public static final int design_fab_background = 0x7f070106;

  public static final int design_ic_visibility = 0x7f070107;

  public static final int design_ic_visibility_off = 0x7f070108;

  public static final int design_password_eye = 0x7f070109;

  public static final int design_snackbar_background = 0x7f07010a;

  public static final int googleg_disabled_color_18 = 0x7f07010b;

  public static final int googleg_standard_color_18 = 0x7f07010c;

  /**
   * The ic_ entries run from 0x10d to 0x120, which makes 20 ids. ic_launcher, at 0x118, is entry
   * 280, or field 280 - 41 + 1 = 240.
   */
  public static final int ic_app_refresh_log = 0x7f07010d;

  public static final int ic_arrow_back_black_24 = 0x7f07010e;

  public static final int ic_call_answer = 0x7f07010f;

  public static final int ic_call_answer_low = 0x7f070110;

  public static final int ic_call_answer_video = 0x7f070111;

  public static final int ic_call_answer_video_low = 0x7f070112;

  public static final int ic_call_decline = 0x7f070113;

  public static final int ic_call_decline_low = 0x7f070114;

  public static final int ic_clear_black_24 = 0x7f070115;

  public static final int ic_clock_black_24dp = 0x7f070116;

  public static final int ic_keyboard_black_24dp = 0x7f070117;

  public static final int ic_launcher = 0x7f070118;

  public static final int ic_m3_chip_check = 0x7f070119;

  public static final int ic_m3_chip_checked_circle = 0x7f07011a;

  public static final int ic_m3_chip_close = 0x7f07011b;

  public static final int ic_mtrl_checked_circle = 0x7f07011c;

  public static final int ic_mtrl_chip_checked_black = 0x7f07011d;

  public static final int ic_mtrl_chip_checked_circle = 0x7f07011e;

  public static final int ic_mtrl_chip_close_circle = 0x7f07011f;

  public static final int ic_search_black_24 = 0x7f070120;

  /**
   * icon_tiktok_logo (0x121) follows ic_search_black_24 (0x120) because icon_ and ic_ share 'ic'
   * and then 'o' sorts above '_'.
   */
  public static final int icon_tiktok_logo = 0x7f070121;

  public static final int icon_web_authorize_titlebar_back = 0x7f070122;

  public static final int layer_list_progress_bar = 0x7f070123;

  /**
   * The m3_ ids run from 0x124 to 0x12f, which makes 12 entries. Digits sort below letters, so m3_
   * comes before material_ and mtrl_.
   */
  public static final int m3_appbar_background = 0x7f070124;

  public static final int m3_avd_hide_password = 0x7f070125;

  public static final int m3_avd_show_password = 0x7f070126;

  public static final int m3_bottom_sheet_drag_handle = 0x7f070127;

  public static final int m3_password_eye = 0x7f070128;

  public static final int m3_popupmenu_background_overlay = 0x7f070129;

  public static final int m3_radiobutton_ripple = 0x7f07012a;

  public static final int m3_selection_control_ripple = 0x7f07012b;

  public static final int m3_tabs_background = 0x7f07012c;

  public static final int m3_tabs_line_indicator = 0x7f07012d;

  public static final int m3_tabs_rounded_line_indicator = 0x7f07012e;

  public static final int m3_tabs_transparent_background = 0x7f07012f;

  /**
   * The material_ ids cover 0x130 to 0x139, ten entries, before mtrl_ begins at 0x13a.
   */
  public static final int material_cursor_drawable = 0x7f070130;

  public static final int material_ic_calendar_black_24dp = 0x7f070131;

  public static final int material_ic_clear_black_24dp = 0x7f070132;

  public static final int material_ic_edit_black_24dp = 0x7f070133;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f070134;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f070135;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f070136;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f070137;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070138;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070139;

  /**
   * The mtrl_ group holds 37 ids, from 0x13a to 0x15e, since 0x15e - 0x13a + 1 = 37. Where one
   * name is a prefix of another, the shorter comes first. mtrl_checkbox_button (0x13b) precedes
   * mtrl_checkbox_button_checked_unchecked (0x13c) and the _icon variants.
   */
  public static final int mtrl_bottomsheet_drag_handle = 0x7f07013a;

  public static final int mtrl_checkbox_button = 0x7f07013b;

  public static final int mtrl_checkbox_button_checked_unchecked = 0x7f07013c;

  public static final int mtrl_checkbox_button_icon = 0x7f07013d;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f07013e;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f07013f;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f070140;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f070141;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f070142;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f070143;

  public static final int mtrl_checkbox_button_unchecked_checked = 0x7f070144;

  public static final int mtrl_dialog_background = 0x7f070145;

  public static final int mtrl_dropdown_arrow = 0x7f070146;

  public static final int mtrl_ic_arrow_drop_down = 0x7f070147;

  public static final int mtrl_ic_arrow_drop_up = 0x7f070148;

  public static final int mtrl_ic_cancel = 0x7f070149;

  public static final int mtrl_ic_check_mark = 0x7f07014a;

  public static final int mtrl_ic_checkbox_checked = 0x7f07014b;

  public static final int mtrl_ic_checkbox_unchecked = 0x7f07014c;

  public static final int mtrl_ic_error = 0x7f07014d;

  public static final int mtrl_ic_indeterminate = 0x7f07014e;

  public static final int mtrl_navigation_bar_item_background = 0x7f07014f;

  public static final int mtrl_popupmenu_background = 0x7f070150;

  public static final int mtrl_popupmenu_background_overlay = 0x7f070151;

  /**
   * mtrl_switch_thumb and its nine variants fill 0x152 to 0x15b. Each is its own entry, so a
   * caller picks a state by choosing the field, not by adding an offset to mtrl_switch_thumb.
   */
  public static final int mtrl_switch_thumb = 0x7f070152;

  public static final int mtrl_switch_thumb_checked = 0x7f070153;

  public static final int mtrl_switch_thumb_checked_pressed = 0x7f070154;

  public static final int mtrl_switch_thumb_checked_unchecked = 0x7f070155;

  public static final int mtrl_switch_thumb_pressed = 0x7f070156;

  public static final int mtrl_switch_thumb_pressed_checked = 0x7f070157;

  public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f070158;

  public static final int mtrl_switch_thumb_unchecked = 0x7f070159;

  public static final int mtrl_switch_thumb_unchecked_checked = 0x7f07015a;

  public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f07015b;

  public static final int mtrl_switch_track = 0x7f07015c;

  public static final int mtrl_switch_track_decoration = 0x7f07015d;

  public static final int mtrl_tabs_default_indicator = 0x7f07015e;

  public static final int navigation_empty_icon = 0x7f07015f;

  /**
   * The notification_ ids run from 0x160 to 0x16b, which makes 12 entries.
   * notify_panel_notification_icon_bg follows at 0x16c because 'y' in notify sorts above 'i' in
   * notification.
   */
  public static final int notification_action_background = 0x7f070160;

  public static final int notification_bg = 0x7f070161;

  public static final int notification_bg_low = 0x7f070162;

  public static final int notification_bg_low_normal = 0x7f070163;

  public static final int notification_bg_low_pressed = 0x7f070164;

  public static final int notification_bg_normal = 0x7f070165;

  public static final int notification_bg_normal_pressed = 0x7f070166;

  public static final int notification_icon_background = 0x7f070167;

  public static final int notification_oversize_large_icon_bg = 0x7f070168;

  public static final int notification_template_icon_bg = 0x7f070169;

  public static final int notification_template_icon_low_bg = 0x7f07016a;

  public static final int notification_tile_bg = 0x7f07016b;

  public static final int notify_panel_notification_icon_bg = 0x7f07016c;

  public static final int sel_bg_nav_item = 0x7f07016d;

  public static final int sel_ic_agreement_nav = 0x7f07016e;

  public static final int sel_ic_arrow_nav = 0x7f07016f;

  public static final int sel_ic_record_nav = 0x7f070170;

  public static final int sel_ic_service_nav = 0x7f070171;

  public static final int sel_ic_task_nav = 0x7f070172;

  public static final int sel_not_recommend = 0x7f070173;

  public static final int sel_record_tab = 0x7f070174;

  /**
   * selector_web_authorize_titlebar_back is 0x175, right after the last sel_ entry, sel_record_tab
   * at 0x174. The fourth characters decide the order: '_' (0x5f) sorts below 'e' (0x65).
   */
  public static final int selector_web_authorize_titlebar_back = 0x7f070175;

  /**
   * The shape_ ids run from 0x176 to 0x184, which makes 15 entries, each a separate id even where
   * the names differ only in a number such as rad_8 and rad_12.
   */
  public static final int shape_blue_rad_6 = 0x7f070176;

  public static final int shape_blue_rad_8 = 0x7f070177;

  public static final int shape_dialog_net_err = 0x7f070178;

  public static final int shape_dialog_receive_point = 0x7f070179;

  public static final int shape_dialog_toast = 0x7f07017a;

  public static final int shape_gray_dd_rad_8 = 0x7f07017b;

  public static final int shape_gray_e5_rad_10 = 0x7f07017c;

  public static final int shape_gray_fa_rad_12 = 0x7f07017d;

  public static final int shape_gray_fb_rad8 = 0x7f07017e;

  public static final int shape_green_e5f_rad_11 = 0x7f07017f;

  public static final int shape_red_point = 0x7f070180;

  public static final int shape_toast = 0x7f070181;

  public static final int shape_white_rad_12 = 0x7f070182;

  public static final int shape_white_rad_8 = 0x7f070183;

  public static final int shape_yellow_fb_rad_11 = 0x7f070184;

  public static final int show_ic_baseline_arrow_forward_ios_24 = 0x7f070185;

  public static final int show_sdk_id_dialog_http_log_tvback = 0x7f070186;

  public static final int single_chevron_left_black = 0x7f070187;

  public static final int test_level_drawable = 0x7f070188;

  public static final int tiktok_logo = 0x7f070189;

  public static final int tooltip_frame_dark = 0x7f07018a;

  /**
   * tooltip_frame_light is 0x7f07018b, entry 395, the highest value in the class. The count is 395
   * - 41 + 1 = 355 fields, and no number above it in the 0x7f07 range names a field here.
   */
  public static final int tooltip_frame_light = 0x7f07018b;

  /**
   * Private and empty so that the compiler adds no public default constructor. No instance of this
   * class can be created from outside it, and the class itself never creates one.
   */
  private R$drawable() {}
}
