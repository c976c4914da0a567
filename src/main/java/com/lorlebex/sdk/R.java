package com.lorlebex.sdk;

public final class R {

    private R() {}

    public static final class array {
        public static int languages = 2130903040;

        private array() {}
    }

    public static final class attr {
        public static int alpha = 2130968628;
        public static int font = 2130969131;
        public static int fontProviderAuthority = 2130969133;
        public static int fontProviderCerts = 2130969134;
        public static int fontProviderFetchStrategy = 2130969136;
        public static int fontProviderFetchTimeout = 2130969137;
        public static int fontProviderPackage = 2130969138;
        public static int fontProviderQuery = 2130969139;
        public static int fontProviderSystemFontFamily = 2130969140;
        public static int fontStyle = 2130969141;
        public static int fontVariationSettings = 2130969142;
        public static int fontWeight = 2130969143;
        public static int lStar = 2130969255;
        public static int nestedScrollViewStyle = 2130969517;
        public static int queryPatterns = 2130969590;
        public static int shortcutMatchRequired = 2130969662;
        public static int ttcIndex = 2130969945;

        private attr() {}
    }

    public static final class color {
        public static int androidx_core_ripple_material_light = 2131099675;
        public static int androidx_core_secondary_text_default_material_light = 2131099676;
        public static int notification_action_color_filter = 2131100442;
        public static int notification_icon_bg_color = 2131100443;

        private color() {}
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131166032;
        public static int compat_button_inset_vertical_material = 2131166033;
        public static int compat_button_padding_horizontal_material = 2131166034;
        public static int compat_button_padding_vertical_material = 2131166035;
        public static int compat_control_corner_material = 2131166036;
        public static int compat_notification_large_icon_max_height = 2131166037;
        public static int compat_notification_large_icon_max_width = 2131166038;
        public static int notification_action_icon_size = 2131166731;
        public static int notification_action_text_size = 2131166732;
        public static int notification_big_circle_margin = 2131166733;
        public static int notification_content_margin_start = 2131166734;
        public static int notification_large_icon_height = 2131166735;
        public static int notification_large_icon_width = 2131166736;
        public static int notification_main_column_padding_top = 2131166737;
        public static int notification_media_narrow_margin = 2131166738;
        public static int notification_right_icon_size = 2131166739;
        public static int notification_right_side_padding_top = 2131166740;
        public static int notification_small_icon_background_padding = 2131166741;
        public static int notification_small_icon_size_as_large = 2131166742;
        public static int notification_subtext_size = 2131166743;
        public static int notification_top_pad = 2131166744;
        public static int notification_top_pad_large_text = 2131166745;

        private dimen() {}
    }

    public static final class drawable {
        public static int notification_action_background = 2131231054;
        public static int notification_bg = 2131231055;
        public static int notification_bg_low = 2131231056;
        public static int notification_bg_low_normal = 2131231057;
        public static int notification_bg_low_pressed = 2131231058;
        public static int notification_bg_normal = 2131231059;
        public static int notification_bg_normal_pressed = 2131231060;
        public static int notification_icon_background = 2131231061;
        public static int notification_template_icon_bg = 2131231063;
        public static int notification_template_icon_low_bg = 2131231064;
        public static int notification_tile_bg = 2131231065;
        public static int notify_panel_notification_icon_bg = 2131231066;

        private drawable() {}
    }

    public static final class id {
        public static int accessibility_action_clickable_span = 2131361832;
        public static int accessibility_custom_action_0 = 2131361833;
        public static int accessibility_custom_action_1 = 2131361834;
        public static int accessibility_custom_action_10 = 2131361835;
        public static int accessibility_custom_action_11 = 2131361836;
        public static int accessibility_custom_action_12 = 2131361837;
        public static int accessibility_custom_action_13 = 2131361838;
        public static int accessibility_custom_action_14 = 2131361839;
        public static int accessibility_custom_action_15 = 2131361840;
        public static int accessibility_custom_action_16 = 2131361841;
        public static int accessibility_custom_action_17 = 2131361842;
        public static int accessibility_custom_action_18 = 2131361843;
        public static int accessibility_custom_action_19 = 2131361844;
        public static int accessibility_custom_action_2 = 2131361845;
        public static int accessibility_custom_action_20 = 2131361846;
        public static int accessibility_custom_action_21 = 2131361847;
        public static int accessibility_custom_action_22 = 2131361848;
        public static int accessibility_custom_action_23 = 2131361849;
        public static int accessibility_custom_action_24 = 2131361850;
        public static int accessibility_custom_action_25 = 2131361851;
        public static int accessibility_custom_action_26 = 2131361852;
        public static int accessibility_custom_action_27 = 2131361853;
        public static int accessibility_custom_action_28 = 2131361854;
        public static int accessibility_custom_action_29 = 2131361855;
        public static int accessibility_custom_action_3 = 2131361856;
        public static int accessibility_custom_action_30 = 2131361857;
        public static int accessibility_custom_action_31 = 2131361858;
        public static int accessibility_custom_action_4 = 2131361859;
        public static int accessibility_custom_action_5 = 2131361860;
        public static int accessibility_custom_action_6 = 2131361861;
        public static int accessibility_custom_action_7 = 2131361862;
        public static int accessibility_custom_action_8 = 2131361863;
        public static int accessibility_custom_action_9 = 2131361864;
        public static int action_container = 2131361888;
        public static int action_divider = 2131361894;
        public static int action_image = 2131361909;
        public static int action_text = 2131361928;
        public static int actions = 2131361947;
        public static int async = 2131362042;
        public static int blocking = 2131362062;
        public static int chronometer = 2131362109;
        public static int dialog_button = 2131362168;
        public static int forever = 2131362233;
        public static int icon = 2131362263;
        public static int icon_group = 2131362264;
        public static int info = 2131362279;
        public static int italic = 2131362287;
        public static int line1 = 2131362335;
        public static int line3 = 2131362336;
        public static int normal = 2131362498;
        public static int notification_background = 2131362502;
        public static int notification_main_column = 2131362503;
        public static int notification_main_column_container = 2131362504;
        public static int right_icon = 2131362574;
        public static int right_side = 2131362575;
        public static int tag_accessibility_actions = 2131362687;
        public static int tag_accessibility_clickable_spans = 2131362688;
        public static int tag_accessibility_heading = 2131362689;
        public static int tag_accessibility_pane_title = 2131362690;
        public static int tag_on_apply_window_listener = 2131362691;
        public static int tag_on_receive_content_listener = 2131362692;
        public static int tag_on_receive_content_mime_types = 2131362693;
        public static int tag_screen_reader_focusable = 2131362694;
        public static int tag_state_description = 2131362695;
        public static int tag_transition_group = 2131362696;
        public static int tag_unhandled_key_event_manager = 2131362697;
        public static int tag_unhandled_key_listeners = 2131362698;
        public static int tag_window_insets_animation_callback = 2131362699;
        public static int text = 2131362705;
        public static int text2 = 2131362706;
        public static int time = 2131362735;
        public static int title = 2131362736;
        public static int view_tree_lifecycle_owner = 2131362798;

        private id() {}
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131427401;

        private integer() {}
    }

    public static final class layout {
        public static int custom_dialog = 2131558437;
        public static int notification_action = 2131558560;
        public static int notification_action_tombstone = 2131558561;
        public static int notification_template_custom_big = 2131558563;
        public static int notification_template_icon_group = 2131558564;
        public static int notification_template_part_chronometer = 2131558565;
        public static int notification_template_part_time = 2131558566;

        private layout() {}
    }

    public static final class string {
        public static int app_name = 2132017209;
        public static int status_bar_notification_info_overflow = 2132017641;

        private string() {}
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2132083149;
        public static int TextAppearance_Compat_Notification_Info = 2132083150;
        public static int TextAppearance_Compat_Notification_Line2 = 2132083151;
        public static int TextAppearance_Compat_Notification_Time = 2132083152;
        public static int TextAppearance_Compat_Notification_Title = 2132083153;
        public static int Widget_Compat_NotificationActionContainer = 2132083516;
        public static int Widget_Compat_NotificationActionText = 2132083517;

        private style() {}
    }

    public static final class styleable {
        public static int Capability_queryPatterns = 0;
        public static int Capability_shortcutMatchRequired = 1;
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int[] Capability = {
				com.lorlebex.sdk.R.attr.queryPatterns, com.lorlebex.sdk.R.attr.shortcutMatchRequired
        };
        public static int[] ColorStateListItem = {
				android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, com.lorlebex.sdk.R.attr.alpha,
				com.lorlebex.sdk.R.attr.lStar
        };
        // 2130969135 is the fontProviderFallbackQuery attribute
        public static int[] FontFamily = {
				com.lorlebex.sdk.R.attr.fontProviderAuthority, com.lorlebex.sdk.R.attr.fontProviderCerts,
				2130969135, com.lorlebex.sdk.R.attr.fontProviderFetchStrategy,
				com.lorlebex.sdk.R.attr.fontProviderFetchTimeout, com.lorlebex.sdk.R.attr.fontProviderPackage,
				com.lorlebex.sdk.R.attr.fontProviderQuery, com.lorlebex.sdk.R.attr.fontProviderSystemFontFamily
        };
        public static int[] FontFamilyFont = {
				android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex,
				android.R.attr.fontVariationSettings, com.lorlebex.sdk.R.attr.font, com.lorlebex.sdk.R.attr.fontStyle,
				com.lorlebex.sdk.R.attr.fontVariationSettings, com.lorlebex.sdk.R.attr.fontWeight,
				com.lorlebex.sdk.R.attr.ttcIndex
        };
        public static int[] GradientColor = {
				android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX,
				android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor,
				android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY
        };
        public static int[] GradientColorItem = {
				android.R.attr.color, android.R.attr.offset
        };

        private styleable() {}
    }
}
