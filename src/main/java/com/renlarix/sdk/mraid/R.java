package com.renlarix.sdk.mraid;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int closeBtn;
        public static final int mainContainer;

        // Assigned here rather than inline so the values are not compile-time constants
        static {
            closeBtn = 2131296431;
            mainContainer = 2131296606;
        }

        private id() {
        }
    }

    public static final class layout {
        public static final int renlarix_splash_ad_fullscreen;

        // Assigned here rather than inline so the value is not a compile-time constant
        static {
            renlarix_splash_ad_fullscreen = 2131492955;
        }

        private layout() {
        }
    }

    public static final class anim {
        public static final int renlarix_bounce_edge_bottom = 2130837539;
        public static final int renlarix_bounce_edge_left = 2130837540;
        public static final int renlarix_bounce_edge_right = 2130837541;
        public static final int renlarix_bounce_edge_top = 2130837542;
        public static final int renlarix_close_pulltab = 2130837543;

        private anim() {
        }
    }

    public static final class style {
        public static final int RenlaRixFullscreenActivityTranslucent = 2131951926;

        private style() {
        }
    }
}
