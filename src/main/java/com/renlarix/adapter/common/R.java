package com.renlarix.adapter.common;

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

    public static final class string {
        public static final int no_value = 2131886281;

        private string() {
        }
    }

    public static final class layout {
        public static final int view_spinner_list_item = 2131493010;

        private layout() {
        }
    }

    public static final class style {
        public static final int MfButton = 2131951911;
        public static final int MfButton_CopyLogs = 2131951912;
        public static final int MfCheckbox = 2131951913;
        public static final int MfCheckboxLabel = 2131951914;
        public static final int MfDropdownMenu = 2131951915;
        public static final int MfDropdownMenu_TextView = 2131951916;
        public static final int MfHeaderText = 2131951918;
        public static final int MfMediumHeaderText = 2131951919;
        public static final int MfTableRowLabel = 2131951920;
        public static final int MfTableRowValue = 2131951921;
        public static final int MfTextInput = 2131951922;
        public static final int MfTextInputLayout = 2131951924;
        public static final int MfTextInput_EditText = 2131951923;
        public static final int Theme_QATestApp = 2131952224;

        private style() {
        }
    }

    public static final class drawable {
        public static final int back_button = 2131165300;
        public static final int btn_secondary = 2131165309;
        public static final int btn_secondary_text_selector = 2131165310;
        public static final int button_circular = 2131165311;
        public static final int button_gradient = 2131165312;
        public static final int checkbox_btn_selector = 2131165313;
        public static final int checkbox_error = 2131165314;
        public static final int checkbox_success = 2131165315;
        public static final int head_gradient = 2131165342;
        public static final int head_gradient_error = 2131165343;
        public static final int head_gradient_transition = 2131165344;
        public static final int ic_mail = 2131165352;
        public static final int ic_phone = 2131165357;
        public static final int label_banner = 2131165358;
        public static final int label_video = 2131165361;
        public static final int list_item_background = 2131165362;
        public static final int log_text_background = 2131165363;
        public static final int switch_thumb_selector = 2131165436;
        public static final int switch_track_selector = 2131165437;

        private drawable() {
        }
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int renlarix_blue = 2131034649;
        public static final int renlarix_dark = 2131034650;
        public static final int renlarix_dark_gray_disabled = 2131034651;
        public static final int renlarix_error_dark = 2131034653;
        public static final int renlarix_error_light = 2131034654;
        public static final int renlarix_light = 2131034655;
        public static final int renlarix_light_gray_disabled = 2131034656;
        public static final int renlarix_orange = 2131034657;
        public static final int purple_200 = 2131034726;
        public static final int purple_500 = 2131034727;
        public static final int purple_700 = 2131034728;
        public static final int teal_200 = 2131034741;
        public static final int teal_700 = 2131034742;
        public static final int white = 2131034747;

        private color() {
        }
    }

    public static final class font {
        public static final int inter = 2131230720;

        private font() {
        }
    }
}
