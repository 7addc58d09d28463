package com.umeng.message.push;

public final class R {
    public static final class id {
        public static final int u_push_notification_banner_image = 2131231621;
        public static final int u_push_notification_content = 2131231622;
        public static final int u_push_notification_icon = 2131231623;
        public static final int u_push_notification_title = 2131231624;
        public static final int u_push_notification_top = 2131231625;

        private id() {
        }
    }

    public static final class layout {
        public static final int upush_bar_image_notification = 2131427585;
        public static final int upush_notification_banner = 2131427586;

        private layout() {
        }
    }

    public static final class style {
        public static final int UPushNotifyActivity = 2131821081;

        private style() {
        }
    }

    private R() {
    }
}
