package com.vk.id.captcha;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int fade_in = 2130772003;
        public static int fade_out = 2130772004;

        private anim() {
        }
    }

    public static final class color {
        public static int vk_background_accent = 2131100511;
        public static int vk_background_modal = 2131100512;
        public static int vk_background_tint = 2131100513;
        public static int vk_text_contrast = 2131100514;
        public static int vk_text_primary = 2131100515;
        public static int vk_text_subhead = 2131100516;

        private color() {
        }
    }

    public static final class drawable {
        public static int antenna = 2131230870;
        public static int logo_vkid = 2131231275;
        public static int vk_button_bg = 2131231377;
        public static int vk_captcha_dialog_bg = 2131231378;
        public static int vk_captcha_dialog_bg_inset = 2131231379;
        public static int vk_captcha_progress_bar = 2131231380;

        private drawable() {
        }
    }

    public static final class id {
        public static int antenna = 2131362048;
        public static int error_description = 2131362563;
        public static int error_title = 2131362564;
        public static int progress_bar = 2131363921;
        public static int retry_btn = 2131364071;
        public static int vkid_logo = 2131364806;
        public static int webview = 2131364828;

        private id() {
        }
    }

    public static final class layout {
        public static int vk_captcha_no_internet_fragment = 2131558914;
        public static int vkcaptcha_activity = 2131558915;

        private layout() {
        }
    }

    public static final class string {
        public static int vk_loading_error = 2132018534;
        public static int vk_loading_error_description = 2132018535;
        public static int vk_retry = 2132018536;

        private string() {
        }
    }

    public static final class style {
        public static int VKCaptchaTheme = 2132083587;

        private style() {
        }
    }
}
