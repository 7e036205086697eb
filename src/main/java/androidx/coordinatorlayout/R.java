package androidx.coordinatorlayout;

public final class R {

    public static final class layout {
        public static final int admob_empty_layout = 2131361792;
        public static final int browser_actions_context_menu_page = 2131361793;
        public static final int browser_actions_context_menu_row = 2131361794;
        public static final int custom_dialog = 2131361795;
        public static final int ime_base_split_test_activity = 2131361796;
        public static final int ime_secondary_split_test_activity = 2131361797;
        public static final int notification_action = 2131361798;
        public static final int notification_action_tombstone = 2131361799;
        public static final int notification_media_action = 2131361800;
        public static final int notification_media_cancel_action = 2131361801;
        public static final int notification_template_big_media = 2131361802;
        public static final int notification_template_big_media_custom = 2131361803;
        public static final int notification_template_big_media_narrow = 2131361804;
        public static final int notification_template_big_media_narrow_custom = 2131361805;
        public static final int notification_template_custom_big = 2131361806;
        public static final int notification_template_icon_group = 2131361807;
        public static final int notification_template_lines_media = 2131361808;
        public static final int notification_template_media = 2131361809;
        public static final int notification_template_media_custom = 2131361810;
        public static final int notification_template_part_chronometer = 2131361811;
        public static final int notification_template_part_time = 2131361812;
        public static final int offline_ads_dialog = 2131361813;
    }

    public static final class integer {
        public static final int anim_duration = 2131296256;
        public static final int cancel_button_image_alpha = 2131296257;
        public static final int google_play_services_version = 2131296258;
        public static final int heart_anim_bezier_factor = 2131296259;
        public static final int status_bar_notification_info_maxnum = 2131296260;
    }

    public static final class id {
        public static final int accessibility_action_clickable_span = 2131230720;
        public static final int accessibility_custom_action_0 = 2131230721;
        public static final int accessibility_custom_action_1 = 2131230722;
        public static final int accessibility_custom_action_10 = 2131230723;
        public static final int accessibility_custom_action_11 = 2131230724;
        public static final int accessibility_custom_action_12 = 2131230725;
        public static final int accessibility_custom_action_13 = 2131230726;
        public static final int accessibility_custom_action_14 = 2131230727;
        public static final int accessibility_custom_action_15 = 2131230728;
        public static final int accessibility_custom_action_16 = 2131230729;
        public static final int accessibility_custom_action_17 = 2131230730;
        public static final int accessibility_custom_action_18 = 2131230731;
        public static final int accessibility_custom_action_19 = 2131230732;
        public static final int accessibility_custom_action_2 = 2131230733;
        public static final int accessibility_custom_action_20 = 2131230734;
        public static final int accessibility_custom_action_21 = 2131230735;
        public static final int accessibility_custom_action_22 = 2131230736;
        public static final int accessibility_custom_action_23 = 2131230737;
        public static final int accessibility_custom_action_24 = 2131230738;
        public static final int accessibility_custom_action_25 = 2131230739;
        public static final int accessibility_custom_action_26 = 2131230740;
        public static final int accessibility_custom_action_27 = 2131230741;
        public static final int accessibility_custom_action_28 = 2131230742;
        public static final int accessibility_custom_action_29 = 2131230743;
        public static final int accessibility_custom_action_3 = 2131230744;
        public static final int accessibility_custom_action_30 = 2131230745;
        public static final int accessibility_custom_action_31 = 2131230746;
        public static final int accessibility_custom_action_4 = 2131230747;
        public static final int accessibility_custom_action_5 = 2131230748;
        public static final int accessibility_custom_action_6 = 2131230749;
        public static final int accessibility_custom_action_7 = 2131230750;
        public static final int accessibility_custom_action_8 = 2131230751;
        public static final int accessibility_custom_action_9 = 2131230752;
        public static final int action0 = 2131230753;
        public static final int action_container = 2131230754;
        public static final int action_divider = 2131230755;
        public static final int action_image = 2131230756;
        public static final int action_text = 2131230757;
        public static final int actions = 2131230758;
        public static final int adjust_height = 2131230759;
        public static final int adjust_width = 2131230760;
        public static final int all = 2131230761;
        public static final int async = 2131230762;
        public static final int auto = 2131230763;
        public static final int blocking = 2131230764;
        public static final int bottom = 2131230765;
        public static final int browser_actions_header_text = 2131230766;
        public static final int browser_actions_menu_item_icon = 2131230767;
        public static final int browser_actions_menu_item_text = 2131230768;
        public static final int browser_actions_menu_items = 2131230769;
        public static final int browser_actions_menu_view = 2131230770;
        public static final int cancel_action = 2131230771;
        public static final int center = 2131230772;
        public static final int center_horizontal = 2131230773;
        public static final int center_vertical = 2131230774;
        public static final int chronometer = 2131230775;
        public static final int clip_horizontal = 2131230776;
        public static final int clip_vertical = 2131230777;
        public static final int dark = 2131230778;
        public static final int dialog_button = 2131230779;
        public static final int edit_text_id = 2131230780;
        public static final int end = 2131230781;
        public static final int end_padder = 2131230782;
        public static final int fill = 2131230783;
        public static final int fill_horizontal = 2131230784;
        public static final int fill_vertical = 2131230785;
        public static final int forever = 2131230786;
        public static final int fragment_container_view_tag = 2131230787;
        public static final int hide_ime_id = 2131230788;
        public static final int icon = 2131230789;
        public static final int icon_group = 2131230790;
        public static final int icon_only = 2131230791;
        public static final int info = 2131230792;
        public static final int italic = 2131230793;
        public static final int layout = 2131230794;
        public static final int left = 2131230795;
        public static final int light = 2131230796;
        public static final int line1 = 2131230797;
        public static final int line3 = 2131230798;
        public static final int media_actions = 2131230799;
        public static final int media_controller_compat_view_tag = 2131230800;
        public static final int none = 2131230801;
        public static final int normal = 2131230802;
        public static final int notification_background = 2131230803;
        public static final int notification_main_column = 2131230804;
        public static final int notification_main_column_container = 2131230805;
        public static final int offline_dialog_advertiser_name = 2131230806;
        public static final int offline_dialog_image = 2131230807;
        public static final int offline_dialog_text = 2131230808;
        public static final int report_drawn = 2131230809;
        public static final int right = 2131230810;
        public static final int right_icon = 2131230811;
        public static final int right_side = 2131230812;
        public static final int special_effects_controller_view_tag = 2131230813;
        public static final int standard = 2131230814;
        public static final int start = 2131230815;
        public static final int status_bar_latest_event_content = 2131230816;
        public static final int tag_accessibility_actions = 2131230817;
        public static final int tag_accessibility_clickable_spans = 2131230818;
        public static final int tag_accessibility_heading = 2131230819;
        public static final int tag_accessibility_pane_title = 2131230820;
        public static final int tag_compat_insets_dispatch = 2131230821;
        public static final int tag_on_apply_window_listener = 2131230822;
        public static final int tag_on_receive_content_listener = 2131230823;
        public static final int tag_on_receive_content_mime_types = 2131230824;
        public static final int tag_screen_reader_focusable = 2131230825;
        public static final int tag_state_description = 2131230826;
        public static final int tag_system_bar_state_monitor = 2131230827;
        public static final int tag_transition_group = 2131230828;
        public static final int tag_unhandled_key_event_manager = 2131230829;
        public static final int tag_unhandled_key_listeners = 2131230830;
        public static final int tag_window_insets_animation_callback = 2131230831;
        public static final int text = 2131230832;
        public static final int text2 = 2131230833;
        public static final int time = 2131230834;
        public static final int title = 2131230835;
        public static final int top = 2131230836;
        public static final int view_tree_disjoint_parent = 2131230837;
        public static final int view_tree_lifecycle_owner = 2131230838;
        public static final int view_tree_on_back_pressed_dispatcher_owner = 2131230839;
        public static final int view_tree_saved_state_registry_owner = 2131230840;
        public static final int view_tree_view_model_store_owner = 2131230841;
        public static final int visible_removing_fragment_view_tag = 2131230842;
        public static final int wide = 2131230843;
    }

    public static final class drawable {
        public static final int admob_close_button_black_circle_white_cross = 2131165184;
        public static final int admob_close_button_white_circle_black_cross = 2131165185;
        public static final int admob_close_button_white_cross = 2131165186;
        public static final int common_full_open_on_phone = 2131165187;
        public static final int common_google_signin_btn_icon_dark = 2131165188;
        public static final int common_google_signin_btn_icon_dark_focused = 2131165189;
        public static final int common_google_signin_btn_icon_dark_normal = 2131165190;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131165191;
        public static final int common_google_signin_btn_icon_disabled = 2131165192;
        public static final int common_google_signin_btn_icon_light = 2131165193;
        public static final int common_google_signin_btn_icon_light_focused = 2131165194;
        public static final int common_google_signin_btn_icon_light_normal = 2131165195;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131165196;
        public static final int common_google_signin_btn_text_dark = 2131165197;
        public static final int common_google_signin_btn_text_dark_focused = 2131165198;
        public static final int common_google_signin_btn_text_dark_normal = 2131165199;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131165200;
        public static final int common_google_signin_btn_text_disabled = 2131165201;
        public static final int common_google_signin_btn_text_light = 2131165202;
        public static final int common_google_signin_btn_text_light_focused = 2131165203;
        public static final int common_google_signin_btn_text_light_normal = 2131165204;
        public static final int common_google_signin_btn_text_light_normal_background = 2131165205;
        public static final int googleg_disabled_color_18 = 2131165206;
        public static final int googleg_standard_color_18 = 2131165207;
        public static final int heart = 2131165208;
        public static final int heart_border = 2131165209;
        public static final int ic_call_answer = 2131165210;
        public static final int ic_call_answer_low = 2131165211;
        public static final int ic_call_answer_video = 2131165212;
        public static final int ic_call_answer_video_low = 2131165213;
        public static final int ic_call_decline = 2131165214;
        public static final int ic_call_decline_low = 2131165215;
        public static final int icon = 2131165216;
        public static final int notification_action_background = 2131165217;
        public static final int notification_bg = 2131165218;
        public static final int notification_bg_low = 2131165219;
        public static final int notification_bg_low_normal = 2131165220;
        public static final int notification_bg_low_pressed = 2131165221;
        public static final int notification_bg_normal = 2131165222;
        public static final int notification_bg_normal_pressed = 2131165223;
        public static final int notification_icon_background = 2131165224;
        public static final int notification_oversize_large_icon_bg = 2131165225;
        public static final int notification_template_icon_bg = 2131165226;
        public static final int notification_template_icon_low_bg = 2131165227;
        public static final int notification_tile_bg = 2131165228;
        public static final int notify_panel_notification_icon_bg = 2131165229;
        public static final int offline_dialog_background = 2131165230;
        public static final int offline_dialog_default_icon_42dp = 2131165231;
    }

    public static final class dimen {
        public static final int browser_actions_context_menu_max_width = 2131099648;
        public static final int browser_actions_context_menu_min_padding = 2131099649;
        public static final int compat_button_inset_horizontal_material = 2131099650;
        public static final int compat_button_inset_vertical_material = 2131099651;
        public static final int compat_button_padding_horizontal_material = 2131099652;
        public static final int compat_button_padding_vertical_material = 2131099653;
        public static final int compat_control_corner_material = 2131099654;
        public static final int compat_notification_large_icon_max_height = 2131099655;
        public static final int compat_notification_large_icon_max_width = 2131099656;
        public static final int def_drawer_elevation = 2131099657;
        public static final int heart_anim_bezier_x_rand = 2131099658;
        public static final int heart_anim_init_x = 2131099659;
        public static final int heart_anim_init_y = 2131099660;
        public static final int heart_anim_length = 2131099661;
        public static final int heart_anim_length_rand = 2131099662;
        public static final int heart_anim_x_point_factor = 2131099663;
        public static final int heart_size_height = 2131099664;
        public static final int heart_size_width = 2131099665;
        public static final int notification_action_icon_size = 2131099666;
        public static final int notification_action_text_size = 2131099667;
        public static final int notification_big_circle_margin = 2131099668;
        public static final int notification_content_margin_start = 2131099669;
        public static final int notification_large_icon_height = 2131099670;
        public static final int notification_large_icon_width = 2131099671;
        public static final int notification_main_column_padding_top = 2131099672;
        public static final int notification_media_narrow_margin = 2131099673;
        public static final int notification_right_icon_size = 2131099674;
        public static final int notification_right_side_padding_top = 2131099675;
        public static final int notification_small_icon_background_padding = 2131099676;
        public static final int notification_small_icon_size_as_large = 2131099677;
        public static final int notification_subtext_size = 2131099678;
        public static final int notification_top_pad = 2131099679;
        public static final int notification_top_pad_large_text = 2131099680;
    }

    public static final class color {
        public static final int actionbar = 2131034112;
        public static final int androidx_core_ripple_material_light = 2131034113;
        public static final int androidx_core_secondary_text_default_material_light = 2131034114;
        public static final int browser_actions_bg_grey = 2131034115;
        public static final int browser_actions_divider_color = 2131034116;
        public static final int browser_actions_text_color = 2131034117;
        public static final int browser_actions_title_color = 2131034118;
        public static final int call_notification_answer_color = 2131034119;
        public static final int call_notification_decline_color = 2131034120;
        public static final int common_google_signin_btn_text_dark = 2131034121;
        public static final int common_google_signin_btn_text_dark_default = 2131034122;
        public static final int common_google_signin_btn_text_dark_disabled = 2131034123;
        public static final int common_google_signin_btn_text_dark_focused = 2131034124;
        public static final int common_google_signin_btn_text_dark_pressed = 2131034125;
        public static final int common_google_signin_btn_text_light = 2131034126;
        public static final int common_google_signin_btn_text_light_default = 2131034127;
        public static final int common_google_signin_btn_text_light_disabled = 2131034128;
        public static final int common_google_signin_btn_text_light_focused = 2131034129;
        public static final int common_google_signin_btn_text_light_pressed = 2131034130;
        public static final int common_google_signin_btn_tint = 2131034131;
        public static final int navigationBar = 2131034132;
        public static final int notification_action_color_filter = 2131034133;
        public static final int notification_icon_bg_color = 2131034134;
        public static final int notification_material_background_media_default_color = 2131034135;
        public static final int primary_text_default_material_dark = 2131034136;
        public static final int secondary_text_default_material_dark = 2131034137;
        public static final int statusbar = 2131034138;
    }

    public static final class bool {
        public static final int com_crashlytics_RequireBuildId = 2130968576;
        public static final int enable_system_alarm_service_default = 2130968577;
        public static final int enable_system_foreground_service_default = 2130968578;
        public static final int enable_system_job_service_default = 2130968579;
        public static final int workmanager_test_configuration = 2130968580;
    }

    public static final class attr {
        public static final int adSize = 2130903040;
        public static final int adSizes = 2130903041;
        public static final int adUnitId = 2130903042;
        public static final int alpha = 2130903043;
        public static final int animLength = 2130903044;
        public static final int animLengthRand = 2130903045;
        public static final int anim_duration = 2130903046;
        public static final int bezierFactor = 2130903047;
        public static final int buttonSize = 2130903048;
        public static final int circleCrop = 2130903049;
        public static final int colorScheme = 2130903050;
        public static final int coordinatorLayoutStyle = 2130903051;
        public static final int drawerLayoutStyle = 2130903052;
        public static final int elevation = 2130903053;
        public static final int font = 2130903054;
        public static final int fontProviderAuthority = 2130903055;
        public static final int fontProviderCerts = 2130903056;
        public static final int fontProviderFallbackQuery = 2130903057;
        public static final int fontProviderFetchStrategy = 2130903058;
        public static final int fontProviderFetchTimeout = 2130903059;
        public static final int fontProviderPackage = 2130903060;
        public static final int fontProviderQuery = 2130903061;
        public static final int fontProviderSystemFontFamily = 2130903062;
        public static final int fontStyle = 2130903063;
        public static final int fontVariationSettings = 2130903064;
        public static final int fontWeight = 2130903065;
        public static final int heart_height = 2130903066;
        public static final int heart_width = 2130903067;
        public static final int imageAspectRatio = 2130903068;
        public static final int imageAspectRatioAdjust = 2130903069;
        public static final int initX = 2130903070;
        public static final int initY = 2130903071;
        public static final int keylines = 2130903072;
        public static final int lStar = 2130903073;
        public static final int layout_anchor = 2130903074;
        public static final int layout_anchorGravity = 2130903075;
        public static final int layout_behavior = 2130903076;
        public static final int layout_dodgeInsetEdges = 2130903077;
        public static final int layout_insetEdge = 2130903078;
        public static final int layout_keyline = 2130903079;
        public static final int nestedScrollViewStyle = 2130903080;
        public static final int queryPatterns = 2130903081;
        public static final int scopeUris = 2130903082;
        public static final int shortcutMatchRequired = 2130903083;
        public static final int statusBarBackground = 2130903084;
        public static final int swipeRefreshLayoutProgressSpinnerBackgroundColor = 2130903085;
        public static final int ttcIndex = 2130903086;
        public static final int xPointFactor = 2130903087;
        public static final int xRand = 2130903088;
    }

    public static final class animator {
        public static final int fragment_close_enter = 2130837504;
        public static final int fragment_close_exit = 2130837505;
        public static final int fragment_fade_enter = 2130837506;
        public static final int fragment_fade_exit = 2130837507;
        public static final int fragment_open_enter = 2130837508;
        public static final int fragment_open_exit = 2130837509;
    }

    public static final class anim {
        public static final int fragment_fast_out_extra_slow_in = 2130771968;
        public static final int left_right = 2130771969;
        public static final int left_right1 = 2130771970;
        public static final int right_left = 2130771971;
        public static final int right_left1 = 2130771972;
        public static final int zoom_enter = 2130771973;
        public static final int zoom_exit = 2130771974;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {2130903040, 2130903041, 2130903042};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;

        public static final int[] Capability = {2130903081, 2130903083};
        public static final int Capability_queryPatterns = 0;
        public static final int Capability_shortcutMatchRequired = 1;

        public static final int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130903043, 2130903073};
        public static final int ColorStateListItem_alpha = 3;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int ColorStateListItem_android_lStar = 2;
        public static final int ColorStateListItem_lStar = 4;

        public static final int[] CoordinatorLayout = {2130903072, 2130903084};
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;

        public static final int[] CoordinatorLayout_Layout = {16842931, 2130903074, 2130903075, 2130903076, 2130903077, 2130903078, 2130903079};
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 1;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static final int CoordinatorLayout_Layout_layout_behavior = 3;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6;

        public static final int[] DrawerLayout = {2130903053};
        public static final int DrawerLayout_elevation = 0;

        public static final int[] FontFamily = {2130903055, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFallbackQuery = 2;
        public static final int FontFamily_fontProviderFetchStrategy = 3;
        public static final int FontFamily_fontProviderFetchTimeout = 4;
        public static final int FontFamily_fontProviderPackage = 5;
        public static final int FontFamily_fontProviderQuery = 6;
        public static final int FontFamily_fontProviderSystemFontFamily = 7;

        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903054, 2130903063, 2130903064, 2130903065, 2130903086};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;

        public static final int[] Fragment = {16842755, 16842960, 16842961};
        public static final int Fragment_android_id = 1;
        public static final int Fragment_android_name = 0;
        public static final int Fragment_android_tag = 2;

        public static final int[] FragmentContainerView = {16842755, 16842961};
        public static final int FragmentContainerView_android_name = 0;
        public static final int FragmentContainerView_android_tag = 1;

        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;

        public static final int[] GradientColorItem = {16843173, 16844052};
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;

        public static final int[] HeartLayout = {2130903044, 2130903045, 2130903046, 2130903047, 2130903066, 2130903067, 2130903070, 2130903071, 2130903087, 2130903088};
        public static final int HeartLayout_animLength = 0;
        public static final int HeartLayout_animLengthRand = 1;
        public static final int HeartLayout_anim_duration = 2;
        public static final int HeartLayout_bezierFactor = 3;
        public static final int HeartLayout_heart_height = 4;
        public static final int HeartLayout_heart_width = 5;
        public static final int HeartLayout_initX = 6;
        public static final int HeartLayout_initY = 7;
        public static final int HeartLayout_xPointFactor = 8;
        public static final int HeartLayout_xRand = 9;

        public static final int[] LoadingImageView = {2130903049, 2130903068, 2130903069};
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;

        public static final int[] SignInButton = {2130903048, 2130903050, 2130903082};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;

        public static final int[] SwipeRefreshLayout = {2130903085};
        public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 0;
    }

    public static final class style {
        public static final int DarkTheme = 2131623936;
        public static final int TextAppearance_Compat_Notification = 2131623937;
        public static final int TextAppearance_Compat_Notification_Info = 2131623938;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131623939;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131623940;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131623941;
        public static final int TextAppearance_Compat_Notification_Media = 2131623942;
        public static final int TextAppearance_Compat_Notification_Time = 2131623943;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131623944;
        public static final int TextAppearance_Compat_Notification_Title = 2131623945;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131623946;
        public static final int Theme_IAPTheme = 2131623947;
        public static final int Widget_Compat_NotificationActionContainer = 2131623948;
        public static final int Widget_Compat_NotificationActionText = 2131623949;
        public static final int Widget_Support_CoordinatorLayout = 2131623950;
    }

    public static final class string {
        public static final int androidx_startup = 2131558400;
        public static final int app_name = 2131558401;
        public static final int call_notification_answer_action = 2131558402;
        public static final int call_notification_answer_video_action = 2131558403;
        public static final int call_notification_decline_action = 2131558404;
        public static final int call_notification_hang_up_action = 2131558405;
        public static final int call_notification_incoming_text = 2131558406;
        public static final int call_notification_ongoing_text = 2131558407;
        public static final int call_notification_screening_text = 2131558408;
        public static final int common_google_play_services_enable_button = 2131558409;
        public static final int common_google_play_services_enable_text = 2131558410;
        public static final int common_google_play_services_enable_title = 2131558411;
        public static final int common_google_play_services_install_button = 2131558412;
        public static final int common_google_play_services_install_text = 2131558413;
        public static final int common_google_play_services_install_title = 2131558414;
        public static final int common_google_play_services_notification_channel_name = 2131558415;
        public static final int common_google_play_services_notification_ticker = 2131558416;
        public static final int common_google_play_services_unknown_issue = 2131558417;
        public static final int common_google_play_services_unsupported_text = 2131558418;
        public static final int common_google_play_services_update_button = 2131558419;
        public static final int common_google_play_services_update_text = 2131558420;
        public static final int common_google_play_services_update_title = 2131558421;
        public static final int common_google_play_services_updating_text = 2131558422;
        public static final int common_google_play_services_wear_update_text = 2131558423;
        public static final int common_open_on_phone = 2131558424;
        public static final int common_signin_button_text = 2131558425;
        public static final int common_signin_button_text_long = 2131558426;
        public static final int copy_toast_msg = 2131558427;
        public static final int default_web_client_id = 2131558428;
        public static final int fallback_menu_item_copy_link = 2131558429;
        public static final int fallback_menu_item_open_in_browser = 2131558430;
        public static final int fallback_menu_item_share_link = 2131558431;
        public static final int fcm_fallback_notification_channel_label = 2131558432;
        public static final int firebase_database_url = 2131558433;
        public static final int gcm_defaultSenderId = 2131558434;
        public static final int google_api_key = 2131558435;
        public static final int google_app_id = 2131558436;
        public static final int google_crash_reporting_api_key = 2131558437;
        public static final int google_storage_bucket = 2131558438;
        public static final int native_body = 2131558439;
        public static final int native_headline = 2131558440;
        public static final int native_media_view = 2131558441;
        public static final int notifications_permission_confirm = 2131558442;
        public static final int notifications_permission_decline = 2131558443;
        public static final int notifications_permission_title = 2131558444;
        public static final int offline_dialog_image_description = 2131558445;
        public static final int offline_dialog_text = 2131558446;
        public static final int offline_notification_title = 2131558447;
        public static final int offline_notification_title_with_advertiser = 2131558448;
        public static final int offline_opt_in_confirm = 2131558449;
        public static final int offline_opt_in_decline = 2131558450;
        public static final int offline_opt_in_message = 2131558451;
        public static final int offline_opt_in_title = 2131558452;
        public static final int project_id = 2131558453;
        public static final int s1 = 2131558454;
        public static final int s2 = 2131558455;
        public static final int s3 = 2131558456;
        public static final int s4 = 2131558457;
        public static final int s5 = 2131558458;
        public static final int s6 = 2131558459;
        public static final int s7 = 2131558460;
        public static final int status_bar_notification_info_overflow = 2131558461;
        public static final int watermark_label_prefix = 2131558462;
    }

    public static final class raw {
        public static final int com_android_billingclient_heterodyne_info = 2131492864;
        public static final int com_android_billingclient_registration_info = 2131492865;
        public static final int firebase_common_keep = 2131492866;
        public static final int firebase_crashlytics_keep = 2131492867;
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131427328;
        public static final int ic_launcher_background = 2131427329;
        public static final int ic_launcher_foreground = 2131427330;
        public static final int ic_launcher_monochrome = 2131427331;
    }

    public static final class xml {
        public static final int com_android_billingclient_phenotype = 2131755008;
        public static final int image_share_filepaths = 2131755009;
        public static final int provider_paths = 2131755010;
    }
}
