package com.renlarix.creativetestapp;

public final class R {
    private R() {
    }

    public static final class navigation {
        public static final int creative_app_navigation = 2131689472;

        private navigation() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886126;
        public static final int creative_id_hint = 2131886161;
        public static final int display_type_hint = 2131886165;
        public static final int loading_title = 2131886190;
        public static final int view_creative_cta = 2131886354;
        public static final int view_creative_sub_title = 2131886355;
        public static final int view_creative_title = 2131886356;

        private string() {
        }
    }

    public static final class id {
        public static final int action_adResultsFragment2_to_creativeConfigFragment = 2131296316;
        public static final int action_adViewFragment2_to_adResultsFragment2 = 2131296318;
        public static final int action_creativeConfigFragment_to_loadingSdkFragment = 2131296328;
        public static final int action_loadingSdkFragment_to_adViewFragment2 = 2131296333;
        public static final int action_loadingSdkFragment_to_errorFragment = 2131296334;
        public static final int action_sdkInit_to_creativeConfig = 2131296346;
        public static final int adResultsFragment2 = 2131296358;
        public static final int adViewFragment2 = 2131296361;
        public static final int back_button = 2131296388;
        public static final int copyLogsBtn = 2131296450;
        public static final int creativeConfigFragment = 2131296454;
        public static final int creativeIdContainer = 2131296455;
        public static final int creativeIdTF = 2131296456;
        public static final int creative_app_navigation = 2131296457;
        public static final int creative_id = 2131296458;
        public static final int detailed_logs = 2131296479;
        public static final int displayTypeContainer = 2131296489;
        public static final int displayTypeDropdown = 2131296490;
        public static final int errorFragment = 2131296516;
        public static final int fragmentContainer = 2131296536;
        public static final int headerBar = 2131296551;
        public static final int header_text = 2131296552;
        public static final int lifecycle_logs = 2131296592;
        public static final int linearLayout = 2131296598;
        public static final int loadingSdkFragment = 2131296603;
        public static final int price = 2131296722;
        public static final int progressBar = 2131296723;
        public static final int responseTimeBtn = 2131296731;
        public static final int sdk_config = 2131296754;
        public static final int statusCodeBtn = 2131296809;
        public static final int tableLayout = 2131296818;
        public static final int textView = 2131296843;
        public static final int textView2 = 2131296844;
        public static final int url_logs = 2131296878;
        public static final int used_ad_renderer = 2131296883;
        public static final int versionText = 2131296887;
        public static final int viewCreativeBtn = 2131296901;
        public static final int winning_seat = 2131296912;

        private id() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher_background = 2131165347;
        public static final int ic_launcher_foreground = 2131165348;

        private drawable() {
        }
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int purple_200 = 2131034726;
        public static final int purple_500 = 2131034727;
        public static final int purple_700 = 2131034728;
        public static final int teal_200 = 2131034741;
        public static final int teal_700 = 2131034742;
        public static final int white = 2131034747;

        private color() {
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

    public static final class layout {
        public static final int activity_main = 2131492894;
        public static final int fragment_ad_results = 2131492913;
        public static final int fragment_ad_view = 2131492914;
        public static final int fragment_creative_config = 2131492923;
        public static final int fragment_error = 2131492924;
        public static final int fragment_loading = 2131492925;

        private layout() {
        }
    }

    public static final class style {
        public static final int Theme_QATestApp = 2131952224;

        private style() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 2132082690;

        private xml() {
        }
    }
}
