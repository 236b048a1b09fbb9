package com.selletra.app;

/**
 * Android integer resource IDs. Each value is the ID of an integer resource, not the number
 * itself; resolve it with Resources.getInteger to get the configured value. The same rules apply
 * as for view IDs: never edit them by hand, and recompile dependent code after any resource
 * change, because the constants are inlined.
 */
public final class R$integer {
  public static final int abc_config_activityDefaultDur = 2131427328;
  
  public static final int abc_config_activityShortDur = 2131427329;
  
  public static final int app_bar_elevation_anim_duration = 2131427330;
  
  public static final int bottom_sheet_slide_duration = 2131427331;
  
  public static final int cancel_button_image_alpha = 2131427332;
  
  public static final int config_tooltipAnimTime = 2131427334;
  
  public static final int design_snackbar_text_max_lines = 2131427335;
  
  public static final int design_tab_indicator_anim_duration_ms = 2131427336;
  
  public static final int hide_password_duration = 2131427339;
  
  public static final int mtrl_badge_max_character_count = 2131427347;
  
  public static final int mtrl_btn_anim_delay_ms = 2131427348;
  
  public static final int mtrl_btn_anim_duration_ms = 2131427349;
  
  public static final int mtrl_calendar_header_orientation = 2131427350;
  
  public static final int mtrl_calendar_selection_text_lines = 2131427351;
  
  public static final int mtrl_calendar_year_selector_span = 2131427352;
  
  public static final int mtrl_card_anim_delay_ms = 2131427353;
  
  public static final int mtrl_card_anim_duration_ms = 2131427354;
  
  public static final int mtrl_chip_anim_duration = 2131427355;
  
  public static final int mtrl_tab_indicator_anim_duration_ms = 2131427356;
  
  public static final int show_password_duration = 2131427358;
  
  public static final int status_bar_notification_info_maxnum = 2131427359;
  
  public static final int ucrop_progress_loading_anim_time = 2131427360;
  
  /**
   * The private constructor prevents instances. The class holds only static constants.
   */
  private R$integer() {}
}
