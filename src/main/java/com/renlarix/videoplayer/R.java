package com.renlarix.videoplayer;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int mainContainer = 2131296606;
        public static final int closeBtn = 2131296431;
    }

    public static final class layout {
        private layout() {
        }

        public static final int renlarix_splash_ad_fullscreen = 2131492955;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int renlarix_vast_endcard_close_btn = 2131165384;
        public static final int renlarix_vast_endcard_transparent_close_btn = 2131165385;

    }

    public static final class anim {
        private anim() {
        }

        public static final int renlarix_bounce_edge_bottom = 2130837539;
        public static final int renlarix_bounce_edge_left = 2130837540;
        public static final int renlarix_bounce_edge_right = 2130837541;
        public static final int renlarix_bounce_edge_top = 2130837542;
        public static final int renlarix_close_pulltab = 2130837543;


    }

    public static final class style {
        private style() {
        }

        public static final int RenlaRixFullscreenActivityTranslucent = 2131951926;
    }
}
