package com.welvatra.sgs.pp;

public final class R {
    private R() {
    }
    
    public static final class anim {
        private anim() {
        }
        
        public static final int sgs_anim_slide_in_bottom = 2130771980;
        
        public static final int sgs_anim_slide_in_left = 2130771981;
        
        public static final int sgs_anim_slide_in_right = 2130771982;
        
        public static final int sgs_anim_slide_in_top = 2130771983;
        
        public static final int sgs_anim_slide_out_bottom = 2130771984;
        
        public static final int sgs_anim_slide_out_left = 2130771985;
        
        public static final int sgs_anim_slide_out_right = 2130771986;
        
        public static final int sgs_anim_slide_out_top = 2130771987;
    }
    
    public static final class animator {
        private animator() {
        }
        
        public static final int sgs_animator_slide_in_left = 2130837504;
        
        public static final int sgs_animator_slide_in_right = 2130837505;
        
        public static final int sgs_animator_slide_out_left = 2130837506;
        
        public static final int sgs_animator_slide_out_right = 2130837507;
    }
    
    public static final class attr {
        private attr() {
        }
        
        public static final int borderColor = 2130903095;
        
        public static final int borderWidth = 2130903096;
        
        public static final int bottomLeftRadius = 2130903098;
        
        public static final int bottomRightRadius = 2130903099;
        
        public static final int fet_clearDrawable = 2130903158;
        
        public static final int fet_drawableGravity = 2130903159;
        
        public static final int fet_drawablePadding = 2130903160;
        
        public static final int fet_formatStyle = 2130903161;
        
        public static final int fet_mark = 2130903162;
        
        public static final int fet_mode = 2130903163;
        
        public static final int fet_placeholder = 2130903164;
        
        public static final int isCircle = 2130903190;
        
        public static final int radius = 2130903240;
        
        public static final int riv_border_color = 2130903244;
        
        public static final int riv_border_width = 2130903245;
        
        public static final int riv_corner_radius = 2130903246;
        
        public static final int riv_corner_radius_bottom_left = 2130903247;
        
        public static final int riv_corner_radius_bottom_right = 2130903248;
        
        public static final int riv_corner_radius_top_left = 2130903249;
        
        public static final int riv_corner_radius_top_right = 2130903250;
        
        public static final int riv_mutate_background = 2130903251;
        
        public static final int riv_oval = 2130903252;
        
        public static final int riv_tile_mode = 2130903253;
        
        public static final int riv_tile_mode_x = 2130903254;
        
        public static final int riv_tile_mode_y = 2130903255;
        
        public static final int topLeftRadius = 2130903321;
        
        public static final int topRightRadius = 2130903322;
    }
    
    public static final class color {
        private color() {
        }
        
        public static final int alert_dialog_confirm_btn_left_color = 2131034138;
        
        public static final int alert_dialog_confirm_btn_left_text_color = 2131034139;
        
        public static final int alert_dialog_confirm_btn_right_color = 2131034140;
        
        public static final int alert_dialog_confirm_btn_right_text_color = 2131034141;
        
        public static final int alert_dialog_confirm_message_color = 2131034142;
        
        public static final int alert_dialog_confirm_solid_color = 2131034143;
        
        public static final int alert_dialog_confirm_stroke_color = 2131034144;
        
        public static final int aweme_loading_view_background = 2131034145;
        
        public static final int aweme_loading_view_text_color = 2131034146;
        
        public static final int aweme_network_error_button_color = 2131034147;
        
        public static final int aweme_network_error_content_color = 2131034148;
        
        public static final int aweme_network_error_dialog_bg = 2131034149;
        
        public static final int aweme_network_error_title_color = 2131034150;
        
        public static final int background_light_dark = 2131034153;
        
        public static final int black = 2131034156;
        
        public static final int colorAccent = 2131034165;
        
        public static final int colorControlActivated = 2131034166;
        
        public static final int colorPrimaryDark = 2131034167;
        
        public static final int colorSplashBackground = 2131034168;
        
        public static final int colorToolbarText = 2131034169;
        
        public static final int colorTransparent = 2131034170;
        
        public static final int defaultDivisionLine = 2131034171;
        
        public static final int defaultHintText = 2131034172;
        
        public static final int defaultLinkText = 2131034173;
        
        public static final int defaultMainText = 2131034174;
        
        public static final int switch_blue = 2131034214;
        
        public static final int w1 = 2131034223;
        
        public static final int w2 = 2131034224;
        
        public static final int w3 = 2131034225;
        
        public static final int w4 = 2131034226;
        
        public static final int w5 = 2131034227;
        
        public static final int white = 2131034228;
    }
    
    public static final class dimen {
        private dimen() {
        }
        
        public static final int activity_horizontal_margin = 2131099723;
        
        public static final int activity_vertical_margin = 2131099724;
        
        public static final int alert_dialog_confirm_btn_padding = 2131099725;
        
        public static final int alert_dialog_confirm_btn_text_size = 2131099726;
        
        public static final int alert_dialog_confirm_corners = 2131099727;
        
        public static final int alert_dialog_confirm_img_padding = 2131099728;
        
        public static final int alert_dialog_confirm_margin = 2131099729;
        
        public static final int alert_dialog_confirm_message_padding = 2131099730;
        
        public static final int alert_dialog_confirm_message_text_size = 2131099731;
        
        public static final int land_privacy_policy_container_height = 2131099748;
        
        public static final int land_privacy_policy_container_width = 2131099749;
        
        public static final int land_privacy_policy_web_height = 2131099750;
        
        public static final int mohist_utility_large_pad_min_height = 2131099751;
        
        public static final int mohist_utility_large_pad_min_width = 2131099752;
        
        public static final int port_privacy_policy_container_height = 2131099768;
        
        public static final int port_privacy_policy_container_width = 2131099769;
        
        public static final int port_privacy_policy_web_height = 2131099770;
        
        public static final int sgs_request_permission_container_height = 2131099771;
        
        public static final int sgs_request_permission_container_width = 2131099772;
        
        public static final int sgs_sdk_version_container_width = 2131099773;
        
        public static final int sgs_v_float_ball_height = 2131099774;
        
        public static final int sgs_v_float_ball_width = 2131099775;
    }
    
    public static final class drawable {
        private drawable() {
        }
        
        public static final int icon_back_arrow = 2131165268;
        
        public static final int sgs_1_dcdcdc_ffffff_9 = 2131165281;
        
        public static final int sgs_1_e6e6e6_ffffff_6 = 2131165282;
        
        public static final int sgs_back_gray_32_32 = 2131165283;
        
        public static final int sgs_browser_loading_fail = 2131165284;
        
        public static final int sgs_ffca00_6 = 2131165286;
        
        public static final int sgs_ffffff_10 = 2131165287;
        
        public static final int sgs_progress_bar_browser = 2131165288;
        
        public static final int sgs_web_loading = 2131165289;
        
        public static final int sgs_white_masking = 2131165290;
    }
    
    public static final class id {
        private id() {
        }
        
        public static final int applog_tag_ignore = 2131230750;
        
        public static final int applog_tag_view_id = 2131230751;
        
        public static final int applog_tag_view_name = 2131230752;
        
        public static final int clamp = 2131230764;
        
        public static final int fet_bottom = 2131230780;
        
        public static final int fet_center = 2131230781;
        
        public static final int fet_top = 2131230782;
        
        public static final int fragment_container = 2131230787;
        
        public static final int lg_request_permission_content = 2131230798;
        
        public static final int mirror = 2131230806;
        
        public static final int mode_complex = 2131230807;
        
        public static final int mode_simple = 2131230808;
        
        public static final int repeat = 2131230820;
        
        public static final int sgs_browser_back = 2131230839;
        
        public static final int sgs_browser_container = 2131230840;
        
        public static final int sgs_browser_loading_fail_container = 2131230841;
        
        public static final int sgs_browser_loading_fail_reload = 2131230842;
        
        public static final int sgs_browser_progress_bar = 2131230843;
        
        public static final int sgs_browser_title = 2131230844;
        
        public static final int sgs_browser_title_container = 2131230845;
        
        public static final int sgs_browser_web_view = 2131230846;
        
        public static final int sgs_cv_text_id = 2131230847;
        
        public static final int sgs_feedback_card_host = 2131230848;
        
        public static final int sgs_feedback_picture_wall_picture_id = 2131230849;
        
        public static final int sgs_input_verify_code_edit_text = 2131230850;
        
        public static final int sgs_privacy_policy_agree = 2131230851;
        
        public static final int sgs_privacy_policy_body = 2131230852;
        
        public static final int sgs_privacy_policy_content = 2131230853;
        
        public static final int sgs_privacy_policy_deny = 2131230854;
        
        public static final int sgs_privacy_policy_title = 2131230855;
        
        public static final int sgs_privacy_policy_webView = 2131230856;
        
        public static final int sgs_request_permission_allow = 2131230857;
        
        public static final int sgs_request_permission_deny = 2131230858;
        
        public static final int sgs_request_permission_title = 2131230859;
        
        public static final int sgs_request_permission_waring = 2131230860;
    }
    
    public static final class integer {
        private integer() {
        }
        
        public static final int sgs_current_game_stage = 2131296260;
        
        public static final int sgs_int_slide_anim_time = 2131296261;
    }
    
    public static final class layout {
        private layout() {
        }
        
        public static final int browser = 2131361820;
        
        public static final int fragment_container = 2131361821;
        
        public static final int fragment_permission = 2131361822;
        
        public static final int fragment_privacy_policy = 2131361823;
    }
    
    public static final class string {
        private string() {
        }
        
        public static final int app_name = 2131492908;
        
        public static final int aweme_loading = 2131492909;
        
        public static final int aweme_open_error_tips_cancel = 2131492910;
        
        public static final int aweme_open_network_error_confirm = 2131492911;
        
        public static final int aweme_open_network_error_tips = 2131492912;
        
        public static final int aweme_open_network_error_title = 2131492913;
        
        public static final int aweme_open_ssl_cancel = 2131492914;
        
        public static final int aweme_open_ssl_continue = 2131492915;
        
        public static final int aweme_open_ssl_ok = 2131492916;
        
        public static final int aweme_open_ssl_warning = 2131492917;
        
        public static final int btn_text_cancel = 2131492918;
        
        public static final int btn_text_continue = 2131492919;
        
        public static final int btn_text_message = 2131492920;
        
        public static final int btn_text_retry = 2131492921;
        
        public static final int btn_text_title = 2131492922;
        
        public static final int sgs_age_tips_landscape_text = 2131492925;
        
        public static final int sgs_age_tips_portrait_text = 2131492926;
        
        public static final int sgs_browser_loading_fail = 2131492927;
        
        public static final int sgs_browser_reload = 2131492928;
        
        public static final int sgs_common_cancel = 2131492929;
        
        public static final int sgs_common_network_error = 2131492930;
        
        public static final int sgs_common_network_reload = 2131492931;
        
        public static final int sgs_common_network_retry = 2131492932;
        
        public static final int sgs_common_operating_frequency = 2131492933;
        
        public static final int sgs_common_toast_network_error = 2131492934;
        
        public static final int sgs_detection_retry = 2131492935;
        
        public static final int sgs_net_work_error = 2131492936;
        
        public static final int sgs_no_net_work_dialog = 2131492937;
        
        public static final int sgs_no_net_work_tips = 2131492938;
        
        public static final int sgs_no_net_work_toast = 2131492939;
        
        public static final int sgs_permission_external_storage_tip = 2131492940;
        
        public static final int sgs_permission_location_tip = 2131492941;
        
        public static final int sgs_permission_phone_state_tip = 2131492942;
        
        public static final int sgs_privacy_policy_agree = 2131492943;
        
        public static final int sgs_privacy_policy_deny = 2131492944;
        
        public static final int sgs_privacy_policy_desc = 2131492945;
        
        public static final int sgs_privacy_policy_desc_privacy_policy = 2131492946;
        
        public static final int sgs_privacy_policy_desc_user_agreement = 2131492947;
        
        public static final int sgs_privacy_policy_title = 2131492948;
        
        public static final int sgs_privacy_policy_waring_agree = 2131492949;
        
        public static final int sgs_privacy_policy_waring_deny = 2131492950;
        
        public static final int sgs_privacy_policy_waring_desc = 2131492951;
        
        public static final int sgs_privacy_policy_waring_title = 2131492952;
        
        public static final int sgs_privacy_policy_waring_toast = 2131492953;
        
        public static final int sgs_request_permission_allow = 2131492954;
        
        public static final int sgs_request_permission_deny = 2131492955;
        
        public static final int sgs_request_permission_go_setting = 2131492956;
        
        public static final int sgs_request_permission_title = 2131492957;
        
        public static final int sgs_request_permission_waring1 = 2131492958;
        
        public static final int sgs_request_permission_waring2 = 2131492959;
        
        public static final int sgs_sdk_common_dialog_title = 2131492960;
        
        public static final int sgs_str_loading_tips = 2131492961;
    }
    
    public static final class style {
        private style() {
        }
        
        public static final int AppACTheme = 2131558405;
        
        public static final int DialogTheme = 2131558562;
        
        public static final int SGS_Theme_Activity_Translucent = 2131558590;
        
        public static final int sgs_style_dialog_animation_bottom = 2131558757;
        
        public static final int sgs_style_dialog_animation_enter_bottom = 2131558758;
        
        public static final int sgs_style_dialog_animation_enter_left = 2131558759;
        
        public static final int sgs_style_dialog_animation_enter_right = 2131558760;
        
        public static final int sgs_style_dialog_animation_enter_top = 2131558761;
        
        public static final int sgs_style_dialog_animation_exit_bottom = 2131558762;
        
        public static final int sgs_style_dialog_animation_exit_left = 2131558763;
        
        public static final int sgs_style_dialog_animation_exit_right = 2131558764;
        
        public static final int sgs_style_dialog_animation_exit_top = 2131558765;
        
        public static final int sgs_style_dialog_animation_left = 2131558766;
        
        public static final int sgs_style_dialog_animation_right = 2131558767;
        
        public static final int sgs_style_dialog_animation_top = 2131558768;
        
        public static final int sgs_style_dialog_theme = 2131558769;
        
        public static final int style_alert_confirm_dialog = 2131558770;
        
        public static final int style_dialog = 2131558771;
    }
    
    public static final class styleable {
        private styleable() {
        }
        
        public static final int LGFormattedEditText_fet_clearDrawable = 0;
        
        public static final int LGFormattedEditText_fet_drawableGravity = 1;
        
        public static final int LGFormattedEditText_fet_drawablePadding = 2;
        
        public static final int LGFormattedEditText_fet_formatStyle = 3;
        
        public static final int LGFormattedEditText_fet_mark = 4;
        
        public static final int LGFormattedEditText_fet_mode = 5;
        
        public static final int LGFormattedEditText_fet_placeholder = 6;
        
        public static final int[] LGFormattedEditText =
            new int[] {
            2130903158, 2130903159, 2130903160, 2130903161, 2130903162, 2130903163, 2130903164};
        
        public static final int LGRoundedUI_borderColor = 0;
        
        public static final int LGRoundedUI_borderWidth = 1;
        
        public static final int LGRoundedUI_bottomLeftRadius = 2;
        
        public static final int LGRoundedUI_bottomRightRadius = 3;
        
        public static final int LGRoundedUI_isCircle = 4;
        
        public static final int LGRoundedUI_radius = 5;
        
        public static final int LGRoundedUI_topLeftRadius = 6;
        
        public static final int LGRoundedUI_topRightRadius = 7;
        
        public static final int[] LGRoundedUI =
            new int[] {
            2130903095, 2130903096, 2130903098, 2130903099, 2130903190, 2130903240, 2130903321,
            2130903322};
        
        public static final int RoundedImageView_android_scaleType = 0;
        
        public static final int RoundedImageView_riv_border_color = 1;
        
        public static final int RoundedImageView_riv_border_width = 2;
        
        public static final int RoundedImageView_riv_corner_radius = 3;
        
        public static final int RoundedImageView_riv_corner_radius_bottom_left = 4;
        
        public static final int RoundedImageView_riv_corner_radius_bottom_right = 5;
        
        public static final int RoundedImageView_riv_corner_radius_top_left = 6;
        
        public static final int RoundedImageView_riv_corner_radius_top_right = 7;
        
        public static final int RoundedImageView_riv_mutate_background = 8;
        
        public static final int RoundedImageView_riv_oval = 9;
        
        public static final int RoundedImageView_riv_tile_mode = 10;
        
        public static final int RoundedImageView_riv_tile_mode_x = 11;
        
        public static final int RoundedImageView_riv_tile_mode_y = 12;
        
        public static final int[] RoundedImageView =
            new int[] {
            16843037, 2130903244, 2130903245, 2130903246, 2130903247, 2130903248, 2130903249,
            2130903250, 2130903251, 2130903252, 2130903253, 2130903254, 2130903255};
    }
}
