package com.selletra.app;

/**
 * Android resource IDs for views and layout attributes. Each value is a build-time constant that
 * layouts and code use to find a view or tag by ID, so a value must never be edited by hand.
 * Adding or removing an ID can shift the numbers of later IDs in the next build. Constants are
 * inlined into any class compiled against them, so code that reads a stale copy gets a different
 * resource without any error.
 */
public final class R$id {
  /**
   * Position names in capitals are kept as declared. Resource names are case-sensitive, so
   * BOTTOM_END and a lowercase bottom_end would be different IDs.
   */
  public static final int BOTTOM_END = 2131361797;
  
  public static final int BOTTOM_START = 2131361798;
  
  public static final int TOP_END = 2131361818;
  
  public static final int TOP_START = 2131361819;
  
  public static final int about_us = 2131361821;
  
  public static final int accessibility_action_clickable_span = 2131361823;
  
  /**
   * The 32 custom accessibility action IDs, 0 through 31, are listed by name as strings sort, so
   * 10 comes before 2. Their values rise in that same order. Code that builds an ID as a base plus
   * an action index would therefore get the wrong slot, and each ID has to be looked up by its own
   * name.
   */
  public static final int accessibility_custom_action_0 = 2131361824;
  
  public static final int accessibility_custom_action_1 = 2131361825;
  
  public static final int accessibility_custom_action_10 = 2131361826;
  
  public static final int accessibility_custom_action_11 = 2131361827;
  
  public static final int accessibility_custom_action_12 = 2131361828;
  
  public static final int accessibility_custom_action_13 = 2131361829;
  
  public static final int accessibility_custom_action_14 = 2131361830;
  
  public static final int accessibility_custom_action_15 = 2131361831;
  
  public static final int accessibility_custom_action_16 = 2131361832;
  
  public static final int accessibility_custom_action_17 = 2131361833;
  
  public static final int accessibility_custom_action_18 = 2131361834;
  
  public static final int accessibility_custom_action_19 = 2131361835;
  
  public static final int accessibility_custom_action_2 = 2131361836;
  
  public static final int accessibility_custom_action_20 = 2131361837;
  
  public static final int accessibility_custom_action_21 = 2131361838;
  
  public static final int accessibility_custom_action_22 = 2131361839;
  
  public static final int accessibility_custom_action_23 = 2131361840;
  
  public static final int accessibility_custom_action_24 = 2131361841;
  
  public static final int accessibility_custom_action_25 = 2131361842;
  
  public static final int accessibility_custom_action_26 = 2131361843;
  
  public static final int accessibility_custom_action_27 = 2131361844;
  
  public static final int accessibility_custom_action_28 = 2131361845;
  
  public static final int accessibility_custom_action_29 = 2131361846;
  
  public static final int accessibility_custom_action_3 = 2131361847;
  
  public static final int accessibility_custom_action_30 = 2131361848;
  
  public static final int accessibility_custom_action_31 = 2131361849;
  
  public static final int accessibility_custom_action_4 = 2131361850;
  
  public static final int accessibility_custom_action_5 = 2131361851;
  
  public static final int accessibility_custom_action_6 = 2131361852;
  
  public static final int accessibility_custom_action_7 = 2131361853;
  
  public static final int accessibility_custom_action_8 = 2131361854;
  
  public static final int accessibility_custom_action_9 = 2131361855;
  
  public static final int action0 = 2131361857;
  
  public static final int action_bar = 2131361861;
  
  public static final int action_bar_activity_content = 2131361862;
  
  public static final int action_bar_container = 2131361863;
  
  public static final int action_bar_root = 2131361864;
  
  public static final int action_bar_spinner = 2131361865;
  
  public static final int action_bar_subtitle = 2131361866;
  
  public static final int action_bar_title = 2131361867;
  
  public static final int action_container = 2131361868;
  
  public static final int action_context_bar = 2131361869;
  
  public static final int action_divider = 2131361870;
  
  public static final int action_image = 2131361871;
  
  public static final int action_menu_divider = 2131361872;
  
  public static final int action_menu_presenter = 2131361873;
  
  public static final int action_mode_bar = 2131361874;
  
  public static final int action_mode_bar_stub = 2131361875;
  
  public static final int action_mode_close_button = 2131361876;
  
  public static final int action_text = 2131361877;
  
  public static final int actions = 2131361878;
  
  public static final int activity_chooser_view_content = 2131361880;
  
  public static final int add = 2131361885;
  
  public static final int agree = 2131361887;
  
  public static final int alertTitle = 2131361888;
  
  public static final int alipay = 2131361890;
  
  public static final int alipay_select_status = 2131361891;
  
  public static final int always = 2131361894;
  
  public static final int arrow = 2131361903;
  
  public static final int async = 2131361905;
  
  public static final int auto = 2131361906;
  
  public static final int avatar = 2131361910;
  
  public static final int beginning = 2131361920;
  
  public static final int black = 2131361922;
  
  public static final int blocking = 2131361923;
  
  public static final int blue = 2131361924;
  
  public static final int bottom = 2131361925;
  
  public static final int bottom_divider = 2131361926;
  
  public static final int buttonPanel = 2131361955;
  
  public static final int call_center = 2131361957;
  
  public static final int camera_bottom = 2131361958;
  
  public static final int camera_capture = 2131361959;
  
  public static final int camera_close = 2131361960;
  
  public static final int camera_count = 2131361961;
  
  public static final int camera_holder = 2131361962;
  
  public static final int camera_import = 2131361963;
  
  public static final int camera_next = 2131361964;
  
  public static final int camera_thumbnail = 2131361965;
  
  public static final int cancel = 2131361966;
  
  public static final int cancel_account = 2131361967;
  
  public static final int cancel_action = 2131361968;
  
  public static final int cancel_button = 2131361969;
  
  public static final int center = 2131361972;
  
  public static final int check = 2131361977;
  
  public static final int check_update = 2131361978;
  
  public static final int checkbox = 2131361979;
  
  public static final int checked = 2131361980;
  
  public static final int chip = 2131361981;
  
  public static final int chip_group = 2131361985;
  
  public static final int chronometer = 2131361986;
  
  public static final int clear_cache = 2131361989;
  
  public static final int clear_text = 2131361990;
  
  public static final int collapseActionView = 2131361995;
  
  public static final int color_picker = 2131361996;
  
  public static final int confirm_button = 2131361997;
  
  public static final int container = 2131362001;
  
  public static final int content = 2131362002;
  
  public static final int contentPanel = 2131362003;
  
  public static final int coordinator = 2131362006;
  
  public static final int custom = 2131362011;
  
  public static final int customPanel = 2131362012;
  
  public static final int cut = 2131362013;
  
  public static final int date_picker_actions = 2131362016;
  
  public static final int decor_content_parent = 2131362019;
  
  public static final int defaultTitle = 2131362020;
  
  public static final int default_activity_button = 2131362021;
  
  public static final int delete = 2131362023;
  
  public static final int design_bottom_sheet = 2131362026;
  
  public static final int design_menu_item_action_area = 2131362027;
  
  public static final int design_menu_item_action_area_stub = 2131362028;
  
  public static final int design_menu_item_text = 2131362029;
  
  public static final int design_navigation_view = 2131362030;
  
  public static final int dialog_button = 2131362032;
  
  public static final int dialog_notice_content = 2131362038;
  
  public static final int disableHome = 2131362042;
  
  public static final int disagree = 2131362046;
  
  public static final int divider_horizontal = 2131362048;
  
  public static final int divider_vertical = 2131362049;
  
  public static final int document_creator_title = 2131362050;
  
  public static final int document_name = 2131362051;
  
  public static final int dropdown_menu = 2131362086;
  
  public static final int edit = 2131362093;
  
  public static final int edit_query = 2131362094;
  
  public static final int end = 2131362096;
  
  public static final int end_padder = 2131362098;
  
  public static final int erase = 2131362101;
  
  public static final int expand_activities_button = 2131362151;
  
  public static final int expanded_menu = 2131362152;
  
  public static final int expiration_data = 2131362153;
  
  public static final int fade = 2131362156;
  
  public static final int feedback = 2131362157;
  
  public static final int fill = 2131362158;
  
  public static final int filled = 2131362164;
  
  public static final int fixed = 2131362170;
  
  public static final int floatView = 2131362176;
  
  public static final int forever = 2131362180;
  
  public static final int gallery_import = 2131362187;
  
  public static final int gestureView = 2131362188;
  
  public static final int ghost_view = 2131362189;
  
  public static final int ghost_view_holder = 2131362190;
  
  /**
   * This ID is a tag key, not a view. It only works as a key because resource IDs are unique
   * across the app, which keeps one tag from overwriting another on the same view.
   */
  public static final int glide_custom_view_target_tag = 2131362191;
  
  public static final int gone = 2131362192;
  
  public static final int grey = 2131362195;
  
  public static final int group_divider = 2131362196;
  
  public static final int guideline = 2131362199;
  
  public static final int guideline1 = 2131362200;
  
  public static final int guideline2 = 2131362201;
  
  public static final int guideline3 = 2131362202;
  
  public static final int guideline4 = 2131362203;
  
  public static final int header = 2131362204;
  
  public static final int home = 2131362208;
  
  public static final int homeAsUp = 2131362209;
  
  public static final int icon = 2131362213;
  
  public static final int icon_group = 2131362214;
  
  public static final int ifRoom = 2131362215;
  
  public static final int image = 2131362218;
  
  public static final int imageView = 2131362219;
  
  public static final int image_view_crop = 2131362220;
  
  public static final int image_view_logo = 2131362221;
  
  public static final int image_view_state_aspect_ratio = 2131362222;
  
  public static final int image_view_state_rotate = 2131362223;
  
  public static final int image_view_state_scale = 2131362224;
  
  public static final int import_layout = 2131362226;
  
  public static final int index = 2131362228;
  
  public static final int info = 2131362229;
  
  public static final int input_toolbar1 = 2131362230;
  
  public static final int input_toolbar2 = 2131362231;
  
  public static final int integral = 2131362232;
  
  public static final int integral_layout = 2131362233;
  
  public static final int integral_shop = 2131362234;
  
  public static final int invisible = 2131362235;
  
  public static final int italic = 2131362237;
  
  public static final int item_touch_helper_previous_elevation = 2131362239;
  
  public static final int iv_del = 2131362252;
  
  public static final int iv_pic = 2131362267;
  
  public static final int labeled = 2131362283;
  
  public static final int layout_aspect_ratio = 2131362285;
  
  public static final int layout_rotate_wheel = 2131362287;
  
  public static final int layout_scale_wheel = 2131362288;
  
  public static final int left = 2131362290;
  
  public static final int line1 = 2131362294;
  
  public static final int line3 = 2131362295;
  
  public static final int list = 2131362298;
  
  public static final int listMode = 2131362299;
  
  public static final int list_item = 2131362300;
  
  public static final int login = 2131362313;
  
  public static final int login_text = 2131362314;
  
  public static final int login_wx = 2131362315;
  
  public static final int login_xm = 2131362316;
  
  public static final int logout = 2131362317;
  
  public static final int main = 2131362331;
  
  public static final int main_container = 2131362332;
  
  public static final int main_navigation_bottom = 2131362333;
  
  public static final int main_navigation_files = 2131362334;
  
  public static final int main_navigation_import = 2131362335;
  
  public static final int main_navigation_setting = 2131362336;
  
  public static final int masked = 2131362337;
  
  public static final int medal = 2131362359;
  
  public static final int media_actions = 2131362360;
  
  public static final int menu_crop = 2131362362;
  
  public static final int menu_loader = 2131362363;
  
  public static final int message = 2131362364;
  
  public static final int middle = 2131362366;
  
  public static final int mini = 2131362367;
  
  public static final int month_grid = 2131362414;
  
  public static final int month_navigation_bar = 2131362415;
  
  public static final int month_navigation_fragment_toggle = 2131362416;
  
  public static final int month_navigation_next = 2131362417;
  
  public static final int month_navigation_previous = 2131362418;
  
  public static final int month_title = 2131362419;
  
  public static final int msg = 2131362422;
  
  public static final int mtrl_calendar_day_selector_frame = 2131362424;
  
  public static final int mtrl_calendar_days_of_week = 2131362425;
  
  public static final int mtrl_calendar_frame = 2131362426;
  
  public static final int mtrl_calendar_main_pane = 2131362427;
  
  public static final int mtrl_calendar_months = 2131362428;
  
  public static final int mtrl_calendar_selection_frame = 2131362429;
  
  public static final int mtrl_calendar_text_input_frame = 2131362430;
  
  public static final int mtrl_calendar_year_selector_frame = 2131362431;
  
  public static final int mtrl_card_checked_layer_id = 2131362432;
  
  public static final int mtrl_child_content_container = 2131362433;
  
  public static final int mtrl_internal_children_alpha_tag = 2131362434;
  
  public static final int mtrl_picker_fullscreen = 2131362436;
  
  public static final int mtrl_picker_header = 2131362437;
  
  public static final int mtrl_picker_header_selection_text = 2131362438;
  
  public static final int mtrl_picker_header_title_and_selection = 2131362439;
  
  public static final int mtrl_picker_header_toggle = 2131362440;
  
  public static final int mtrl_picker_text_input_date = 2131362441;
  
  public static final int mtrl_picker_text_input_range_end = 2131362442;
  
  public static final int mtrl_picker_text_input_range_start = 2131362443;
  
  public static final int mtrl_picker_title_text = 2131362444;
  
  public static final int multiply = 2131362446;
  
  public static final int name = 2131362447;
  
  public static final int name_card = 2131362448;
  
  public static final int name_card_background = 2131362449;
  
  public static final int name_card_functional_member = 2131362450;
  
  public static final int name_card_guest = 2131362451;
  
  public static final int navigation_bottom = 2131362458;
  
  public static final int navigation_bottom_detail = 2131362459;
  
  public static final int navigation_bottom_detail_close = 2131362460;
  
  public static final int navigation_bottom_detail_list = 2131362461;
  
  public static final int navigation_edit = 2131362462;
  
  public static final int navigation_header_container = 2131362463;
  
  public static final int navigation_origin = 2131362464;
  
  public static final int never = 2131362465;
  
  public static final int nickname = 2131362468;
  
  public static final int no_data = 2131362471;
  
  public static final int none = 2131362472;
  
  public static final int normal = 2131362473;
  
  public static final int notification_background = 2131362476;
  
  public static final int notification_main_column = 2131362477;
  
  public static final int notification_main_column_container = 2131362478;
  
  public static final int off = 2131362479;
  
  public static final int ok = 2131362480;
  
  public static final int on = 2131362481;
  
  public static final int outline = 2131362485;
  
  public static final int packed = 2131362489;
  
  public static final int parallax = 2131362491;
  
  public static final int parent = 2131362492;
  
  public static final int parentPanel = 2131362493;
  
  public static final int parent_matrix = 2131362495;
  
  public static final int password_toggle = 2131362496;
  
  public static final int pay_category = 2131362499;
  
  public static final int pdf_import = 2131362502;
  
  public static final int percent = 2131362505;
  
  public static final int pin = 2131362507;
  
  public static final int privacy_policy = 2131362511;
  
  public static final int progress_circular = 2131362514;
  
  public static final int progress_horizontal = 2131362516;
  
  public static final int qq = 2131362519;
  
  public static final int radio = 2131362520;
  
  public static final int recyclerView = 2131362524;
  
  public static final int red = 2131362526;
  
  public static final int resizeable_draggable_layout = 2131362527;
  
  public static final int resizeable_view = 2131362528;
  
  public static final int right = 2131362530;
  
  public static final int right_icon = 2131362532;
  
  public static final int right_side = 2131362533;
  
  public static final int rotate_scroll_wheel = 2131362542;
  
  public static final int rounded = 2131362543;
  
  public static final int save_non_transition_alpha = 2131362550;
  
  public static final int save_overlay_view = 2131362551;
  
  public static final int scale = 2131362553;
  
  public static final int scale_scroll_wheel = 2131362554;
  
  public static final int screen = 2131362555;
  
  public static final int scrollIndicatorDown = 2131362557;
  
  public static final int scrollIndicatorUp = 2131362558;
  
  public static final int scrollView = 2131362559;
  
  public static final int scrollable = 2131362560;
  
  public static final int seal = 2131362561;
  
  public static final int seal_icon = 2131362562;
  
  public static final int seal_import = 2131362563;
  
  public static final int search_badge = 2131362564;
  
  public static final int search_bar = 2131362565;
  
  public static final int search_button = 2131362566;
  
  public static final int search_close_btn = 2131362567;
  
  public static final int search_edit_frame = 2131362568;
  
  public static final int search_go_btn = 2131362569;
  
  public static final int search_mag_icon = 2131362570;
  
  public static final int search_plate = 2131362571;
  
  public static final int search_src_text = 2131362572;
  
  public static final int search_voice_btn = 2131362573;
  
  public static final int select = 2131362574;
  
  public static final int select_all = 2131362575;
  
  public static final int select_dialog_listview = 2131362576;
  
  public static final int selected = 2131362577;
  
  public static final int selected_count_title = 2131362578;
  
  public static final int send = 2131362580;
  
  public static final int share_app = 2131362582;
  
  public static final int shortcut = 2131362585;
  
  public static final int showCustom = 2131362586;
  
  public static final int showHome = 2131362587;
  
  public static final int showTitle = 2131362588;
  
  public static final int sign = 2131362589;
  
  public static final int sign_icon = 2131362590;
  
  public static final int slide = 2131362596;
  
  public static final int snack_bar_container = 2131362599;
  
  public static final int snackbar_action = 2131362600;
  
  public static final int snackbar_text = 2131362601;
  
  public static final int space = 2131362605;
  
  public static final int spacer = 2131362606;
  
  public static final int splash1 = 2131362609;
  
  public static final int splash2 = 2131362610;
  
  public static final int splash3 = 2131362611;
  
  public static final int splash_countdown = 2131362612;
  
  public static final int split_action_bar = 2131362614;
  
  public static final int spread = 2131362615;
  
  public static final int spread_inside = 2131362616;
  
  public static final int src_atop = 2131362619;
  
  public static final int src_in = 2131362620;
  
  public static final int src_over = 2131362621;
  
  public static final int start = 2131362623;
  
  public static final int state = 2131362627;
  
  public static final int state_aspect_ratio = 2131362628;
  
  public static final int state_rotate = 2131362629;
  
  public static final int state_scale = 2131362630;
  
  public static final int status_bar_latest_event_content = 2131362633;
  
  public static final int sticker = 2131362634;
  
  public static final int stretch = 2131362636;
  
  public static final int subTitle = 2131362637;
  
  public static final int sub_title = 2131362638;
  
  public static final int submenuarrow = 2131362639;
  
  public static final int submit = 2131362640;
  
  public static final int submit_area = 2131362641;
  
  public static final int tabMode = 2131362646;
  
  /**
   * The tag_ entries are keys for View.setTag(int, Object). They must stay distinct from every
   * view ID so that stored tags cannot collide.
   */
  public static final int tag_accessibility_actions = 2131362647;
  
  public static final int tag_accessibility_clickable_spans = 2131362648;
  
  public static final int tag_accessibility_heading = 2131362649;
  
  public static final int tag_accessibility_pane_title = 2131362650;
  
  public static final int tag_screen_reader_focusable = 2131362654;
  
  public static final int tag_transition_group = 2131362656;
  
  public static final int tag_unhandled_key_event_manager = 2131362657;
  
  public static final int tag_unhandled_key_listeners = 2131362658;
  
  public static final int test_checkbox_android_button_tint = 2131362660;
  
  public static final int test_checkbox_app_button_tint = 2131362661;
  
  public static final int text = 2131362664;
  
  public static final int text2 = 2131362665;
  
  public static final int textSpacerNoButtons = 2131362667;
  
  public static final int textSpacerNoTitle = 2131362668;
  
  public static final int text_input_end_icon = 2131362672;
  
  public static final int text_input_start_icon = 2131362674;
  
  public static final int text_view_rotate = 2131362675;
  
  public static final int text_view_scale = 2131362676;
  
  public static final int textinput_counter = 2131362677;
  
  public static final int textinput_error = 2131362678;
  
  public static final int textinput_helper_text = 2131362679;
  
  public static final int thumbnail = 2131362685;
  
  public static final int time = 2131362686;
  
  public static final int title = 2131362687;
  
  public static final int titleDividerNoCustom = 2131362689;
  
  public static final int title_template = 2131362691;
  
  public static final int toolbar = 2131362693;
  
  public static final int toolbar_operator = 2131362694;
  
  public static final int toolbar_title = 2131362695;
  
  public static final int toolbox_bottom = 2131362696;
  
  public static final int top = 2131362697;
  
  public static final int topPanel = 2131362698;
  
  public static final int touch_outside = 2131362700;
  
  public static final int transition_current_scene = 2131362703;
  
  public static final int transition_layout_save = 2131362704;
  
  public static final int transition_position = 2131362705;
  
  public static final int transition_scene_layoutid_cache = 2131362706;
  
  public static final int transition_transform = 2131362707;
  
  public static final int ucrop = 2131362755;
  
  public static final int ucrop_frame = 2131362756;
  
  public static final int ucrop_photobox = 2131362757;
  
  public static final int unchecked = 2131362758;
  
  public static final int uniform = 2131362759;
  
  public static final int unlabeled = 2131362760;
  
  public static final int up = 2131362761;
  
  public static final int upgrade_now = 2131362762;
  
  public static final int useLogo = 2131362763;
  
  public static final int user_agreement = 2131362764;
  
  public static final int version = 2131362770;
  
  public static final int viewPage = 2131362775;
  
  public static final int view_offset_helper = 2131362776;
  
  public static final int view_overlay = 2131362777;
  
  public static final int vip = 2131362782;
  
  /**
   * The three vip groups repeat one set of suffixes. Any code that picks a view by tier has to
   * keep the tier number and suffix matched, since nothing ties, say, vip1_status to vip1 except
   * its name.
   */
  public static final int vip1 = 2131362783;
  
  public static final int vip1_original_price = 2131362784;
  
  public static final int vip1_present_price = 2131362785;
  
  public static final int vip1_price_unit = 2131362786;
  
  public static final int vip1_rect = 2131362787;
  
  public static final int vip1_status = 2131362788;
  
  public static final int vip2 = 2131362789;
  
  public static final int vip2_original_price = 2131362790;
  
  public static final int vip2_present_price = 2131362791;
  
  public static final int vip2_price_unit = 2131362792;
  
  public static final int vip2_rect = 2131362793;
  
  public static final int vip2_status = 2131362794;
  
  public static final int vip3 = 2131362795;
  
  public static final int vip3_original_price = 2131362796;
  
  public static final int vip3_present_price = 2131362797;
  
  public static final int vip3_price_unit = 2131362798;
  
  public static final int vip3_rect = 2131362799;
  
  public static final int vip3_status = 2131362800;
  
  public static final int visible = 2131362801;
  
  public static final int wechat = 2131362804;
  
  public static final int wechat_select_status = 2131362805;
  
  public static final int widget_resizeable = 2131362809;
  
  public static final int width = 2131362810;
  
  public static final int width_text = 2131362811;
  
  public static final int withText = 2131362812;
  
  public static final int wrap = 2131362814;
  
  public static final int wrap_content = 2131362815;
  
  public static final int wrapper_controls = 2131362817;
  
  public static final int wrapper_reset_rotate = 2131362818;
  
  public static final int wrapper_rotate_by_angle = 2131362819;
  
  public static final int wrapper_states = 2131362820;
  
  /**
   * The private constructor prevents instances. The class holds only static constants.
   */
  private R$id() {}
}
