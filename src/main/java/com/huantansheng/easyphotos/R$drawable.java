/*
 * Holds the integer identifiers for drawable resources: images, shapes, selectors and animated
 * drawables, so that code can name a drawable by constant instead of by number. Each field is a
 * public static final int initialised with a literal, which Java treats as a compile-time
 * constant. Code that reads these fields therefore embeds the number itself, so anything built
 * against one set of values keeps those numbers until it is rebuilt. There is no state and no
 * behaviour, only constants read statically.
 */
package com.huantansheng.easyphotos;

/**
 * Being final, with only a private constructor, this class cannot be subclassed or instantiated,
 * so it serves purely as a namespace for static int constants.
 */
public final class R$drawable {
  /**
   * Fields are listed in name order, and their values rise in that same order, but the values are
   * not contiguous. Treat each identifier as opaque and look it up by name; never compute a
   * neighbouring drawable's identifier by adding an offset to another one.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080132;

  public static final int abc_action_bar_item_background_material = 0x7f080133;

  public static final int abc_btn_borderless_material = 0x7f080134;

  public static final int abc_btn_check_material = 0x7f080135;

  public static final int abc_btn_check_material_anim = 0x7f080136;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080137;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080138;

  public static final int abc_btn_colored_material = 0x7f080139;

  public static final int abc_btn_default_mtrl_shape = 0x7f08013a;

  public static final int abc_btn_radio_material = 0x7f08013b;

  public static final int abc_btn_radio_material_anim = 0x7f08013c;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08013d;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08013e;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08013f;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080140;

  public static final int abc_cab_background_internal_bg = 0x7f080141;

  public static final int abc_cab_background_top_material = 0x7f080142;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080143;

  public static final int abc_control_background_material = 0x7f080144;

  public static final int abc_dialog_material_background = 0x7f080145;

  public static final int abc_edit_text_material = 0x7f080146;

  public static final int abc_ic_ab_back_material = 0x7f080147;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080148;

  public static final int abc_ic_clear_material = 0x7f080149;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08014a;

  public static final int abc_ic_go_search_api_material = 0x7f08014b;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08014c;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08014d;

  public static final int abc_ic_menu_overflow_material = 0x7f08014e;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08014f;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080150;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080151;

  public static final int abc_ic_search_api_material = 0x7f080152;

  public static final int abc_ic_voice_search_api_material = 0x7f080153;

  public static final int abc_item_background_holo_dark = 0x7f080154;

  public static final int abc_item_background_holo_light = 0x7f080155;

  public static final int abc_list_divider_material = 0x7f080156;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080157;

  public static final int abc_list_focused_holo = 0x7f080158;

  public static final int abc_list_longpressed_holo = 0x7f080159;

  public static final int abc_list_pressed_holo_dark = 0x7f08015a;

  public static final int abc_list_pressed_holo_light = 0x7f08015b;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f08015c;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f08015d;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f08015e;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08015f;

  public static final int abc_list_selector_holo_dark = 0x7f080160;

  public static final int abc_list_selector_holo_light = 0x7f080161;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080162;

  public static final int abc_popup_background_mtrl_mult = 0x7f080163;

  public static final int abc_ratingbar_indicator_material = 0x7f080164;

  public static final int abc_ratingbar_material = 0x7f080165;

  public static final int abc_ratingbar_small_material = 0x7f080166;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080167;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080168;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080169;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08016a;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f08016b;

  public static final int abc_seekbar_thumb_material = 0x7f08016c;

  public static final int abc_seekbar_tick_mark_material = 0x7f08016d;

  public static final int abc_seekbar_track_material = 0x7f08016e;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08016f;

  public static final int abc_spinner_textfield_background_material = 0x7f080170;

  /**
   * Here the sequence skips: the previous field is 0x7f080170 and this one is 0x7f080173. Adding 1
   * to the previous value would give 0x7f080171, which matches no field in this class. That is why
   * arithmetic on these identifiers cannot be relied on.
   */
  public static final int abc_switch_thumb_material = 0x7f080173;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080174;

  public static final int abc_tab_indicator_material = 0x7f080175;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080176;

  public static final int abc_text_cursor_material = 0x7f080177;

  /**
   * Another gap: abc_text_cursor_material is 0x7f080177 and this field is 0x7f08017b, so three
   * values in between belong to no field listed here.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f08017b;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f08017c;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08017d;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08017e;

  public static final int abc_textfield_search_material = 0x7f08017f;

  public static final int abc_vector_test = 0x7f080180;

  /**
   * The values jump from 0x7f080180 to 0x7f08018f at this point. Ordering by name still holds
   * across the jump, but spacing does not.
   */
  public static final int avd_hide_password = 0x7f08018f;

  public static final int avd_show_password = 0x7f080190;

  /**
   * Fields ending in _easy_photos are interleaved in the same rising sequence as every other
   * field. The bg_ entries run from 0x7f080191 to 0x7f08019b, and the ic_ entries come much later.
   * The suffix therefore marks no separate block of values, and no range check can pick these
   * fields out.
   */
  public static final int bg_dialog_album_items_background_easy_photos = 0x7f080191;

  public static final int bg_dialog_loading_easy_photos = 0x7f080192;

  public static final int bg_menu_done_easy_photos = 0x7f080193;

  public static final int bg_second_level_menu_easy_photos = 0x7f080194;

  public static final int bg_seek_bar_alpha_easy_photos = 0x7f080195;

  public static final int bg_select_false_easy_photos = 0x7f080196;

  public static final int bg_select_false_unable_easy_photos = 0x7f080197;

  public static final int bg_select_true_easy_photos = 0x7f080198;

  public static final int bg_selected_frame_easy_photos = 0x7f080199;

  public static final int bg_selected_frame_puzzle_easy_photos = 0x7f08019a;

  public static final int bg_text_sticker_editor_easy_photos = 0x7f08019b;

  /**
   * The checkbox and radio entries come in pairs: a static state drawable next to a transition
   * drawable. Each has its own identifier, so code that swaps between the checked and unchecked
   * appearance must refer to both constants explicitly.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f08019c;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08019d;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08019e;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08019f;

  public static final int btn_radio_off_mtrl = 0x7f0801a0;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0801a1;

  public static final int btn_radio_on_mtrl = 0x7f0801a2;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0801a3;

  /**
   * The sequence skips from 0x7f0801a3 to 0x7f0801a6 before this field.
   */
  public static final int design_fab_background = 0x7f0801a6;

  public static final int design_ic_visibility = 0x7f0801a7;

  public static final int design_ic_visibility_off = 0x7f0801a8;

  public static final int design_password_eye = 0x7f0801a9;

  public static final int design_snackbar_background = 0x7f0801aa;

  /**
   * The largest jump in this class lands here, from 0x7f0801aa to 0x7f08024f. A loop over a value
   * range starting at the earlier fields would miss these identifiers.
   */
  public static final int ic_album_item_choose_easy_photos = 0x7f08024f;

  public static final int ic_album_items_name_easy_photos = 0x7f080250;

  public static final int ic_arrow_back_easy_photos = 0x7f080251;

  public static final int ic_arrow_down_easy_photos = 0x7f080252;

  public static final int ic_arrow_up_easy_photos = 0x7f080253;

  public static final int ic_black_easy_photos = 0x7f080254;

  /**
   * ic_black_easy_photos is 0x7f080254 and this field is 0x7f080257. Identifiers for colour
   * swatches that sit next to each other by name are therefore not consecutive numbers.
   */
  public static final int ic_blue_easy_photos = 0x7f080257;

  public static final int ic_camera_easy_photos = 0x7f080259;

  public static final int ic_clear_easy_photos = 0x7f08025a;

  public static final int ic_cyan_easy_photos = 0x7f08025c;

  /**
   * References must use this field name exactly as it is spelled here. A constant under a
   * different spelling does not exist, so a call using it fails at compile time.
   */
  public static final int ic_delete_easyy_photos = 0x7f08025d;

  public static final int ic_edit_easy_photos = 0x7f08025e;

  public static final int ic_gray_easy_photos = 0x7f080260;

  public static final int ic_green_easy_photos = 0x7f080261;

  /**
   * Values jump from 0x7f080261 to 0x7f080267 here. The four ic_mtrl_ fields that follow are
   * consecutive, 0x7f080267 through 0x7f08026a.
   */
  public static final int ic_mtrl_checked_circle = 0x7f080267;

  public static final int ic_mtrl_chip_checked_black = 0x7f080268;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080269;

  public static final int ic_mtrl_chip_close_circle = 0x7f08026a;

  public static final int ic_notifications_easy_photos = 0x7f08026b;

  public static final int ic_orange_easy_photos = 0x7f08026c;

  public static final int ic_play_easy_photos = 0x7f08026d;

  public static final int ic_purple_easy_photos = 0x7f08026e;

  /**
   * The six ic_puzzle_ fields run consecutively from 0x7f08026f to 0x7f080274. They are still
   * separate constants, so each one must be referenced by name.
   */
  public static final int ic_puzzle_corner_easy_photos = 0x7f08026f;

  public static final int ic_puzzle_flip_easy_photos = 0x7f080270;

  public static final int ic_puzzle_mirror_easy_photos = 0x7f080271;

  public static final int ic_puzzle_padding_easy_photos = 0x7f080272;

  public static final int ic_puzzle_replace_easy_photos = 0x7f080273;

  public static final int ic_puzzle_rotate_easy_photos = 0x7f080274;

  public static final int ic_red_easy_photos = 0x7f080276;

  public static final int ic_selector_easy_photos = 0x7f080278;

  public static final int ic_selector_true_easy_photos = 0x7f080279;

  public static final int ic_settings_easy_photos = 0x7f08027a;

  public static final int ic_white_easy_photos = 0x7f08027b;

  /**
   * As with the field above, this name has to be used exactly as spelled; it is the last ic_
   * entry, at 0x7f08027c.
   */
  public static final int ic_yelow_easy_photos = 0x7f08027c;

  /**
   * After the ic_ entries the sequence jumps from 0x7f08027c to 0x7f0802a9.
   */
  public static final int mtrl_dialog_background = 0x7f0802a9;

  public static final int mtrl_dropdown_arrow = 0x7f0802aa;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0802ab;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0802ac;

  public static final int mtrl_ic_cancel = 0x7f0802ad;

  public static final int mtrl_ic_error = 0x7f0802ae;

  /**
   * The previous field is 0x7f0802ae and this one is 0x7f0802b0, so the mtrl_ entries also skip a
   * value.
   */
  public static final int mtrl_popupmenu_background = 0x7f0802b0;

  public static final int mtrl_popupmenu_background_dark = 0x7f0802b1;

  public static final int mtrl_tabs_default_indicator = 0x7f0802b2;

  public static final int navigation_empty_icon = 0x7f0802b3;

  /**
   * From here through notify_panel_notification_icon_bg the values run without gaps, 0x7f0802b4 to
   * 0x7f0802bf. That is the longest unbroken stretch in this class.
   */
  public static final int notification_action_background = 0x7f0802b4;

  public static final int notification_bg = 0x7f0802b5;

  public static final int notification_bg_low = 0x7f0802b6;

  public static final int notification_bg_low_normal = 0x7f0802b7;

  public static final int notification_bg_low_pressed = 0x7f0802b8;

  public static final int notification_bg_normal = 0x7f0802b9;

  public static final int notification_bg_normal_pressed = 0x7f0802ba;

  public static final int notification_icon_background = 0x7f0802bb;

  public static final int notification_template_icon_bg = 0x7f0802bc;

  public static final int notification_template_icon_low_bg = 0x7f0802bd;

  public static final int notification_tile_bg = 0x7f0802be;

  public static final int notify_panel_notification_icon_bg = 0x7f0802bf;

  /**
   * The sequence skips from 0x7f0802bf to 0x7f0802c3 before this field.
   */
  public static final int progress_bar_easy_photos = 0x7f0802c3;

  /**
   * Values skip again here, from 0x7f0802c3 to 0x7f0802c6; the last three fields are then
   * consecutive.
   */
  public static final int test_custom_background = 0x7f0802c6;

  public static final int thumb_seek_bar_alpha_easy_photos = 0x7f0802c7;

  public static final int tooltip_frame_dark = 0x7f0802c8;

  public static final int tooltip_frame_light = 0x7f0802c9;

  /**
   * Private and empty so that nothing outside this class can create an instance. Combined with the
   * final class, every field can only be reached statically, as R$drawable.name.
   */
  private R$drawable() {}
}
