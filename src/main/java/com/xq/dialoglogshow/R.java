package com.xq.dialoglogshow;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int show_ic_baseline_arrow_forward_ios_24 = 2131165573;
        public static final int show_sdk_id_dialog_http_log_tvback = 2131165574;

        private drawable() {}
    }

    public static final class color {
        public static final int sdk_item_dialog_http_tab_text_color = 2131035013;
        public static final int purple_500 = 2131035009;

        private color() {}
    }

    public static final class style {
        public static final int dialog_httplog = 2131887232;

        private style() {}
    }

    public static final class id {
        public static final int show_app_dialog_confirm_btnok = 2131297118;
        public static final int show_app_dialog_confirm_view_line = 2131297119;
        public static final int show_app_dialog_confirm_view_line2 = 2131297120;
        public static final int show_sdk_id_dialog_http_log_share = 2131297126;
        public static final int show_sdk_id_dialog_http_log_tv1 = 2131297127;
        public static final int show_sdk_id_dialog_http_log_tv2 = 2131297128;
        public static final int show_sdk_id_dialog_http_log_tv3 = 2131297129;
        public static final int show_sdk_id_dialog_http_log_tv4 = 2131297130;
        public static final int show_sdk_id_dialog_http_log_tv5 = 2131297131;
        public static final int show_sdk_id_dialog_http_log_tvbig = 2131297132;
        public static final int show_sdk_id_item_http_log_one__iv_jaintou = 2131297133;
        public static final int show_sdk_id_item_http_log_one_tv_content = 2131297134;
        public static final int show_app_dialog_httplog_currentdate = 2131297121;
        public static final int show_app_dialog_httplog_list = 2131297122;
        public static final int show_app_dialog_httplog_loading = 2131297123;
        public static final int show_app_dialog_httplog_next = 2131297124;
        public static final int show_app_dialog_httplog_previous = 2131297125;
        public static final int app_dialog_httplog_tablayout = 2131296444;

        private id() {}
    }

    public static final class layout {
        public static final int show_log_sdk_httplog_layout = 2131493084;
        public static final int show_sdk_httplog_item_one_layout = 2131493085;
        public static final int show_sdk_httplog_item_three_layout = 2131493086;
        public static final int show_sdk_httplog_item_tow_layout = 2131493087;

        private layout() {}
    }
}
