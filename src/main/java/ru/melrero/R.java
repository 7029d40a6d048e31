package ru.melrero;

public final class R {

    private R() {}

    public static final class array {
        public static int months=0x7f030000;
        public static int profile_edit_info_gender=0x7f030001;
        public static int profile_edit_t_shirt_sizes=0x7f030002;
        public static int weekdays=0x7f030003;

        private array() {}
    }

    public static final class attr {
        public static int allowed_chars=0x7f040037;
        public static int application_bottom_sheet_background_color=0x7f040042;
        public static int char_representation=0x7f0400bc;
        public static int denied_chars=0x7f0401d7;
        public static int keep_hint=0x7f0402ea;
        public static int mask=0x7f040368;

        private attr() {}
    }

    public static final class color {
        public static int color_accent=0x7f060034;
        public static int color_accent_background=0x7f060035;
        public static int color_accent_variant=0x7f060036;
        public static int color_alizarin_crimson=0x7f060037;
        public static int color_black=0x7f060038;
        public static int color_blue=0x7f060039;
        public static int color_button_gray=0x7f06003a;
        public static int color_button_gray_15=0x7f06003b;
        public static int color_button_gray_60=0x7f06003c;
        public static int color_button_gray_text=0x7f06003d;
        public static int color_cerise_red=0x7f06003e;
        public static int color_clickable_text=0x7f06003f;
        public static int color_esia=0x7f060040;
        public static int color_general_background=0x7f060041;
        public static int color_general_background_dark=0x7f060042;
        public static int color_gray_12=0x7f060043;
        public static int color_gray_60=0x7f060044;
        public static int color_green=0x7f060045;
        public static int color_green_variant=0x7f060046;
        public static int color_honorary_donor=0x7f060047;
        public static int color_ic_launcher_background=0x7f060048;
        public static int color_icons=0x7f060049;
        public static int color_icons_20=0x7f06004a;
        public static int color_icons_dark=0x7f06004b;
        public static int color_indigo=0x7f06004c;
        public static int color_international_reward_popup_primary=0x7f06004d;
        public static int color_international_reward_popup_secondary=0x7f06004e;
        public static int color_main=0x7f06004f;
        public static int color_onboarding_dots_default=0x7f060050;
        public static int color_onboarding_download_default=0x7f060051;
        public static int color_onboarding_download_selected=0x7f060052;
        public static int color_orange=0x7f060053;
        public static int color_orange_44=0x7f060054;
        public static int color_orange_variant=0x7f060055;
        public static int color_orange_variant_2=0x7f060056;
        public static int color_primary=0x7f060057;
        public static int color_primary_10=0x7f060058;
        public static int color_primary_20=0x7f060059;
        public static int color_primary_light=0x7f06005a;
        public static int color_primary_shade=0x7f06005b;
        public static int color_profile_edit_additional_background=0x7f06005c;
        public static int color_red=0x7f06005d;
        public static int color_requests=0x7f06005e;
        public static int color_requests_status_accepted=0x7f06005f;
        public static int color_requests_status_accepted_background=0x7f060060;
        public static int color_requests_status_all=0x7f060061;
        public static int color_requests_status_all_background=0x7f060062;
        public static int color_requests_status_canceled_background=0x7f060063;
        public static int color_requests_status_new=0x7f060064;
        public static int color_requests_status_new_background=0x7f060065;
        public static int color_requests_status_non_attendance_background=0x7f060066;
        public static int color_requests_status_rejected_background=0x7f060067;
        public static int color_requests_status_removed=0x7f060068;
        public static int color_requests_status_removed_background=0x7f060069;
        public static int color_requests_status_reserved=0x7f06006a;
        public static int color_requests_status_reserved_background=0x7f06006b;
        public static int color_secondary=0x7f06006c;
        public static int color_secondary_variant=0x7f06006d;
        public static int color_shade=0x7f06006e;
        public static int color_sunset_orange=0x7f06006f;
        public static int color_tertiary=0x7f060070;
        public static int color_vacancy_check_in_continue=0x7f060071;
        public static int color_vacancy_check_out=0x7f060072;
        public static int color_vacancy_item_requirement_background=0x7f060073;
        public static int color_vacancy_item_requirement_text=0x7f060074;
        public static int color_violet=0x7f060075;
        public static int color_white=0x7f060076;
        public static int color_white_80=0x7f060077;
        public static int color_yellow=0x7f060078;
        public static int selector_accent_color=0x7f06034b;
        public static int selector_checkbox_tint=0x7f06034c;
        public static int selector_primary_color=0x7f06034d;
        public static int selector_primary_color_background=0x7f06034e;
        public static int selector_switch__thumb=0x7f06034f;
        public static int selector_switch_track=0x7f060350;
        public static int selector_text_color_radiobutton=0x7f060351;

        private color() {}
    }

    public static final class dimen {
        public static int dimen_scaled_x0=0x7f070092;
        public static int dimen_scaled_x1=0x7f070093;
        public static int dimen_scaled_x10=0x7f070094;
        public static int dimen_scaled_x2=0x7f070095;
        public static int dimen_scaled_x3=0x7f070096;
        public static int dimen_scaled_x4=0x7f070097;
        public static int dimen_scaled_x5=0x7f070098;
        public static int dimen_scaled_x6=0x7f070099;
        public static int dimen_scaled_x7=0x7f07009a;
        public static int dimen_scaled_x8=0x7f07009b;
        public static int dimen_scaled_x9=0x7f07009c;
        public static int dimen_x0=0x7f07009d;
        public static int dimen_x1=0x7f07009e;
        public static int dimen_x10=0x7f07009f;
        public static int dimen_x11=0x7f0700a0;
        public static int dimen_x12=0x7f0700a1;
        public static int dimen_x13=0x7f0700a2;
        public static int dimen_x14=0x7f0700a3;
        public static int dimen_x15=0x7f0700a4;
        public static int dimen_x16=0x7f0700a5;
        public static int dimen_x17=0x7f0700a6;
        public static int dimen_x18=0x7f0700a7;
        public static int dimen_x19=0x7f0700a8;
        public static int dimen_x2=0x7f0700a9;
        public static int dimen_x20=0x7f0700aa;
        public static int dimen_x21=0x7f0700ab;
        public static int dimen_x22=0x7f0700ac;
        public static int dimen_x23=0x7f0700ad;
        public static int dimen_x24=0x7f0700ae;
        public static int dimen_x25=0x7f0700af;
        public static int dimen_x26=0x7f0700b0;
        public static int dimen_x3=0x7f0700b1;
        public static int dimen_x4=0x7f0700b2;
        public static int dimen_x5=0x7f0700b3;
        public static int dimen_x50=0x7f0700b4;
        public static int dimen_x6=0x7f0700b5;
        public static int dimen_x7=0x7f0700b6;
        public static int dimen_x8=0x7f0700b7;
        public static int dimen_x9=0x7f0700b8;

        private dimen() {}
    }
}
