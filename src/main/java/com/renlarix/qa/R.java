package com.renlarix.qa;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int enter_fragment = 2130837532;
        public static final int exit_fragment = 2130837533;
        public static final int pop_enter_fragment = 2130837551;
        public static final int pop_exit_fragment = 2130837552;

        private anim() {
        }
    }

    public static final class dimen {
        public static final int header_bar_height = 2131099795;
        public static final int header_bar_label_font_size = 2131099796;
        public static final int header_bar_label_margin_bottom = 2131099797;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int label_native = 2131165359;
        public static final int label_storyboard = 2131165360;
        public static final int renlarix_logo = 2131165383;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_adRequestErrorFragment_to_placementDetailsFragment = 2131296312;
        public static final int action_adRequestLoadingFragment_to_adRequestErrorFragment = 2131296313;
        public static final int action_adRequestLoadingFragment_to_adResultsFragment = 2131296314;
        public static final int action_adRequestLoadingFragment_to_adViewFragment = 2131296315;
        public static final int action_adResultsFragment_to_placementsListFragment = 2131296317;
        public static final int action_loadingFragment_to_placementsListFragment = 2131296331;
        public static final int action_loadingFragment_to_sdkInitErrorFragment = 2131296332;
        public static final int action_placementDetailsFragment_to_adRequestLoadingFragment = 2131296340;
        public static final int action_placementsListFragment_to_placementDetailsFragment = 2131296341;
        public static final int action_placementsListFragment_to_sdkConfigFragment = 2131296342;
        public static final int action_placementsListFragment_to_selectMediationAdapterFragment = 2131296343;
        public static final int action_sdkConfigFragment_to_loadingFragment = 2131296344;
        public static final int action_sdkInitErrorFragment_to_sdkConfigFragment2 = 2131296345;
        public static final int action_selectMediationAdapterFragment_to_mediationFragment = 2131296347;
        public static final int adInstanceId = 2131296352;
        public static final int adInstancesContainer = 2131296353;
        public static final int adMobAdapterBtn = 2131296354;
        public static final int adRequestErrorFragment = 2131296355;
        public static final int adRequestLoadingFragment = 2131296356;
        public static final int adResultsFragment = 2131296357;
        public static final int adViewFragment = 2131296360;
        public static final int ad_container = 2131296362;
        public static final int ad_muted_mode_config_container = 2131296363;
        public static final int ad_muted_mode_dropdown = 2131296364;
        public static final int applovinAdapterBtn = 2131296380;
        public static final int back_button = 2131296388;
        public static final int bannerLabel = 2131296389;
        public static final int bidEndpointOverrideContainer = 2131296395;
        public static final int bidEndpointOverrideDropdown = 2131296396;
        public static final int bidFloorInput = 2131296397;
        public static final int caller_thread_type_config_container = 2131296408;
        public static final int caller_thread_type_dropdown = 2131296409;
        public static final int chartboostAdapterBtn = 2131296422;
        public static final int companion_ad_container = 2131296435;
        public static final int companion_ad_progress_bar = 2131296436;
        public static final int compose_view = 2131296437;
        public static final int coppaFlagCheckbox = 2131296449;
        public static final int copyLogsBtn = 2131296450;
        public static final int creative_id = 2131296458;
        public static final int customEidInput = 2131296462;
        public static final int descriptionTF = 2131296473;
        public static final int detailed_logs = 2131296479;
        public static final int details = 2131296480;
        public static final int displayTypeContainer = 2131296489;
        public static final int displayTypeDropdown = 2131296490;
        public static final int eid_config_button = 2131296505;
        public static final int eid_logs = 2131296506;
        public static final int eid_service_toggle = 2131296507;
        public static final int erase_eid_button = 2131296515;
        public static final int error_msg = 2131296517;
        public static final int fabrick_id_toggle = 2131296521;
        public static final int fragmentContainer = 2131296536;
        public static final int gppConsentOverrideContainer = 2131296543;
        public static final int gppConsentOverrideDropdown = 2131296544;
        public static final int headerBar = 2131296551;
        public static final int header_text = 2131296552;
        public static final int ifaOverrideContainer = 2131296566;
        public static final int ifaOverrideDropdown = 2131296567;
        public static final int initBtnContainer = 2131296575;
        public static final int initMediationSdkBtn = 2131296576;
        public static final int ipOverrideContainer = 2131296580;
        public static final int ipOverrideDropdown = 2131296581;
        public static final int lifecycle_logs = 2131296592;
        public static final int limitAdTrackingCheckbox = 2131296594;
        public static final int loadingFragment = 2131296602;
        public static final int main_navigation = 2131296607;
        public static final int mediationFragment = 2131296633;
        public static final int mediationResultsFragment = 2131296634;
        public static final int mfTestSettingsCheckbox = 2131296636;
        public static final int nameTF = 2131296670;
        public static final int nativeLabel = 2131296671;
        public static final int next_button = 2131296684;
        public static final int placementDetailsFragment = 2131296711;
        public static final int placementIdContainer = 2131296712;
        public static final int placementIdSection = 2131296713;
        public static final int placementIdTF = 2131296714;
        public static final int placementsContainer = 2131296715;
        public static final int placementsListFragment = 2131296716;
        public static final int placementsListSection = 2131296717;
        public static final int price = 2131296722;
        public static final int progressBar = 2131296723;
        public static final int recyclerView = 2131296729;
        public static final int requestAdBtn = 2131296730;
        public static final int responseTimeBtn = 2131296731;
        public static final int scrollView = 2131296748;
        public static final int scrollable_content = 2131296750;
        public static final int sdkConfigFragment = 2131296751;
        public static final int sdkInitErrorFragment = 2131296752;
        public static final int sdkVersionInfo = 2131296753;
        public static final int sdk_config = 2131296754;
        public static final int searchInput = 2131296755;
        public static final int selectMediationAdapterFragment = 2131296766;
        public static final int settingsDisplayAs = 2131296770;
        public static final int settingsHeader = 2131296771;
        public static final int show_ad_btn = 2131296778;
        public static final int spoofModeCheckbox = 2131296794;
        public static final int statusCodeBtn = 2131296809;
        public static final int storyboardLabel = 2131296812;
        public static final int tableLayout = 2131296818;
        public static final int tableLayout2 = 2131296819;
        public static final int testAdaptersBtn = 2131296833;
        public static final int testLocationCheckbox = 2131296834;
        public static final int testModeCheckbox = 2131296835;
        public static final int textView = 2131296843;
        public static final int uid2EidContainer = 2131296870;
        public static final int uid2EidDropdown = 2131296871;
        public static final int unityAdapterBtn = 2131296874;
        public static final int update_eid_button = 2131296877;
        public static final int url_logs = 2131296878;
        public static final int usPrivacyConfigContainer = 2131296879;
        public static final int usPrivacyConfigDropdown = 2131296880;
        public static final int usePlacementBtn = 2131296882;
        public static final int used_ad_renderer = 2131296883;
        public static final int userEmailInput = 2131296884;
        public static final int userPhoneInput = 2131296885;
        public static final int videoLabel = 2131296889;
        public static final int view1 = 2131296890;
        public static final int view10 = 2131296891;
        public static final int view11 = 2131296892;
        public static final int view2 = 2131296893;
        public static final int view3 = 2131296894;
        public static final int view4 = 2131296895;
        public static final int view5 = 2131296896;
        public static final int view6 = 2131296897;
        public static final int view7 = 2131296898;
        public static final int view8 = 2131296899;
        public static final int view9 = 2131296900;
        public static final int winning_seat = 2131296912;

        private id() {
        }
    }

    public static final class integer {
        public static final int header_bar_transition_time = 2131361802;

        private integer() {
        }
    }

    public static final class layout {
        public static final int activity_ad_view_fragment = 2131492892;
        public static final int activity_init_sdk = 2131492893;
        public static final int dialog_eid_form = 2131492911;
        public static final int fragment_ad_request_error = 2131492912;
        public static final int fragment_ad_results = 2131492913;
        public static final int fragment_ad_view = 2131492914;
        public static final int fragment_ad_view_compose_ui_decor = 2131492915;
        public static final int fragment_ad_view_inline_decor = 2131492916;
        public static final int fragment_ad_view_recycler_view_decor = 2131492917;
        public static final int fragment_ad_view_scroll_view_decor = 2131492918;
        public static final int fragment_ad_view_scroll_view_with_mf_mrec_decor = 2131492919;
        public static final int fragment_adapter_ad_view = 2131492920;
        public static final int fragment_adapter_error = 2131492921;
        public static final int fragment_adapter_init_sdk_mediation = 2131492922;
        public static final int fragment_loading = 2131492925;
        public static final int fragment_mediation = 2131492926;
        public static final int fragment_mediation_results = 2131492927;
        public static final int fragment_placement_details = 2131492928;
        public static final int fragment_placement_list = 2131492929;
        public static final int fragment_sdk_config = 2131492930;
        public static final int fragment_sdk_init_error = 2131492931;
        public static final int fragment_select_mediation_adapter = 2131492932;
        public static final int recycler_text_row_item = 2131493003;
        public static final int view_adapter_results_ad_instance_item = 2131493008;
        public static final int view_placement_list_item = 2131493009;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_background = 2131623937;
        public static final int ic_launcher_foreground = 2131623938;
        public static final int ic_launcher_round = 2131623939;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int main_navigation = 2131689473;

        private navigation() {
        }
    }

    public static final class string {
        public static final int ad_request_error_header = 2131886107;
        public static final int ad_request_error_result_header = 2131886108;
        public static final int ad_request_loading_header = 2131886109;
        public static final int ad_results_header = 2131886110;
        public static final int ad_results_section_detailed_logs = 2131886111;
        public static final int ad_results_section_eid_logs = 2131886112;
        public static final int ad_results_section_logs = 2131886113;
        public static final int ad_results_section_results = 2131886114;
        public static final int ad_runtime_error_header = 2131886115;
        public static final int ad_server_hint = 2131886116;
        public static final int adapter_init_sdk_mediation_btn = 2131886117;
        public static final int adapter_init_sdk_mediation_error_msg = 2131886118;
        public static final int adapter_init_sdk_mediation_setup_mf_test_settings = 2131886119;
        public static final int adapter_list_admob_btn_label = 2131886120;
        public static final int adapter_list_applovin_max_btn_label = 2131886121;
        public static final int adapter_list_chartboost_btn_label = 2131886122;
        public static final int adapter_list_unity_btn_label = 2131886123;
        public static final int app_id_hint = 2131886125;
        public static final int app_name = 2131886126;
        public static final int bid_floor_input = 2131886128;
        public static final int copy_logs_btn_label = 2131886160;
        public static final int formatted_seconds_value = 2131886173;
        public static final int initialize_sdk_btn_label = 2131886178;
        public static final int initialize_sdk_header = 2131886179;
        public static final int lipsum_1 = 2131886181;
        public static final int lipsum_2 = 2131886182;
        public static final int lipsum_2_1 = 2131886183;
        public static final int lipsum_2_2 = 2131886184;
        public static final int lipsum_3 = 2131886185;
        public static final int lipsum_4 = 2131886186;
        public static final int lipsum_heading = 2131886187;
        public static final int lipsum_list_item = 2131886188;
        public static final int lipsum_logs = 2131886189;
        public static final int no_value = 2131886281;
        public static final int pl_details_dialog_bid_endpoint_hint = 2131886290;
        public static final int pl_details_dialog_bid_endpoint_invalid_value_msg = 2131886291;
        public static final int pl_details_dialog_bid_endpoint_invalid_value_title = 2131886292;
        public static final int pl_details_dialog_bid_endpoint_title = 2131886293;
        public static final int pl_details_dialog_ip_hint = 2131886294;
        public static final int pl_details_dialog_ip_invalid_value_msg = 2131886295;
        public static final int pl_details_dialog_ip_invalid_value_title = 2131886296;
        public static final int pl_details_dialog_ip_title = 2131886297;
        public static final int pl_details_dialog_uid2_eid_hint = 2131886298;
        public static final int pl_details_dialog_uid2_eid_invalid_value_msg = 2131886299;
        public static final int pl_details_dialog_uid2_eid_invalid_value_title = 2131886300;
        public static final int pl_details_dialog_uid2_eid_title = 2131886301;
        public static final int placement_details_bid_endpoint_override_hint = 2131886302;
        public static final int placement_details_caller_thread_type_hint = 2131886303;
        public static final int placement_details_display_type_hint = 2131886304;
        public static final int placement_details_eid_enabled = 2131886305;
        public static final int placement_details_email_input = 2131886306;
        public static final int placement_details_enable_spoof_mode = 2131886307;
        public static final int placement_details_enable_test_location = 2131886308;
        public static final int placement_details_enable_test_mode = 2131886309;
        public static final int placement_details_fabrick_id_enabled = 2131886310;
        public static final int placement_details_gpp_override_hint = 2131886311;
        public static final int placement_details_ifa_override_hint = 2131886312;
        public static final int placement_details_ip_override_hint = 2131886313;
        public static final int placement_details_limit_ad_tracking = 2131886314;
        public static final int placement_details_mute_mode_hint = 2131886315;
        public static final int placement_details_phone_input = 2131886316;
        public static final int placement_details_request_ad_btn = 2131886317;
        public static final int placement_details_section_display_as = 2131886318;
        public static final int placement_details_section_settings = 2131886319;
        public static final int placement_details_section_supports = 2131886320;
        public static final int placement_details_set_coppa_flag = 2131886321;
        public static final int placement_details_uid2_eid_hint = 2131886322;
        public static final int placement_details_us_privacy_config_hint = 2131886323;
        public static final int placement_erase_eid_data = 2131886324;
        public static final int placement_update_eid_data = 2131886325;
        public static final int placements_list_custom_placement_section_label = 2131886326;
        public static final int placements_list_header = 2131886327;
        public static final int placements_list_placement_id_hint = 2131886328;
        public static final int placements_list_use_placement_btn_label = 2131886329;
        public static final int placements_section_label = 2131886330;
        public static final int publisher_id_hint = 2131886331;
        public static final int sdk_init_dialog_adserver_hint = 2131886334;
        public static final int sdk_init_dialog_adserver_title = 2131886335;
        public static final int sdk_init_dialog_error_title = 2131886336;
        public static final int sdk_init_dialog_error_wrong_app_pub_id = 2131886337;
        public static final int sdk_init_dialog_invalid_url_msg = 2131886338;
        public static final int sdk_init_dialog_invalid_url_title = 2131886339;
        public static final int sdk_init_failure_header = 2131886340;
        public static final int sdk_init_header_error = 2131886341;
        public static final int sdk_init_header_idle = 2131886342;
        public static final int sdk_init_header_initializing = 2131886343;
        public static final int sdk_init_header_mediation = 2131886344;
        public static final int sdk_init_header_placement_details = 2131886345;
        public static final int sdk_version_short_info = 2131886346;
        public static final int select_mediation_adapter_header = 2131886348;
        public static final int title_activity_ad_view = 2131886353;

        private string() {
        }
    }

    public static final class style {
        public static final int MfCheckbox = 2131951913;
        public static final int MfHeaderBar = 2131951917;
        public static final int MfTextInput_EditText = 2131951923;
        public static final int Theme_QATestApp = 2131952224;
        public static final int Theme_QATestApp_AppBarOverlay = 2131952225;
        public static final int Theme_QATestApp_NoActionBar = 2131952226;
        public static final int Theme_QATestApp_PopupOverlay = 2131952227;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;

        private xml() {
        }
    }

}
