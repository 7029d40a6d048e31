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

  public static final class id {
    public static int id=0x7f0a03f9;

    public static int organizations_skeleton_item_volunteers_icon=0x7f0a06a0;

    public static int organizations_skeleton_shimmer=0x7f0a06a1;

    public static int organizations_tabs=0x7f0a06a2;

    public static int organizations_title=0x7f0a06a3;

    public static int organizer=0x7f0a06a4;

    public static int organizer_container=0x7f0a06a5;

    public static int organizer_icon=0x7f0a06a6;

    public static int organizer_rating=0x7f0a06a7;

    public static int organizer_title=0x7f0a06a8;

    public static int organizers=0x7f0a06a9;

    public static int organizers_content_container=0x7f0a06aa;

    public static int organizers_item_address=0x7f0a06ab;

    public static int organizers_item_address_icon=0x7f0a06ac;

    public static int organizers_item_header=0x7f0a06ad;

    public static int organizers_item_logo=0x7f0a06ae;

    public static int organizers_item_name=0x7f0a06af;

    public static int organizers_item_subtitle=0x7f0a06b0;

    public static int organizers_item_verified=0x7f0a06b1;

    public static int organizers_item_volunteers=0x7f0a06b2;

    public static int organizers_item_volunteers_icon=0x7f0a06b3;

    public static int organizers_list=0x7f0a06b4;

    public static int organizers_skeleton_shimmer=0x7f0a06b5;

    public static int organizers_title_item_counter=0x7f0a06b6;

    public static int organizers_title_item_title=0x7f0a06b7;

    public static int overviewFragmentContainer=0x7f0a06c2;

    public static int pager=0x7f0a06c4;

    public static int pages=0x7f0a06c5;

    public static int parent=0x7f0a06c7;

    public static int participate=0x7f0a06cb;

    public static int passport_number=0x7f0a06cc;

    public static int passport_number_container=0x7f0a06cd;

    public static int passport_series=0x7f0a06ce;

    public static int passport_series_container=0x7f0a06cf;

    public static int password=0x7f0a06d0;

    public static int passwordSecond=0x7f0a06d1;

    public static int password_container=0x7f0a06d2;

    public static int password_second_container=0x7f0a06d3;

    public static int perform=0x7f0a06d9;

    public static int perform_change_email=0x7f0a06da;

    public static int perform_open_mail=0x7f0a06db;

    public static int perform_progress=0x7f0a06dc;

    public static int period=0x7f0a06dd;

    public static int period_container=0x7f0a06de;

    public static int period_icon=0x7f0a06df;

    public static int period_input=0x7f0a06e0;

    public static int period_text=0x7f0a06e1;

    public static int personal_data=0x7f0a06e2;

    public static int personal_data_container=0x7f0a06e3;

    public static int personal_data_text=0x7f0a06e4;

    public static int personal_friends_title=0x7f0a06e5;

    public static int personal_organizations_title=0x7f0a06e6;

    public static int personal_profile_organizator_skeleton_shimmer=0x7f0a06e7;

    public static int phone=0x7f0a06e8;

    public static int phone_container=0x7f0a06e9;

    public static int phone_icon=0x7f0a06ea;

    public static int phone_text=0x7f0a06eb;

    public static int pickAddressFragment=0x7f0a06ec;

    public static int play_video=0x7f0a06ee;

    public static int plus=0x7f0a06ef;

    public static int portal_rules=0x7f0a06f2;

    public static int posts=0x7f0a06f5;

    public static int posts_arrow=0x7f0a06f6;

    public static int posts_container=0x7f0a06f7;

    public static int posts_icon=0x7f0a06f8;

    public static int posts_list=0x7f0a06f9;

    public static int posts_new=0x7f0a06fa;

    public static int posts_onboarding_fragment=0x7f0a06fb;

    public static int posts_title=0x7f0a06fc;

    public static int presentation_description=0x7f0a0700;

    public static int presentation_file=0x7f0a0701;

    public static int presentation_title=0x7f0a0702;

    public static int processing=0x7f0a0705;

    public static int profileMeFragment_to_friendsFragment=0x7f0a0706;

    public static int profileMeFragment_to_myOrganizationsFragment=0x7f0a0707;

    public static int profileMeOrganizationFragment=0x7f0a0708;

    public static int profileOrganizationEditFragment=0x7f0a0709;

    public static int profileUnremovableFragment=0x7f0a070a;

    public static int profile_avatar=0x7f0a070b;

    public static int profile_bottom_space=0x7f0a070c;

    public static int profile_container=0x7f0a070d;

    public static int profile_edit_about=0x7f0a070e;

    public static int profile_edit_about_container=0x7f0a070f;

    public static int profile_edit_about_title=0x7f0a0710;

    public static int profile_edit_additional_container=0x7f0a0711;

    public static int profile_edit_additional_foreign_address=0x7f0a0712;

    public static int profile_edit_additional_foreign_address_container=0x7f0a0713;

    public static int profile_edit_additional_foreign_passport_birthplace=0x7f0a0714;

    public static int profile_edit_additional_foreign_passport_birthplace_container=0x7f0a0715;

    public static int profile_edit_additional_foreign_passport_expiration_date=0x7f0a0716;

    public static int profile_edit_additional_foreign_passport_expiration_date_container=0x7f0a0717;

    public static int profile_edit_additional_foreign_passport_issue_date=0x7f0a0718;

    public static int profile_edit_additional_foreign_passport_issue_date_container=0x7f0a0719;

    public static int profile_edit_additional_foreign_passport_number=0x7f0a071a;

    public static int profile_edit_additional_foreign_passport_number_container=0x7f0a071b;

    public static int profile_edit_additional_passport_add=0x7f0a071c;

    public static int profile_edit_additional_person_id=0x7f0a071d;

    public static int profile_edit_additional_person_id_container=0x7f0a071e;

    public static int profile_edit_additional_snils=0x7f0a071f;

    public static int profile_edit_additional_snils_container=0x7f0a0720;

    public static int profile_edit_additional_title=0x7f0a0721;

    public static int profile_edit_avatar=0x7f0a0722;

    public static int profile_edit_avatar_edit=0x7f0a0723;

    public static int profile_edit_contacts_actual_address=0x7f0a0724;

    public static int profile_edit_contacts_actual_address_container=0x7f0a0725;

    public static int profile_edit_contacts_country=0x7f0a0726;

    public static int profile_edit_contacts_country_container=0x7f0a0727;

    public static int profile_edit_contacts_email=0x7f0a0728;

    public static int profile_edit_contacts_email_change=0x7f0a0729;

    public static int profile_edit_contacts_email_container=0x7f0a072a;

    public static int profile_edit_contacts_phone=0x7f0a072b;

    public static int profile_edit_contacts_phone_container=0x7f0a072c;

    public static int profile_edit_contacts_settlement=0x7f0a072d;

    public static int profile_edit_contacts_settlement_container=0x7f0a072e;

    public static int profile_edit_contacts_title=0x7f0a072f;

    public static int profile_edit_education_from_year=0x7f0a0730;

    public static int profile_edit_education_from_year_container=0x7f0a0731;

    public static int profile_edit_education_institution=0x7f0a0732;

    public static int profile_edit_education_institution_container=0x7f0a0733;

    public static int profile_edit_education_remove=0x7f0a0734;

    public static int profile_edit_education_speciality=0x7f0a0735;

    public static int profile_edit_education_speciality_container=0x7f0a0736;

    public static int profile_edit_education_subtitle=0x7f0a0737;

    public static int profile_edit_education_to_year=0x7f0a0738;

    public static int profile_edit_education_to_year_container=0x7f0a0739;

    public static int profile_edit_educations_add=0x7f0a073a;

    public static int profile_edit_educations_container=0x7f0a073b;

    public static int profile_edit_educations_level=0x7f0a073c;

    public static int profile_edit_educations_level_container=0x7f0a073d;

    public static int profile_edit_educations_title=0x7f0a073e;

    public static int profile_edit_info_birth=0x7f0a073f;

    public static int profile_edit_info_birth_container=0x7f0a0740;

    public static int profile_edit_info_driver_licence_check=0x7f0a0741;

    public static int profile_edit_info_driver_licence_container=0x7f0a0742;

    public static int profile_edit_info_gender=0x7f0a0743;

    public static int profile_edit_info_gender_container=0x7f0a0744;

    public static int profile_edit_info_medical_history_check=0x7f0a0745;

    public static int profile_edit_info_medical_history_container=0x7f0a0746;

    public static int profile_edit_info_name=0x7f0a0747;

    public static int profile_edit_info_name_container=0x7f0a0748;

    public static int profile_edit_info_organization=0x7f0a0749;

    public static int profile_edit_info_organization_container=0x7f0a074a;

    public static int profile_edit_info_russian_citizenship_check=0x7f0a074b;

    public static int profile_edit_info_russian_citizenship_container=0x7f0a074c;

    public static int profile_edit_info_second_name=0x7f0a074d;

    public static int profile_edit_info_second_name_container=0x7f0a074e;

    public static int profile_edit_info_surname=0x7f0a074f;

    public static int profile_edit_info_surname_container=0x7f0a0750;

    public static int profile_edit_info_t_shirt_size=0x7f0a0751;

    public static int profile_edit_info_t_shirt_size_container=0x7f0a0752;

    public static int profile_edit_info_title=0x7f0a0753;

    public static int profile_edit_info_type_of_employment=0x7f0a0754;

    public static int profile_edit_info_type_of_employment_container=0x7f0a0755;

    public static int profile_edit_info_without_second_name_check=0x7f0a0756;

    public static int profile_edit_info_without_second_name_container=0x7f0a0757;

    public static int profile_edit_job_organization=0x7f0a0758;

    public static int profile_edit_job_organization_container=0x7f0a0759;

    public static int profile_edit_job_post=0x7f0a075a;

    public static int profile_edit_job_post_container=0x7f0a075b;

    public static int profile_edit_job_remove=0x7f0a075c;

    public static int profile_edit_job_subtitle=0x7f0a075d;

    public static int profile_edit_jobs_add=0x7f0a075e;

    public static int profile_edit_jobs_container=0x7f0a075f;

    public static int profile_edit_jobs_title=0x7f0a0760;

    public static int profile_edit_languages_add=0x7f0a0761;

    public static int profile_edit_languages_container=0x7f0a0762;

    public static int profile_edit_languages_language=0x7f0a0763;

    public static int profile_edit_languages_language_container=0x7f0a0764;

    public static int profile_edit_languages_level=0x7f0a0765;

    public static int profile_edit_languages_level_container=0x7f0a0766;

    public static int profile_edit_languages_remove=0x7f0a0767;

    public static int profile_edit_languages_subtitle=0x7f0a0768;

    public static int profile_edit_languages_title=0x7f0a0769;

    public static int profile_edit_passport_edit_address=0x7f0a076a;

    public static int profile_edit_passport_edit_address_container=0x7f0a076b;

    public static int profile_edit_passport_edit_birth_place=0x7f0a076c;

    public static int profile_edit_passport_edit_birth_place_container=0x7f0a076d;

    public static int profile_edit_passport_edit_date=0x7f0a076e;

    public static int profile_edit_passport_edit_date_container=0x7f0a076f;

    public static int profile_edit_passport_edit_number=0x7f0a0770;

    public static int profile_edit_passport_edit_number_container=0x7f0a0771;

    public static int profile_edit_passport_edit_organization=0x7f0a0772;

    public static int profile_edit_passport_edit_organization_code=0x7f0a0773;

    public static int profile_edit_passport_edit_organization_code_container=0x7f0a0774;

    public static int profile_edit_passport_edit_organization_container=0x7f0a0775;

    public static int profile_edit_passport_edit_progress=0x7f0a0776;

    public static int profile_edit_passport_edit_series=0x7f0a0777;

    public static int profile_edit_passport_edit_series_container=0x7f0a0778;

    public static int profile_edit_password_change=0x7f0a0779;

    public static int profile_edit_password_edit_forgot=0x7f0a077a;

    public static int profile_edit_password_edit_new_password=0x7f0a077b;

    public static int profile_edit_password_edit_new_password_container=0x7f0a077c;

    public static int profile_edit_password_edit_old_password=0x7f0a077d;

    public static int profile_edit_password_edit_old_password_container=0x7f0a077e;

    public static int profile_edit_password_edit_progress=0x7f0a077f;

    public static int profile_edit_password_edit_repeat_password=0x7f0a0780;

    public static int profile_edit_password_edit_repeat_password_container=0x7f0a0781;

    public static int profile_edit_password_title=0x7f0a0782;

    public static int profile_edit_progress=0x7f0a0783;

    public static int profile_edit_remove_account=0x7f0a0784;

    public static int profile_edit_socials_ok=0x7f0a0785;

    public static int profile_edit_socials_ok_container=0x7f0a0786;

    public static int profile_edit_socials_telegram=0x7f0a0787;

    public static int profile_edit_socials_telegram_container=0x7f0a0788;

    public static int profile_edit_socials_title=0x7f0a0789;

    public static int profile_edit_socials_vk=0x7f0a078a;

    public static int profile_edit_socials_vk_container=0x7f0a078b;

    public static int profile_event_favorites_skeleton_shimmer=0x7f0a078c;

    public static int profile_favorites_empty=0x7f0a078d;

    public static int profile_favorites_empty_message=0x7f0a078e;

    public static int profile_favorites_empty_message1=0x7f0a078f;

    public static int profile_favorites_list=0x7f0a0790;

    public static int profile_favorites_pager=0x7f0a0791;

    public static int profile_favorites_tabs=0x7f0a0792;

    public static int profile_id=0x7f0a0793;

    public static int profile_info_title=0x7f0a0794;

    public static int profile_knowledge_base_like_count=0x7f0a0795;

    public static int profile_knowledge_base_share=0x7f0a0796;

    public static int profile_me_become_organizer=0x7f0a0797;

    public static int profile_me_change_profile=0x7f0a0798;

    public static int profile_me_edit=0x7f0a0799;

    public static int profile_me_info_education_item_dates=0x7f0a079a;

    public static int profile_me_info_education_item_institution=0x7f0a079b;

    public static int profile_me_info_education_item_speciality=0x7f0a079c;

    public static int profile_me_info_job_item_organization=0x7f0a079d;

    public static int profile_me_info_job_item_post=0x7f0a079e;

    public static int profile_me_log_out=0x7f0a079f;

    public static int profile_me_organizator_about_certificates=0x7f0a07a0;

    public static int profile_me_organizator_about_certificates_count=0x7f0a07a1;

    public static int profile_me_organizator_about_certificates_list=0x7f0a07a2;

    public static int profile_me_organizator_about_certificates_show_all=0x7f0a07a3;

    public static int profile_me_organizator_about_certificates_title=0x7f0a07a4;

    public static int profile_me_organizator_about_edu_certificates=0x7f0a07a5;

    public static int profile_me_organizator_about_edu_certificates_count=0x7f0a07a6;

    public static int profile_me_organizator_about_edu_certificates_list=0x7f0a07a7;

    public static int profile_me_organizator_about_edu_certificates_show_all=0x7f0a07a8;

    public static int profile_me_organizator_about_edu_certificates_title=0x7f0a07a9;

    public static int profile_me_organizator_about_tags=0x7f0a07aa;

    public static int profile_me_organizator_about_tags_count=0x7f0a07ab;

    public static int profile_me_organizator_about_tags_list=0x7f0a07ac;

    public static int profile_me_organizator_about_tags_show_all=0x7f0a07ad;

    public static int profile_me_organizator_about_tags_title=0x7f0a07ae;

    public static int profile_me_organizator_about_trophies=0x7f0a07af;

    public static int profile_me_organizator_about_trophies_count=0x7f0a07b0;

    public static int profile_me_organizator_about_trophies_list=0x7f0a07b1;

    public static int profile_me_organizator_about_trophies_show_all=0x7f0a07b2;

    public static int profile_me_organizator_about_trophies_title=0x7f0a07b3;

    public static int profile_me_organizator_add_event_day_item_end=0x7f0a07b4;

    public static int profile_me_organizator_add_event_day_item_end_input=0x7f0a07b5;

    public static int profile_me_organizator_add_event_day_item_start=0x7f0a07b6;

    public static int profile_me_organizator_add_event_day_item_start_input=0x7f0a07b7;

    public static int profile_me_organizator_analytics_container=0x7f0a07b8;

    public static int profile_me_organizator_analytics_good_actions=0x7f0a07b9;

    public static int profile_me_organizator_analytics_good_actions_count=0x7f0a07ba;

    public static int profile_me_organizator_analytics_good_actions_title=0x7f0a07bb;

    public static int profile_me_organizator_analytics_hours=0x7f0a07bc;

    public static int profile_me_organizator_analytics_hours_count=0x7f0a07bd;

    public static int profile_me_organizator_analytics_hours_title=0x7f0a07be;

    public static int profile_me_organizator_analytics_organizations=0x7f0a07bf;

    public static int profile_me_organizator_analytics_organizations_count=0x7f0a07c0;

    public static int profile_me_organizator_analytics_organizations_title=0x7f0a07c1;

    public static int profile_me_organizator_analytics_title=0x7f0a07c2;

    public static int profile_me_organizator_analytics_volouners=0x7f0a07c3;

    public static int profile_me_organizator_analytics_volouners_count=0x7f0a07c4;

    public static int profile_me_organizator_analytics_volouners_title=0x7f0a07c5;

    public static int profile_me_organizator_avatar=0x7f0a07c6;

    public static int profile_me_organizator_avatar_container=0x7f0a07c7;

    public static int profile_me_organizator_avatar_description=0x7f0a07c8;

    public static int profile_me_organizator_bottom_space=0x7f0a07c9;

    public static int profile_me_organizator_categories_change=0x7f0a07ca;

    public static int profile_me_organizator_categories_list=0x7f0a07cb;

    public static int profile_me_organizator_categories_title=0x7f0a07cc;

    public static int profile_me_organizator_conditions=0x7f0a07cd;

    public static int profile_me_organizator_conditions_description=0x7f0a07ce;

    public static int profile_me_organizator_conditions_list=0x7f0a07cf;

    public static int profile_me_organizator_conditions_more=0x7f0a07d0;

    public static int profile_me_organizator_contacts=0x7f0a07d1;

    public static int profile_me_organizator_contacts_city=0x7f0a07d2;

    public static int profile_me_organizator_contacts_email=0x7f0a07d3;

    public static int profile_me_organizator_contacts_leader=0x7f0a07d4;

    public static int profile_me_organizator_contacts_phone=0x7f0a07d5;

    public static int profile_me_organizator_contacts_site=0x7f0a07d6;

    public static int profile_me_organizator_contacts_socials=0x7f0a07d7;

    public static int profile_me_organizator_contacts_socials_title=0x7f0a07d8;

    public static int profile_me_organizator_content=0x7f0a07d9;

    public static int profile_me_organizator_content_main=0x7f0a07da;

    public static int profile_me_organizator_courses_list=0x7f0a07db;

    public static int profile_me_organizator_courses_list_more=0x7f0a07dc;

    public static int profile_me_organizator_courses_more=0x7f0a07dd;

    public static int profile_me_organizator_description=0x7f0a07de;

    public static int profile_me_organizator_description_title=0x7f0a07df;

    public static int profile_me_organizator_documents_list=0x7f0a07e0;

    public static int profile_me_organizator_documents_title=0x7f0a07e1;

    public static int profile_me_organizator_fields=0x7f0a07e2;

    public static int profile_me_organizator_fields_list=0x7f0a07e3;

    public static int profile_me_organizator_fields_list_more=0x7f0a07e4;

    public static int profile_me_organizator_fields_more=0x7f0a07e5;

    public static int profile_me_organizator_func_input=0x7f0a07e6;

    public static int profile_me_organizator_func_input_text=0x7f0a07e7;

    public static int profile_me_organizator_header=0x7f0a07e8;

    public static int profile_me_organizator_id=0x7f0a07e9;

    public static int profile_me_organizator_info_data_description=0x7f0a07ea;

    public static int profile_me_organizator_info_data_end=0x7f0a07eb;

    public static int profile_me_organizator_info_data_end_input=0x7f0a07ec;

    public static int profile_me_organizator_info_data_input=0x7f0a07ed;

    public static int profile_me_organizator_info_data_start=0x7f0a07ee;

    public static int profile_me_organizator_info_data_start_input=0x7f0a07ef;

    public static int profile_me_organizator_info_data_title=0x7f0a07f0;

    public static int profile_me_organizator_info_description=0x7f0a07f1;

    public static int profile_me_organizator_info_description_input=0x7f0a07f2;

    public static int profile_me_organizator_info_description_input_description=0x7f0a07f3;

    public static int profile_me_organizator_info_description_input_text=0x7f0a07f4;

    public static int profile_me_organizator_info_full_name=0x7f0a07f5;

    public static int profile_me_organizator_info_func_warning=0x7f0a07f6;

    public static int profile_me_organizator_info_images=0x7f0a07f7;

    public static int profile_me_organizator_info_location_place=0x7f0a07f8;

    public static int profile_me_organizator_info_name=0x7f0a07f9;

    public static int profile_me_organizator_info_period_description=0x7f0a07fa;

    public static int profile_me_organizator_info_period_input=0x7f0a07fb;

    public static int profile_me_organizator_info_period_input_text=0x7f0a07fc;

    public static int profile_me_organizator_info_period_title=0x7f0a07fd;

    public static int profile_me_organizator_info_save=0x7f0a07fe;

    public static int profile_me_organizator_info_target=0x7f0a07ff;

    public static int profile_me_organizator_info_target_description=0x7f0a0800;

    public static int profile_me_organizator_info_title=0x7f0a0801;

    public static int profile_me_organizator_info_videos=0x7f0a0802;

    public static int profile_me_organizator_info_volunteers=0x7f0a0803;

    public static int profile_me_organizator_name=0x7f0a0804;

    public static int profile_me_organizator_period=0x7f0a0805;

    public static int profile_me_organizator_progress=0x7f0a0806;

    public static int profile_me_organizator_rating=0x7f0a0807;

    public static int profile_me_organizator_recommended_courses=0x7f0a0808;

    public static int profile_me_organizator_recommended_courses_description=0x7f0a0809;

    public static int profile_me_organizator_requests=0x7f0a080a;

    public static int profile_me_organizator_requests_count=0x7f0a080b;

    public static int profile_me_organizator_requirements_more=0x7f0a080c;

    public static int profile_me_organizator_requires=0x7f0a080d;

    public static int profile_me_organizator_requires_description=0x7f0a080e;

    public static int profile_me_organizator_requires_list=0x7f0a080f;

    public static int profile_me_organizator_results=0x7f0a0810;

    public static int profile_me_organizator_results_title=0x7f0a0811;

    public static int profile_me_organizator_review_all=0x7f0a0812;

    public static int profile_me_organizator_review_list=0x7f0a0813;

    public static int profile_me_organizator_review_title=0x7f0a0814;

    public static int profile_me_organizator_task_add=0x7f0a0815;

    public static int profile_me_organizator_task_list=0x7f0a0816;

    public static int profile_me_organizator_vacancy_input=0x7f0a0817;

    public static int profile_me_organizator_vacancy_input_text=0x7f0a0818;

    public static int profile_me_organizator_variant_input=0x7f0a0819;

    public static int profile_me_organizator_variant_input_other=0x7f0a081a;

    public static int profile_me_organizator_variant_input_other_text=0x7f0a081b;

    public static int profile_me_organizator_variant_input_text=0x7f0a081c;

    public static int profile_me_organizator_variant_progress=0x7f0a081d;

    public static int profile_me_organizator_volunteer_count_input=0x7f0a081e;

    public static int profile_me_organizator_volunteer_count_input_text=0x7f0a081f;

    public static int profile_me_organizator_volunteer_unlimit=0x7f0a0820;

    public static int profile_me_requests_count=0x7f0a0821;

    public static int profile_name=0x7f0a0822;

    public static int profile_qr_code_code=0x7f0a0823;

    public static int profile_qr_code_copy=0x7f0a0824;

    public static int profile_qr_code_id=0x7f0a0825;

    public static int profile_qr_code_name=0x7f0a0826;

    public static int profile_rating=0x7f0a0827;

    public static int profile_rating_container=0x7f0a0828;

    public static int profile_skeleton_shimmer=0x7f0a0829;

    public static int profile_unremovalbe__perform=0x7f0a082a;

    public static int profile_unremovalbe_detailed_instruction=0x7f0a082b;

    public static int profile_vacancy_favorites_skeleton_shimmer=0x7f0a082c;

    public static int profile_volunteer_book_activity_report_item_data=0x7f0a082d;

    public static int profile_volunteer_book_activity_report_item_organization=0x7f0a082e;

    public static int profile_volunteer_book_activity_report_item_organization_logo=0x7f0a082f;

    public static int profile_volunteer_book_activity_report_item_organization_title=0x7f0a0830;

    public static int profile_volunteer_book_activity_report_item_subtitle=0x7f0a0831;

    public static int profile_volunteer_book_activity_report_item_title=0x7f0a0832;

    public static int profile_volunteer_book_address=0x7f0a0833;

    public static int profile_volunteer_book_address_skeleton=0x7f0a0834;
        public static int vacancy_organizer_rating = 0x7f0a0aa3;
        public static int vacancy_period = 0x7f0a0aa4;
        public static int vacancy_period_logo = 0x7f0a0aa5;
        public static int vacancy_progress = 0x7f0a0aa6;
        public static int vacancy_request_accepted_done = 0x7f0a0aa7;
        public static int vacancy_request_accepted_icon = 0x7f0a0aa8;
        public static int vacancy_request_accepted_illustration = 0x7f0a0aa9;
        public static int vacancy_request_accepted_search = 0x7f0a0aaa;
        public static int vacancy_request_accepted_share = 0x7f0a0aab;
        public static int vacancy_request_accepted_subtitle = 0x7f0a0aac;
        public static int vacancy_request_accepted_title = 0x7f0a0aad;
        public static int vacancy_request_calendar = 0x7f0a0aae;
        public static int vacancy_request_check_item = 0x7f0a0aaf;
        public static int vacancy_request_check_item_title = 0x7f0a0ab0;
        public static int vacancy_request_content = 0x7f0a0ab1;
        public static int vacancy_request_failed_icon = 0x7f0a0ab2;
        public static int vacancy_request_failed_illustration = 0x7f0a0ab3;
        public static int vacancy_request_failed_return = 0x7f0a0ab4;
        public static int vacancy_request_failed_subtitle = 0x7f0a0ab5;
        public static int vacancy_request_failed_title = 0x7f0a0ab6;
        public static int vacancy_request_fields = 0x7f0a0ab7;
        public static int vacancy_request_fields_actual_address = 0x7f0a0ab8;
        public static int vacancy_request_fields_actual_address_container = 0x7f0a0ab9;
        public static int vacancy_request_fields_actual_address_input_container = 0x7f0a0aba;
        public static int vacancy_request_fields_actual_address_subtitle = 0x7f0a0abb;
        public static int vacancy_request_fields_actual_address_title = 0x7f0a0abc;
        public static int vacancy_request_fields_birth = 0x7f0a0abd;
        public static int vacancy_request_fields_birth_container = 0x7f0a0abe;
        public static int vacancy_request_fields_birth_input_container = 0x7f0a0abf;
        public static int vacancy_request_fields_birth_subtitle = 0x7f0a0ac0;
        public static int vacancy_request_fields_birth_title = 0x7f0a0ac1;
        public static int vacancy_request_fields_check = 0x7f0a0ac2;
        public static int vacancy_request_fields_check_container = 0x7f0a0ac3;
        public static int vacancy_request_fields_check_error = 0x7f0a0ac4;
        public static int vacancy_request_fields_check_subtitle = 0x7f0a0ac5;
        public static int vacancy_request_fields_check_text = 0x7f0a0ac6;
        public static int vacancy_request_fields_check_title = 0x7f0a0ac7;
        public static int vacancy_request_fields_contact = 0x7f0a0ac8;
        public static int vacancy_request_fields_contact_actual_address = 0x7f0a0ac9;
        public static int vacancy_request_fields_contact_actual_address_container = 0x7f0a0aca;
        public static int vacancy_request_fields_contact_add = 0x7f0a0acb;
        public static int vacancy_request_fields_contact_container = 0x7f0a0acc;
        public static int vacancy_request_fields_contact_name = 0x7f0a0acd;
        public static int vacancy_request_fields_contact_name_container = 0x7f0a0ace;
        public static int vacancy_request_fields_contact_phone = 0x7f0a0acf;
        public static int vacancy_request_fields_contact_phone_container = 0x7f0a0ad0;
        public static int vacancy_request_fields_contact_registration_address = 0x7f0a0ad1;
        public static int vacancy_request_fields_contact_registration_address_container = 0x7f0a0ad2;
        public static int vacancy_request_fields_contact_remove = 0x7f0a0ad3;
        public static int vacancy_request_fields_contact_snils = 0x7f0a0ad4;
        public static int vacancy_request_fields_contact_snils_container = 0x7f0a0ad5;
        public static int vacancy_request_fields_contact_subtitle = 0x7f0a0ad6;
        public static int vacancy_request_fields_contact_subtype = 0x7f0a0ad7;
        public static int vacancy_request_fields_contact_subtype_container = 0x7f0a0ad8;
        public static int vacancy_request_fields_contact_title = 0x7f0a0ad9;
        public static int vacancy_request_fields_contact_type_container = 0x7f0a0ada;
        public static int vacancy_request_fields_container = 0x7f0a0adb;
        public static int vacancy_request_fields_driver_licence_check = 0x7f0a0adc;
        public static int vacancy_request_fields_driver_licence_container = 0x7f0a0add;
        public static int vacancy_request_fields_driver_licence_subtitle = 0x7f0a0ade;
        public static int vacancy_request_fields_driver_licence_title = 0x7f0a0adf;
        public static int vacancy_request_fields_education_container = 0x7f0a0ae0;
        public static int vacancy_request_fields_education_level = 0x7f0a0ae1;
        public static int vacancy_request_fields_education_level_container = 0x7f0a0ae2;
        public static int vacancy_request_fields_education_level_input_container = 0x7f0a0ae3;
        public static int vacancy_request_fields_education_level_subtitle = 0x7f0a0ae4;
        public static int vacancy_request_fields_education_level_title = 0x7f0a0ae5;
        public static int vacancy_request_fields_education_subtitle = 0x7f0a0ae6;
        public static int vacancy_request_fields_education_title = 0x7f0a0ae7;
        public static int vacancy_request_fields_educations = 0x7f0a0ae8;
        public static int vacancy_request_fields_educations_add = 0x7f0a0ae9;
        public static int vacancy_request_fields_foreign_address = 0x7f0a0aea;
        public static int vacancy_request_fields_foreign_address_container = 0x7f0a0aeb;
        public static int vacancy_request_fields_foreign_passport_birthplace = 0x7f0a0aec;
        public static int vacancy_request_fields_foreign_passport_birthplace_container = 0x7f0a0aed;
        public static int vacancy_request_fields_foreign_passport_expiration_date = 0x7f0a0aee;
        public static int vacancy_request_fields_foreign_passport_expiration_date_container = 0x7f0a0aef;
        public static int vacancy_request_fields_foreign_passport_issue_date = 0x7f0a0af0;
        public static int vacancy_request_fields_foreign_passport_issue_date_container = 0x7f0a0af1;
        public static int vacancy_request_fields_foreign_passport_number = 0x7f0a0af2;
        public static int vacancy_request_fields_foreign_passport_number_container = 0x7f0a0af3;
        public static int vacancy_request_fields_gender = 0x7f0a0af4;
        public static int vacancy_request_fields_gender_container = 0x7f0a0af5;
        public static int vacancy_request_fields_gender_input_container = 0x7f0a0af6;
        public static int vacancy_request_fields_gender_subtitle = 0x7f0a0af7;
        public static int vacancy_request_fields_gender_title = 0x7f0a0af8;
        public static int vacancy_request_fields_image = 0x7f0a0af9;
        public static int vacancy_request_fields_image_add = 0x7f0a0afa;
        public static int vacancy_request_fields_image_error = 0x7f0a0afb;
        public static int vacancy_request_fields_image_subtitle = 0x7f0a0afc;
        public static int vacancy_request_fields_image_title = 0x7f0a0afd;
        public static int vacancy_request_fields_job_container = 0x7f0a0afe;
        public static int vacancy_request_fields_job_subtitle = 0x7f0a0aff;
        public static int vacancy_request_fields_job_title = 0x7f0a0b00;
        public static int vacancy_request_fields_jobs = 0x7f0a0b01;
        public static int vacancy_request_fields_jobs_add = 0x7f0a0b02;
        public static int vacancy_request_fields_languages = 0x7f0a0b03;
        public static int vacancy_request_fields_languages_add = 0x7f0a0b04;
        public static int vacancy_request_fields_languages_container = 0x7f0a0b05;
        public static int vacancy_request_fields_languages_subtitle = 0x7f0a0b06;
        public static int vacancy_request_fields_languages_title = 0x7f0a0b07;
        public static int vacancy_request_fields_motivation_letter = 0x7f0a0b08;
        public static int vacancy_request_fields_motivation_letter_container = 0x7f0a0b09;
        public static int vacancy_request_fields_motivation_letter_input_container = 0x7f0a0b0a;
        public static int vacancy_request_fields_motivation_letter_subtitle = 0x7f0a0b0b;
        public static int vacancy_request_fields_motivation_letter_title = 0x7f0a0b0c;
        public static int vacancy_request_fields_passport_address = 0x7f0a0b0d;
        public static int vacancy_request_fields_passport_address_container = 0x7f0a0b0e;
        public static int vacancy_request_fields_passport_birth_place = 0x7f0a0b0f;
        public static int vacancy_request_fields_passport_birth_place_container = 0x7f0a0b10;
        public static int vacancy_request_fields_passport_container = 0x7f0a0b11;
        public static int vacancy_request_fields_passport_date = 0x7f0a0b12;
        public static int vacancy_request_fields_passport_date_container = 0x7f0a0b13;
        public static int vacancy_request_fields_passport_number = 0x7f0a0b14;
        public static int vacancy_request_fields_passport_number_container = 0x7f0a0b15;
        public static int vacancy_request_fields_passport_organization = 0x7f0a0b16;
        public static int vacancy_request_fields_passport_organization_code = 0x7f0a0b17;
        public static int vacancy_request_fields_passport_organization_code_container = 0x7f0a0b18;
        public static int vacancy_request_fields_passport_organization_container = 0x7f0a0b19;
        public static int vacancy_request_fields_passport_series = 0x7f0a0b1a;
        public static int vacancy_request_fields_passport_series_container = 0x7f0a0b1b;
        public static int vacancy_request_fields_passport_subtitle = 0x7f0a0b1c;
        public static int vacancy_request_fields_passport_title = 0x7f0a0b1d;
        public static int vacancy_request_fields_person_name_container = 0x7f0a0b1e;
        public static int vacancy_request_fields_person_name_name = 0x7f0a0b1f;
        public static int vacancy_request_fields_person_name_name_container = 0x7f0a0b20;
        public static int vacancy_request_fields_person_name_subtitle = 0x7f0a0b21;
        public static int vacancy_request_fields_person_name_surname = 0x7f0a0b22;
        public static int vacancy_request_fields_person_name_surname_container = 0x7f0a0b23;
        public static int vacancy_request_fields_person_name_title = 0x7f0a0b24;
        public static int vacancy_request_fields_phone = 0x7f0a0b25;
        public static int vacancy_request_fields_phone_container = 0x7f0a0b26;
        public static int vacancy_request_fields_phone_input_container = 0x7f0a0b27;
        public static int vacancy_request_fields_phone_subtitle = 0x7f0a0b28;
        public static int vacancy_request_fields_phone_title = 0x7f0a0b29;
        public static int vacancy_request_fields_select = 0x7f0a0b2a;
        public static int vacancy_request_fields_select_container_container = 0x7f0a0b2b;
        public static int vacancy_request_fields_select_container_error = 0x7f0a0b2c;
        public static int vacancy_request_fields_select_container_subtitle = 0x7f0a0b2d;
        public static int vacancy_request_fields_select_container_title = 0x7f0a0b2e;
        public static int vacancy_request_fields_select_error = 0x7f0a0b2f;
        public static int vacancy_request_fields_select_input_container = 0x7f0a0b30;
        public static int vacancy_request_fields_select_subtitle = 0x7f0a0b31;
        public static int vacancy_request_fields_select_title = 0x7f0a0b32;
        public static int vacancy_request_fields_settlement = 0x7f0a0b33;
        public static int vacancy_request_fields_settlement_container = 0x7f0a0b34;
        public static int vacancy_request_fields_settlement_input_container = 0x7f0a0b35;
        public static int vacancy_request_fields_settlement_subtitle = 0x7f0a0b36;
        public static int vacancy_request_fields_settlement_title = 0x7f0a0b37;
        public static int vacancy_request_fields_social_facebook = 0x7f0a0b38;
        public static int vacancy_request_fields_social_facebook_container = 0x7f0a0b39;
        public static int vacancy_request_fields_social_facebook_input_container = 0x7f0a0b3a;
        public static int vacancy_request_fields_social_facebook_subtitle = 0x7f0a0b3b;
        public static int vacancy_request_fields_social_facebook_title = 0x7f0a0b3c;
        public static int vacancy_request_fields_social_instagram = 0x7f0a0b3d;
        public static int vacancy_request_fields_social_instagram_container = 0x7f0a0b3e;
        public static int vacancy_request_fields_social_instagram_input_container = 0x7f0a0b3f;
        public static int vacancy_request_fields_social_instagram_subtitle = 0x7f0a0b40;
        public static int vacancy_request_fields_social_instagram_title = 0x7f0a0b41;
        public static int vacancy_request_fields_social_ok = 0x7f0a0b42;
        public static int vacancy_request_fields_social_ok_container = 0x7f0a0b43;
        public static int vacancy_request_fields_social_ok_input_container = 0x7f0a0b44;
        public static int vacancy_request_fields_social_ok_subtitle = 0x7f0a0b45;
        public static int vacancy_request_fields_social_ok_title = 0x7f0a0b46;
        public static int vacancy_request_fields_social_telegram = 0x7f0a0b47;
        public static int vacancy_request_fields_social_telegram_container = 0x7f0a0b48;
        public static int vacancy_request_fields_social_telegram_input_container = 0x7f0a0b49;
        public static int vacancy_request_fields_social_telegram_subtitle = 0x7f0a0b4a;
        public static int vacancy_request_fields_social_telegram_title = 0x7f0a0b4b;
        public static int vacancy_request_fields_social_vk = 0x7f0a0b4c;
        public static int vacancy_request_fields_social_vk_container = 0x7f0a0b4d;
        public static int vacancy_request_fields_social_vk_input_container = 0x7f0a0b4e;
        public static int vacancy_request_fields_social_vk_subtitle = 0x7f0a0b4f;
        public static int vacancy_request_fields_social_vk_title = 0x7f0a0b50;
        public static int vacancy_request_fields_social_youtube = 0x7f0a0b51;
        public static int vacancy_request_fields_social_youtube_container = 0x7f0a0b52;
        public static int vacancy_request_fields_social_youtube_input_container = 0x7f0a0b53;
        public static int vacancy_request_fields_social_youtube_subtitle = 0x7f0a0b54;
        public static int vacancy_request_fields_social_youtube_title = 0x7f0a0b55;
        public static int vacancy_request_fields_t_shirt_size = 0x7f0a0b56;
        public static int vacancy_request_fields_t_shirt_size_container = 0x7f0a0b57;
        public static int vacancy_request_fields_t_shirt_size_input_container = 0x7f0a0b58;
        public static int vacancy_request_fields_t_shirt_size_subtitle = 0x7f0a0b59;
        public static int vacancy_request_fields_t_shirt_size_title = 0x7f0a0b5a;
        public static int vacancy_request_fields_text = 0x7f0a0b5b;
        public static int vacancy_request_fields_text_input_container = 0x7f0a0b5c;
        public static int vacancy_request_fields_text_subtitle = 0x7f0a0b5d;
        public static int vacancy_request_fields_text_title = 0x7f0a0b5e;
        public static int vacancy_request_fields_title = 0x7f0a0b5f;
        public static int vacancy_request_fields_type_of_employment = 0x7f0a0b60;
        public static int vacancy_request_fields_type_of_employment_container = 0x7f0a0b61;
        public static int vacancy_request_fields_type_of_employment_input_container = 0x7f0a0b62;
        public static int vacancy_request_fields_type_of_employment_subtitle = 0x7f0a0b63;
        public static int vacancy_request_fields_type_of_employment_title = 0x7f0a0b64;
        public static int vacancy_request_fields_volunteer_organization = 0x7f0a0b65;
        public static int vacancy_request_fields_volunteer_organization_container = 0x7f0a0b66;
        public static int vacancy_request_fields_volunteer_organization_input_container = 0x7f0a0b67;
        public static int vacancy_request_fields_volunteer_organization_subtitle = 0x7f0a0b68;
        public static int vacancy_request_fields_volunteer_organization_title = 0x7f0a0b69;
        public static int vacancy_request_offer = 0x7f0a0b6a;
        public static int vacancy_request_offer_checkbox = 0x7f0a0b6b;
        public static int vacancy_request_offer_container = 0x7f0a0b6c;
        public static int vacancy_request_participant_message = 0x7f0a0b6d;
        public static int vacancy_request_perform = 0x7f0a0b6e;
        public static int vacancy_request_progress = 0x7f0a0b6f;
        public static int vacancy_request_radio_item = 0x7f0a0b70;
        public static int vacancy_request_radio_item_root_container = 0x7f0a0b71;
        public static int vacancy_request_radio_item_title = 0x7f0a0b72;
        public static int vacancy_request_rejecting_perform = 0x7f0a0b73;
        public static int vacancy_request_rejecting_reason = 0x7f0a0b74;
        public static int vacancy_request_rejecting_reason_container = 0x7f0a0b75;
        public static int vacancy_request_rejecting_span = 0x7f0a0b76;
        public static int vacancy_request_rejecting_title = 0x7f0a0b77;
        public static int vacancy_request_select_all = 0x7f0a0b78;
        public static int vacancy_request_select_all_container = 0x7f0a0b79;
        public static int vacancy_request_select_title = 0x7f0a0b7a;
        public static int vacancy_request_text_fields_container = 0x7f0a0b7b;
        public static int vacancy_request_timetable_close = 0x7f0a0b7c;
        public static int vacancy_request_timetable_container = 0x7f0a0b7d;
        public static int vacancy_request_timetable_icon = 0x7f0a0b7e;
        public static int vacancy_request_timetable_recycler = 0x7f0a0b7f;
        public static int vacancy_request_timetable_title = 0x7f0a0b80;
        public static int vacancy_request_title = 0x7f0a0b81;
        public static int vacancy_requirements = 0x7f0a0b82;
        public static int vacancy_requirements_title = 0x7f0a0b83;
        public static int vacancy_skeleton_address = 0x7f0a0b84;
        public static int vacancy_skeleton_address_icon = 0x7f0a0b85;
        public static int vacancy_skeleton_available_jobs = 0x7f0a0b86;
        public static int vacancy_skeleton_available_jobs_container = 0x7f0a0b87;
        public static int vacancy_skeleton_available_jobs_logo = 0x7f0a0b88;
        public static int vacancy_skeleton_categories = 0x7f0a0b89;
        public static int vacancy_skeleton_category_container = 0x7f0a0b8a;
        public static int vacancy_skeleton_conditions = 0x7f0a0b8b;
        public static int vacancy_skeleton_container = 0x7f0a0b8c;
        public static int vacancy_skeleton_description = 0x7f0a0b8d;
        public static int vacancy_skeleton_description_conditions_title = 0x7f0a0b8e;
        public static int vacancy_skeleton_description_expand = 0x7f0a0b8f;
        public static int vacancy_skeleton_description_requirements_title = 0x7f0a0b90;
        public static int vacancy_skeleton_description_title = 0x7f0a0b91;
        public static int vacancy_skeleton_detailed = 0x7f0a0b92;
        public static int vacancy_skeleton_event = 0x7f0a0b93;
        public static int vacancy_skeleton_event_container = 0x7f0a0b94;
        public static int vacancy_skeleton_event_logo = 0x7f0a0b95;
        public static int vacancy_skeleton_information = 0x7f0a0b96;
        public static int vacancy_skeleton_location = 0x7f0a0b97;
        public static int vacancy_skeleton_location_container = 0x7f0a0b98;
        public static int vacancy_skeleton_location_logo = 0x7f0a0b99;
        public static int vacancy_skeleton_location_open_map = 0x7f0a0b9a;
        public static int vacancy_skeleton_organizer = 0x7f0a0b9b;
        public static int vacancy_skeleton_organizer_container = 0x7f0a0b9c;
        public static int vacancy_skeleton_organizer_logo = 0x7f0a0b9d;
        public static int vacancy_skeleton_organizer_rating = 0x7f0a0b9e;
        public static int vacancy_skeleton_period = 0x7f0a0b9f;
        public static int vacancy_skeleton_period_container = 0x7f0a0ba0;
        public static int vacancy_skeleton_period_icon = 0x7f0a0ba1;
        public static int vacancy_skeleton_period_logo = 0x7f0a0ba2;
        public static int vacancy_skeleton_requirements = 0x7f0a0ba3;
        public static int vacancy_skeleton_shimmer = 0x7f0a0ba4;
        public static int vacancy_skeleton_title = 0x7f0a0ba5;
        public static int vacancy_tasks = 0x7f0a0ba6;
        public static int vacancy_tasks_item = 0x7f0a0ba7;
        public static int vacancy_tasks_title = 0x7f0a0ba8;
        public static int vacancy_title = 0x7f0a0ba9;
        public static int value = 0x7f0a0baa;
        public static int verified = 0x7f0a0bab;
        public static int verifiedHoursCount = 0x7f0a0bac;
        public static int verified_container = 0x7f0a0bad;
        public static int verified_hours_container = 0x7f0a0bae;
        public static int verified_hours_container_skeleton = 0x7f0a0baf;
        public static int verified_hours_count_skeleton = 0x7f0a0bb0;
        public static int verify_email = 0x7f0a0bb1;
        public static int version = 0x7f0a0bb2;
        public static int videos = 0x7f0a0bb5;
        public static int videos_title = 0x7f0a0bb6;
        public static int visit = 0x7f0a0bc0;
        public static int vk = 0x7f0a0bc1;
        public static int vk_container = 0x7f0a0bc2;
        public static int vk_copy_link = 0x7f0a0bc3;
        public static int vk_open_chat = 0x7f0a0bc4;
        public static int vk_title = 0x7f0a0bc5;
        public static int voluntary_action_file = 0x7f0a0bc7;
        public static int voluntary_activity_description = 0x7f0a0bc8;
        public static int voluntary_activity_title = 0x7f0a0bc9;
        public static int volunteer_book = 0x7f0a0bca;
        public static int volunteer_book_container = 0x7f0a0bcb;
        public static int volunteer_book_icon = 0x7f0a0bcc;
        public static int volunteer_book_shimmer = 0x7f0a0bcd;
        public static int volunteer_book_title = 0x7f0a0bce;
        public static int volunteer_container = 0x7f0a0bcf;
        public static int volunteers = 0x7f0a0bd0;
        public static int volunteers_count = 0x7f0a0bd1;
        public static int volunteers_title = 0x7f0a0bd2;
        public static int warning = 0x7f0a0bd3;
        public static int warning_icon = 0x7f0a0bd4;
        public static int warning_text = 0x7f0a0bd5;
        public static int watch_icon = 0x7f0a0bd6;
        public static int webView = 0x7f0a0bd7;
        public static int web_view = 0x7f0a0bd8;
        public static int web_view_progress = 0x7f0a0bd9;
        public static int website = 0x7f0a0bda;
        public static int website_container = 0x7f0a0bdb;
        public static int working_hours_end = 0x7f0a0bf1;
        public static int working_hours_end_container = 0x7f0a0bf2;
        public static int working_hours_start = 0x7f0a0bf3;
        public static int working_hours_start_container = 0x7f0a0bf4;
        public static int write_logs = 0x7f0a0bfb;
        public static int year_picker = 0x7f0a0bff;


        private id() {}
  }

    public static final class integer {
        public static int com_vk_sdk_AppId = 0x7f0b0005;

        private integer() {}
    }
  public static final class layout {
    /**
     * @layout/activity_login
     */
    public static int activity_login=0x7f0d001d;

    /**
     * @layout/activity_main
     */
    public static int activity_main=0x7f0d001e;

    /**
     * @layout/activity_scaffold
     */
    public static int activity_scaffold=0x7f0d001f;

    /**
     * @layout/activity_splash
     */
    public static int activity_splash=0x7f0d0020;

    /**
     * @layout/fragment_about
     */
    public static int fragment_about=0x7f0d0037;

    /**
     * @layout/fragment_about_description
     */
    public static int fragment_about_description=0x7f0d0038;

    /**
     * @layout/fragment_account_disabled
     */
    public static int fragment_account_disabled=0x7f0d0039;

    /**
     * @layout/fragment_achievement_info
     */
    public static int fragment_achievement_info=0x7f0d003a;

    /**
     * @layout/fragment_achievements
     */
    public static int fragment_achievements=0x7f0d003b;

    /**
     * @layout/fragment_address_selector
     */
    public static int fragment_address_selector=0x7f0d003c;

    /**
     * @layout/fragment_all_courses
     */
    public static int fragment_all_courses=0x7f0d003d;

    /**
     * @layout/fragment_app_update_request
     */
    public static int fragment_app_update_request=0x7f0d003e;

    /**
     * @layout/fragment_authorization
     */
    public static int fragment_authorization=0x7f0d003f;

    /**
     * @layout/fragment_authorization_stub
     */
    public static int fragment_authorization_stub=0x7f0d0040;

    /**
     * @layout/fragment_become_organizer
     */
    public static int fragment_become_organizer=0x7f0d0041;

    /**
     * @layout/fragment_bottom_sheet_events_map
     */
    public static int fragment_bottom_sheet_events_map=0x7f0d0042;

    /**
     * @layout/fragment_bottom_sheet_remove_account
     */
    public static int fragment_bottom_sheet_remove_account=0x7f0d0043;

    /**
     * @layout/fragment_bottom_sheet_service_map_confirm
     */
    public static int fragment_bottom_sheet_service_map_confirm=0x7f0d0044;

    /**
     * @layout/fragment_bottom_sheet_vacancy_functions_selector
     */
    public static int fragment_bottom_sheet_vacancy_functions_selector=0x7f0d0045;

    /**
     * @layout/fragment_categories_selector
     */
    public static int fragment_categories_selector=0x7f0d0046;

    /**
     * @layout/fragment_center_sign_up
     */
    public static int fragment_center_sign_up=0x7f0d0047;

    /**
     * @layout/fragment_centers
     */
    public static int fragment_centers=0x7f0d0048;

    /**
     * @layout/fragment_change_email
     */
    public static int fragment_change_email=0x7f0d0049;

    /**
     * @layout/fragment_check_email
     */
    public static int fragment_check_email=0x7f0d004a;

    /**
     * @layout/fragment_check_new_email
     */
    public static int fragment_check_new_email=0x7f0d004b;

    /**
     * @layout/fragment_create_organization
     */
    public static int fragment_create_organization=0x7f0d004c;

    /**
     * @layout/fragment_create_post
     */
    public static int fragment_create_post=0x7f0d004d;

    /**
     * @layout/fragment_crm
     */
    public static int fragment_crm=0x7f0d004e;

    /**
     * @layout/fragment_crm_accept_reject_applicants
     */
    public static int fragment_crm_accept_reject_applicants=0x7f0d004f;

    /**
     * @layout/fragment_crm_accept_reject_search
     */
    public static int fragment_crm_accept_reject_search=0x7f0d0050;

    /**
     * @layout/fragment_crm_functions
     */
    public static int fragment_crm_functions=0x7f0d0051;

    /**
     * @layout/fragment_crm_reject_reason
     */
    public static int fragment_crm_reject_reason=0x7f0d0052;

    /**
     * @layout/fragment_crm_requests
     */
    public static int fragment_crm_requests=0x7f0d0053;

    /**
     * @layout/fragment_crm_set_application_hours
     */
    public static int fragment_crm_set_application_hours=0x7f0d0054;

    /**
     * @layout/fragment_crm_set_hours
     */
    public static int fragment_crm_set_hours=0x7f0d0055;

    /**
     * @layout/fragment_crm_set_hours_exception
     */
    public static int fragment_crm_set_hours_exception=0x7f0d0056;

    /**
     * @layout/fragment_crm_set_unset_hours
     */
    public static int fragment_crm_set_unset_hours=0x7f0d0057;

    /**
     * @layout/fragment_crm_volunteer_request
     */
    public static int fragment_crm_volunteer_request=0x7f0d0058;

    /**
     * @layout/fragment_date_chooser
     */
    public static int fragment_date_chooser=0x7f0d0059;

    /**
     * @layout/fragment_dialog_alert
     */
    public static int fragment_dialog_alert=0x7f0d005a;

    /**
     * @layout/fragment_dialog_cant_change_status
     */
    public static int fragment_dialog_cant_change_status=0x7f0d005b;

    /**
     * @layout/fragment_dialog_no_requests_found
     */
    public static int fragment_dialog_no_requests_found=0x7f0d005c;

    /**
     * @layout/fragment_dialog_profile_add_task
     */
    public static int fragment_dialog_profile_add_task=0x7f0d005d;

    /**
     * @layout/fragment_dialog_select_market
     */
    public static int fragment_dialog_select_market=0x7f0d005e;

    /**
     * @layout/fragment_dobro_center_details
     */
    public static int fragment_dobro_center_details=0x7f0d005f;

    /**
     * @layout/fragment_donor_onboarding
     */
    public static int fragment_donor_onboarding=0x7f0d0060;

    /**
     * @layout/fragment_edit_organization
     */
    public static int fragment_edit_organization=0x7f0d0061;

    /**
     * @layout/fragment_environment_switcher
     */
    public static int fragment_environment_switcher=0x7f0d0062;

    /**
     * @layout/fragment_esia_exception
     */
    public static int fragment_esia_exception=0x7f0d0063;

    /**
     * @layout/fragment_event
     */
    public static int fragment_event=0x7f0d0064;

    /**
     * @layout/fragment_event_detailed
     */
    public static int fragment_event_detailed=0x7f0d0065;

    /**
     * @layout/fragment_events
     */
    public static int fragment_events=0x7f0d0066;

    /**
     * @layout/fragment_events_map
     */
    public static int fragment_events_map=0x7f0d0067;

    /**
     * @layout/fragment_events_map_skeleton
     */
    public static int fragment_events_map_skeleton=0x7f0d0068;

    /**
     * @layout/fragment_events_search
     */
    public static int fragment_events_search=0x7f0d0069;

    /**
     * @layout/fragment_events_search_map
     */
    public static int fragment_events_search_map=0x7f0d006a;

    /**
     * @layout/fragment_filter
     */
    public static int fragment_filter=0x7f0d006b;

    /**
     * @layout/fragment_friend_requests
     */
    public static int fragment_friend_requests=0x7f0d006c;

    /**
     * @layout/fragment_friends
     */
    public static int fragment_friends=0x7f0d006d;

    /**
     * @layout/fragment_help_message
     */
    public static int fragment_help_message=0x7f0d006e;

    /**
     * @layout/fragment_home
     */
    public static int fragment_home=0x7f0d006f;

    /**
     * @layout/fragment_hours
     */
    public static int fragment_hours=0x7f0d0070;

    /**
     * @layout/fragment_image_picker
     */
    public static int fragment_image_picker=0x7f0d0071;

    /**
     * @layout/fragment_journal
     */
    public static int fragment_journal=0x7f0d0072;

    /**
     * @layout/fragment_knowledge_base
     */
    public static int fragment_knowledge_base=0x7f0d0073;

    /**
     * @layout/fragment_knowledge_base_article
     */
    public static int fragment_knowledge_base_article=0x7f0d0074;

    /**
     * @layout/fragment_knowledge_base_section
     */
    public static int fragment_knowledge_base_section=0x7f0d0075;

    /**
     * @layout/fragment_loader_fullscreen
     */
    public static int fragment_loader_fullscreen=0x7f0d0076;

    /**
     * @layout/fragment_login
     */
    public static int fragment_login=0x7f0d0077;

    /**
     * @layout/fragment_login_onboarding
     */
    public static int fragment_login_onboarding=0x7f0d0078;

    /**
     * @layout/fragment_login_onboarding_categories
     */
    public static int fragment_login_onboarding_categories=0x7f0d0079;

    /**
     * @layout/fragment_login_onboarding_download_report
     */
    public static int fragment_login_onboarding_download_report=0x7f0d007a;

    /**
     * @layout/fragment_login_onboarding_final
     */
    public static int fragment_login_onboarding_final=0x7f0d007b;

    /**
     * @layout/fragment_login_onboarding_location
     */
    public static int fragment_login_onboarding_location=0x7f0d007c;

    /**
     * @layout/fragment_login_onboarding_welcome
     */
    public static int fragment_login_onboarding_welcome=0x7f0d007d;

    /**
     * @layout/fragment_login_onboarding_welcome_next
     */
    public static int fragment_login_onboarding_welcome_next=0x7f0d007e;

    /**
     * @layout/fragment_map
     */
    public static int fragment_map=0x7f0d007f;

    /**
     * @layout/fragment_media_viewer_image_pager
     */
    public static int fragment_media_viewer_image_pager=0x7f0d0080;

    /**
     * @layout/fragment_media_viewer_list
     */
    public static int fragment_media_viewer_list=0x7f0d0081;

    /**
     * @layout/fragment_multiple_events
     */
    public static int fragment_multiple_events=0x7f0d0082;

    /**
     * @layout/fragment_my_friends
     */
    public static int fragment_my_friends=0x7f0d0083;

    /**
     * @layout/fragment_my_organizations
     */
    public static int fragment_my_organizations=0x7f0d0084;

    /**
     * @layout/fragment_my_posts
     */
    public static int fragment_my_posts=0x7f0d0085;

    /**
     * @layout/fragment_my_posts_skeleton
     */
    public static int fragment_my_posts_skeleton=0x7f0d0086;

    /**
     * @layout/fragment_new_password
     */
    public static int fragment_new_password=0x7f0d0087;

    /**
     * @layout/fragment_notifications
     */
    public static int fragment_notifications=0x7f0d0088;

    /**
     * @layout/fragment_notifications_settings
     */
    public static int fragment_notifications_settings=0x7f0d0089;

    /**
     * @layout/fragment_onboarding_download_dialog
     */
    public static int fragment_onboarding_download_dialog=0x7f0d008a;

    /**
     * @layout/fragment_organization
     */
    public static int fragment_organization=0x7f0d008b;

    /**
     * @layout/fragment_organization_joined
     */
    public static int fragment_organization_joined=0x7f0d008c;

    /**
     * @layout/fragment_organization_requests
     */
    public static int fragment_organization_requests=0x7f0d008d;

    /**
     * @layout/fragment_organization_selector
     */
    public static int fragment_organization_selector=0x7f0d008e;

    /**
     * @layout/fragment_organizations
     */
    public static int fragment_organizations=0x7f0d008f;

    /**
     * @layout/fragment_organizations_pager
     */
    public static int fragment_organizations_pager=0x7f0d0090;

    /**
     * @layout/fragment_organizers
     */
    public static int fragment_organizers=0x7f0d0091;

    /**
     * @layout/fragment_overview
     */
    public static int fragment_overview=0x7f0d0092;

    /**
     * @layout/fragment_personal_profile
     */
    public static int fragment_personal_profile=0x7f0d0093;

    /**
     * @layout/fragment_personal_profile_edit
     */
    public static int fragment_personal_profile_edit=0x7f0d0094;

    /**
     * @layout/fragment_pick_address
     */
    public static int fragment_pick_address=0x7f0d0095;

    /**
     * @layout/fragment_pick_address_skeleton
     */
    public static int fragment_pick_address_skeleton=0x7f0d0096;

    /**
     * @layout/fragment_popup_international_award_season_6
     */
    public static int fragment_popup_international_award_season_6=0x7f0d0097;

    /**
     * @layout/fragment_popup_marathon
     */
    public static int fragment_popup_marathon=0x7f0d0098;

    /**
     * @layout/fragment_posts
     */
    public static int fragment_posts=0x7f0d0099;

    /**
     * @layout/fragment_posts_onboarding
     */
    public static int fragment_posts_onboarding=0x7f0d009a;

    /**
     * @layout/fragment_posts_skeleton
     */
    public static int fragment_posts_skeleton=0x7f0d009b;

    /**
     * @layout/fragment_profile_add_event
     */
    public static int fragment_profile_add_event=0x7f0d009c;

    /**
     * @layout/fragment_profile_add_vacancy
     */
    public static int fragment_profile_add_vacancy=0x7f0d009d;

    /**
     * @layout/fragment_profile_add_variant
     */
    public static int fragment_profile_add_variant=0x7f0d009e;

    /**
     * @layout/fragment_profile_comments
     */
    public static int fragment_profile_comments=0x7f0d009f;

    /**
     * @layout/fragment_profile_edit_passport
     */
    public static int fragment_profile_edit_passport=0x7f0d00a0;

    /**
     * @layout/fragment_profile_edit_password
     */
    public static int fragment_profile_edit_password=0x7f0d00a1;

    /**
     * @layout/fragment_profile_favorite_events
     */
    public static int fragment_profile_favorite_events=0x7f0d00a2;

    /**
     * @layout/fragment_profile_favorites_pager
     */
    public static int fragment_profile_favorites_pager=0x7f0d00a3;

    /**
     * @layout/fragment_profile_personal_organization
     */
    public static int fragment_profile_personal_organization=0x7f0d00a4;

    /**
     * @layout/fragment_profile_qr_code
     */
    public static int fragment_profile_qr_code=0x7f0d00a5;

    /**
     * @layout/fragment_profile_unremovable
     */
    public static int fragment_profile_unremovable=0x7f0d00a6;

    /**
     * @layout/fragment_profile_vacancy_favorites
     */
    public static int fragment_profile_vacancy_favorites=0x7f0d00a7;

    /**
     * @layout/fragment_profile_vacancy_review
     */
    public static int fragment_profile_vacancy_review=0x7f0d00a8;

    /**
     * @layout/fragment_profile_volunteer_book
     */
    public static int fragment_profile_volunteer_book=0x7f0d00a9;

    /**
     * @layout/fragment_registration
     */
    public static int fragment_registration=0x7f0d00aa;

    /**
     * @layout/fragment_requests
     */
    public static int fragment_requests=0x7f0d00ab;

    /**
     * @layout/fragment_requests_status_filter
     */
    public static int fragment_requests_status_filter=0x7f0d00ac;

    /**
     * @layout/fragment_requests_viewer
     */
    public static int fragment_requests_viewer=0x7f0d00ad;

    /**
     * @layout/fragment_reset_password
     */
    public static int fragment_reset_password=0x7f0d00ae;

    /**
     * @layout/fragment_search
     */
    public static int fragment_search=0x7f0d00af;

    /**
     * @layout/fragment_search_empty
     */
    public static int fragment_search_empty=0x7f0d00b0;

    /**
     * @layout/fragment_search_volunteers
     */
    public static int fragment_search_volunteers=0x7f0d00b1;

    /**
     * @layout/fragment_select_post_type
     */
    public static int fragment_select_post_type=0x7f0d00b2;

    /**
     * @layout/fragment_service_map
     */
    public static int fragment_service_map=0x7f0d00b3;

    /**
     * @layout/fragment_service_request_success
     */
    public static int fragment_service_request_success=0x7f0d00b4;

    /**
     * @layout/fragment_single_select_menu
     */
    public static int fragment_single_select_menu=0x7f0d00b5;

    /**
     * @layout/fragment_single_select_search_menu
     */
    public static int fragment_single_select_search_menu=0x7f0d00b6;

    /**
     * @layout/fragment_social_network_registration
     */
    public static int fragment_social_network_registration=0x7f0d00b7;

    /**
     * @layout/fragment_task
     */
    public static int fragment_task=0x7f0d00b8;

    /**
     * @layout/fragment_task_report
     */
    public static int fragment_task_report=0x7f0d00b9;

    /**
     * @layout/fragment_tasks
     */
    public static int fragment_tasks=0x7f0d00ba;

    /**
     * @layout/fragment_unauthorized_error
     */
    public static int fragment_unauthorized_error=0x7f0d00bb;

    /**
     * @layout/fragment_underage_registration
     */
    public static int fragment_underage_registration=0x7f0d00bc;

    /**
     * @layout/fragment_user_profile
     */
    public static int fragment_user_profile=0x7f0d00bd;

    /**
     * @layout/fragment_vacancies
     */
    public static int fragment_vacancies=0x7f0d00be;

    /**
     * @layout/fragment_vacancy
     */
    public static int fragment_vacancy=0x7f0d00bf;

    /**
     * @layout/fragment_vacancy_esia
     */
    public static int fragment_vacancy_esia=0x7f0d00c0;

    /**
     * @layout/fragment_vacancy_request
     */
    public static int fragment_vacancy_request=0x7f0d00c1;

    /**
     * @layout/fragment_vacancy_request_accepted
     */
    public static int fragment_vacancy_request_accepted=0x7f0d00c2;

    /**
     * @layout/fragment_vacancy_request_failed
     */
    public static int fragment_vacancy_request_failed=0x7f0d00c3;

    /**
     * @layout/fragment_vacancy_request_rejecting
     */
    public static int fragment_vacancy_request_rejecting=0x7f0d00c4;

    /**
     * @layout/fragment_vacancy_request_timetable
     */
    public static int fragment_vacancy_request_timetable=0x7f0d00c5;

    /**
     * @layout/fragment_web_view
     */
    public static int fragment_web_view=0x7f0d00c6;

    /**
     * @layout/fragment_year_picker
     */
    public static int fragment_year_picker=0x7f0d00c7;

    /**
     * @layout/layout_add_tags
     */
    public static int layout_add_tags=0x7f0d00cb;

    /**
     * @layout/layout_bottom_content
     */
    public static int layout_bottom_content=0x7f0d00cc;

    /**
     * @layout/layout_button_material_loader
     */
    public static int layout_button_material_loader=0x7f0d00cd;

    /**
     * @layout/layout_crm_accept_item
     */
    public static int layout_crm_accept_item=0x7f0d00ce;

    /**
     * @layout/layout_element_checkbox
     */
    public static int layout_element_checkbox=0x7f0d00cf;

    /**
     * @layout/layout_element_radio
     */
    public static int layout_element_radio=0x7f0d00d0;

    /**
     * @layout/layout_email_verification_required
     */
    public static int layout_email_verification_required=0x7f0d00d1;

    /**
     * @layout/layout_esia_verification_required
     */
    public static int layout_esia_verification_required=0x7f0d00d2;

    /**
     * @layout/layout_event_details_skeleton
     */
    public static int layout_event_details_skeleton=0x7f0d00d3;

    /**
     * @layout/layout_event_skeleton
     */
    public static int layout_event_skeleton=0x7f0d00d4;

    /**
     * @layout/layout_events_filter_online_type
     */
    public static int layout_events_filter_online_type=0x7f0d00d5;

    /**
     * @layout/layout_events_skeleton
     */
    public static int layout_events_skeleton=0x7f0d00d6;

    /**
     * @layout/layout_filter_title
     */
    public static int layout_filter_title=0x7f0d00d7;

    /**
     * @layout/layout_home_event_item
     */
    public static int layout_home_event_item=0x7f0d00d8;

    /**
     * @layout/layout_home_skeleton
     */
    public static int layout_home_skeleton=0x7f0d00d9;

    /**
     * @layout/layout_item_add_image
     */
    public static int layout_item_add_image=0x7f0d00da;

    /**
     * @layout/layout_item_add_video
     */
    public static int layout_item_add_video=0x7f0d00db;

    /**
     * @layout/layout_item_address_selector
     */
    public static int layout_item_address_selector=0x7f0d00dc;

    /**
     * @layout/layout_item_all_certificates
     */
    public static int layout_item_all_certificates=0x7f0d00dd;

    /**
     * @layout/layout_item_all_trophies
     */
    public static int layout_item_all_trophies=0x7f0d00de;

    /**
     * @layout/layout_item_available_service
     */
    public static int layout_item_available_service=0x7f0d00df;

    /**
     * @layout/layout_item_categories
     */
    public static int layout_item_categories=0x7f0d00e0;

    /**
     * @layout/layout_item_categories_selector_help_types
     */
    public static int layout_item_categories_selector_help_types=0x7f0d00e1;

    /**
     * @layout/layout_item_certificates
     */
    public static int layout_item_certificates=0x7f0d00e2;

    /**
     * @layout/layout_item_checkbox
     */
    public static int layout_item_checkbox=0x7f0d00e3;

    /**
     * @layout/layout_item_checkbox_variant
     */
    public static int layout_item_checkbox_variant=0x7f0d00e4;

    /**
     * @layout/layout_item_chip
     */
    public static int layout_item_chip=0x7f0d00e5;

    /**
     * @layout/layout_item_city_selector_variant
     */
    public static int layout_item_city_selector_variant=0x7f0d00e6;

    /**
     * @layout/layout_item_crm_event
     */
    public static int layout_item_crm_event=0x7f0d00e7;

    /**
     * @layout/layout_item_crm_review
     */
    public static int layout_item_crm_review=0x7f0d00e8;

    /**
     * @layout/layout_item_crm_set_time
     */
    public static int layout_item_crm_set_time=0x7f0d00e9;

    /**
     * @layout/layout_item_crm_set_time_variant
     */
    public static int layout_item_crm_set_time_variant=0x7f0d00ea;

    /**
     * @layout/layout_item_date
     */
    public static int layout_item_date=0x7f0d00eb;

    /**
     * @layout/layout_item_edu_certificates
     */
    public static int layout_item_edu_certificates=0x7f0d00ec;

    /**
     * @layout/layout_item_environment_switcher
     */
    public static int layout_item_environment_switcher=0x7f0d00ed;

    /**
     * @layout/layout_item_event
     */
    public static int layout_item_event=0x7f0d00ee;

    /**
     * @layout/layout_item_event_category
     */
    public static int layout_item_event_category=0x7f0d00ef;

    /**
     * @layout/layout_item_event_favorite
     */
    public static int layout_item_event_favorite=0x7f0d00f0;

    /**
     * @layout/layout_item_event_search_map
     */
    public static int layout_item_event_search_map=0x7f0d00f1;

    /**
     * @layout/layout_item_event_skeleton
     */
    public static int layout_item_event_skeleton=0x7f0d00f2;

    /**
     * @layout/layout_item_events_search_map_skeleton
     */
    public static int layout_item_events_search_map_skeleton=0x7f0d00f3;

    /**
     * @layout/layout_item_events_title
     */
    public static int layout_item_events_title=0x7f0d00f4;

    /**
     * @layout/layout_item_file
     */
    public static int layout_item_file=0x7f0d00f5;

    /**
     * @layout/layout_item_filter_online_status_expanded
     */
    public static int layout_item_filter_online_status_expanded=0x7f0d00f6;

    /**
     * @layout/layout_item_filter_select_categories
     */
    public static int layout_item_filter_select_categories=0x7f0d00f7;

    /**
     * @layout/layout_item_filter_select_radius
     */
    public static int layout_item_filter_select_radius=0x7f0d00f8;

    /**
     * @layout/layout_item_friend
     */
    public static int layout_item_friend=0x7f0d00f9;

    /**
     * @layout/layout_item_friend_shimmer
     */
    public static int layout_item_friend_shimmer=0x7f0d00fa;

    /**
     * @layout/layout_item_friend_with_action
     */
    public static int layout_item_friend_with_action=0x7f0d00fb;

    /**
     * @layout/layout_item_friend_with_action_shimmer
     */
    public static int layout_item_friend_with_action_shimmer=0x7f0d00fc;

    /**
     * @layout/layout_item_function
     */
    public static int layout_item_function=0x7f0d00fd;

    /**
     * @layout/layout_item_home_actual
     */
    public static int layout_item_home_actual=0x7f0d00fe;

    /**
     * @layout/layout_item_home_actual_shimmer
     */
    public static int layout_item_home_actual_shimmer=0x7f0d00ff;

    /**
     * @layout/layout_item_home_banner
     */
    public static int layout_item_home_banner=0x7f0d0100;

    /**
     * @layout/layout_item_home_banner_shimmer
     */
    public static int layout_item_home_banner_shimmer=0x7f0d0101;

    /**
     * @layout/layout_item_home_banners
     */
    public static int layout_item_home_banners=0x7f0d0102;

    /**
     * @layout/layout_item_home_course
     */
    public static int layout_item_home_course=0x7f0d0103;

    /**
     * @layout/layout_item_home_first_event
     */
    public static int layout_item_home_first_event=0x7f0d0104;

    /**
     * @layout/layout_item_home_invites
     */
    public static int layout_item_home_invites=0x7f0d0105;

    /**
     * @layout/layout_item_home_invites_shimmer
     */
    public static int layout_item_home_invites_shimmer=0x7f0d0106;

    /**
     * @layout/layout_item_home_last_event
     */
    public static int layout_item_home_last_event=0x7f0d0107;

    /**
     * @layout/layout_item_home_near_event
     */
    public static int layout_item_home_near_event=0x7f0d0108;

    /**
     * @layout/layout_item_home_near_event_shimmer
     */
    public static int layout_item_home_near_event_shimmer=0x7f0d0109;

    /**
     * @layout/layout_item_home_near_events
     */
    public static int layout_item_home_near_events=0x7f0d010a;

    /**
     * @layout/layout_item_home_organizator
     */
    public static int layout_item_home_organizator=0x7f0d010b;

    /**
     * @layout/layout_item_home_organizator_shimmer
     */
    public static int layout_item_home_organizator_shimmer=0x7f0d010c;

    /**
     * @layout/layout_item_home_organizers
     */
    public static int layout_item_home_organizers=0x7f0d010d;

    /**
     * @layout/layout_item_home_recommended_event
     */
    public static int layout_item_home_recommended_event=0x7f0d010e;

    /**
     * @layout/layout_item_home_recommended_event_shimmer
     */
    public static int layout_item_home_recommended_event_shimmer=0x7f0d010f;

    /**
     * @layout/layout_item_home_service
     */
    public static int layout_item_home_service=0x7f0d0110;

    /**
     * @layout/layout_item_home_service_shimmer
     */
    public static int layout_item_home_service_shimmer=0x7f0d0111;

    /**
     * @layout/layout_item_home_services
     */
    public static int layout_item_home_services=0x7f0d0112;

    /**
     * @layout/layout_item_integer
     */
    public static int layout_item_integer=0x7f0d0113;

    /**
     * @layout/layout_item_journal_article
     */
    public static int layout_item_journal_article=0x7f0d0114;

    /**
     * @layout/layout_item_journal_article_image
     */
    public static int layout_item_journal_article_image=0x7f0d0115;

    /**
     * @layout/layout_item_knowledge_base_alert
     */
    public static int layout_item_knowledge_base_alert=0x7f0d0116;

    /**
     * @layout/layout_item_knowledge_base_article_title
     */
    public static int layout_item_knowledge_base_article_title=0x7f0d0117;

    /**
     * @layout/layout_item_knowledge_base_image
     */
    public static int layout_item_knowledge_base_image=0x7f0d0118;

    /**
     * @layout/layout_item_knowledge_base_images
     */
    public static int layout_item_knowledge_base_images=0x7f0d0119;

    /**
     * @layout/layout_item_knowledge_base_no_answer
     */
    public static int layout_item_knowledge_base_no_answer=0x7f0d011a;

    /**
     * @layout/layout_item_knowledge_base_section
     */
    public static int layout_item_knowledge_base_section=0x7f0d011b;

    /**
     * @layout/layout_item_knowledge_base_section_info
     */
    public static int layout_item_knowledge_base_section_info=0x7f0d011c;

    /**
     * @layout/layout_item_knowledge_base_text
     */
    public static int layout_item_knowledge_base_text=0x7f0d011d;

    /**
     * @layout/layout_item_knowledge_base_title
     */
    public static int layout_item_knowledge_base_title=0x7f0d011e;

    /**
     * @layout/layout_item_knowledge_base_title_expanded
     */
    public static int layout_item_knowledge_base_title_expanded=0x7f0d011f;

    /**
     * @layout/layout_item_knowledge_base_video
     */
    public static int layout_item_knowledge_base_video=0x7f0d0120;

    /**
     * @layout/layout_item_map_item
     */
    public static int layout_item_map_item=0x7f0d0121;

    /**
     * @layout/layout_item_media_viewer_image
     */
    public static int layout_item_media_viewer_image=0x7f0d0122;

    /**
     * @layout/layout_item_media_viewer_list_item
     */
    public static int layout_item_media_viewer_list_item=0x7f0d0123;

    /**
     * @layout/layout_item_multiple_select_menu
     */
    public static int layout_item_multiple_select_menu=0x7f0d0124;

    /**
     * @layout/layout_item_my_organization
     */
    public static int layout_item_my_organization=0x7f0d0125;

    /**
     * @layout/layout_item_my_organization_title
     */
    public static int layout_item_my_organization_title=0x7f0d0126;

    /**
     * @layout/layout_item_my_organizer_skeleton
     */
    public static int layout_item_my_organizer_skeleton=0x7f0d0127;

    /**
     * @layout/layout_item_my_post
     */
    public static int layout_item_my_post=0x7f0d0128;

    /**
     * @layout/layout_item_my_post_item_skeleton
     */
    public static int layout_item_my_post_item_skeleton=0x7f0d0129;

    /**
     * @layout/layout_item_non_select_menu
     */
    public static int layout_item_non_select_menu=0x7f0d012a;

    /**
     * @layout/layout_item_notifications
     */
    public static int layout_item_notifications=0x7f0d012b;

    /**
     * @layout/layout_item_notifications_settings
     */
    public static int layout_item_notifications_settings=0x7f0d012c;

    /**
     * @layout/layout_item_notifications_settings_skeleton
     */
    public static int layout_item_notifications_settings_skeleton=0x7f0d012d;

    /**
     * @layout/layout_item_notifications_skeleton
     */
    public static int layout_item_notifications_skeleton=0x7f0d012e;

    /**
     * @layout/layout_item_organization
     */
    public static int layout_item_organization=0x7f0d012f;

    /**
     * @layout/layout_item_organization_document
     */
    public static int layout_item_organization_document=0x7f0d0130;

    /**
     * @layout/layout_item_organization_review
     */
    public static int layout_item_organization_review=0x7f0d0131;

    /**
     * @layout/layout_item_organization_selector
     */
    public static int layout_item_organization_selector=0x7f0d0132;

    /**
     * @layout/layout_item_organization_skeleton
     */
    public static int layout_item_organization_skeleton=0x7f0d0133;

    /**
     * @layout/layout_item_organization_vacancy
     */
    public static int layout_item_organization_vacancy=0x7f0d0134;

    /**
     * @layout/layout_item_organizer
     */
    public static int layout_item_organizer=0x7f0d0135;

    /**
     * @layout/layout_item_organizers_title
     */
    public static int layout_item_organizers_title=0x7f0d0136;

    /**
     * @layout/layout_item_personal_profile_organizator_add_event_day
     */
    public static int layout_item_personal_profile_organizator_add_event_day=0x7f0d0137;

    /**
     * @layout/layout_item_post
     */
    public static int layout_item_post=0x7f0d0138;

    /**
     * @layout/layout_item_post_skeleton
     */
    public static int layout_item_post_skeleton=0x7f0d0139;

    /**
     * @layout/layout_item_posted_comment
     */
    public static int layout_item_posted_comment=0x7f0d013a;

    /**
     * @layout/layout_item_posts_banner
     */
    public static int layout_item_posts_banner=0x7f0d013b;

    /**
     * @layout/layout_item_posts_onboarding
     */
    public static int layout_item_posts_onboarding=0x7f0d013c;

    /**
     * @layout/layout_item_profile_event_favorites_skeleton
     */
    public static int layout_item_profile_event_favorites_skeleton=0x7f0d013d;

    /**
     * @layout/layout_item_profile_trophies
     */
    public static int layout_item_profile_trophies=0x7f0d013e;

    /**
     * @layout/layout_item_profile_trophy_shimmer
     */
    public static int layout_item_profile_trophy_shimmer=0x7f0d013f;

    /**
     * @layout/layout_item_profile_vacancy_favorites_skeleton
     */
    public static int layout_item_profile_vacancy_favorites_skeleton=0x7f0d0140;

    /**
     * @layout/layout_item_profile_volunteer_book_activity_report
     */
    public static int layout_item_profile_volunteer_book_activity_report=0x7f0d0141;

    /**
     * @layout/layout_item_profile_volunteer_book_category
     */
    public static int layout_item_profile_volunteer_book_category=0x7f0d0142;

    /**
     * @layout/layout_item_profile_volunteer_book_skeleton_category
     */
    public static int layout_item_profile_volunteer_book_skeleton_category=0x7f0d0143;

    /**
     * @layout/layout_item_radio
     */
    public static int layout_item_radio=0x7f0d0144;

    /**
     * @layout/layout_item_ready_to_rate_event
     */
    public static int layout_item_ready_to_rate_event=0x7f0d0145;

    /**
     * @layout/layout_item_recommended_friend
     */
    public static int layout_item_recommended_friend=0x7f0d0146;

    /**
     * @layout/layout_item_recommended_friends
     */
    public static int layout_item_recommended_friends=0x7f0d0147;

    /**
     * @layout/layout_item_recommended_friends_first_card
     */
    public static int layout_item_recommended_friends_first_card=0x7f0d0148;

    /**
     * @layout/layout_item_recommended_friends_no_friends
     */
    public static int layout_item_recommended_friends_no_friends=0x7f0d0149;

    /**
     * @layout/layout_item_request_field
     */
    public static int layout_item_request_field=0x7f0d014a;

    /**
     * @layout/layout_item_requests_organization_vacancy
     */
    public static int layout_item_requests_organization_vacancy=0x7f0d014b;

    /**
     * @layout/layout_item_requests_vacancy
     */
    public static int layout_item_requests_vacancy=0x7f0d014c;

    /**
     * @layout/layout_item_search_empty
     */
    public static int layout_item_search_empty=0x7f0d014d;

    /**
     * @layout/layout_item_search_event
     */
    public static int layout_item_search_event=0x7f0d014e;

    /**
     * @layout/layout_item_select_post_recycle_type
     */
    public static int layout_item_select_post_recycle_type=0x7f0d014f;

    /**
     * @layout/layout_item_select_post_recycle_unit
     */
    public static int layout_item_select_post_recycle_unit=0x7f0d0150;

    /**
     * @layout/layout_item_select_post_type
     */
    public static int layout_item_select_post_type=0x7f0d0151;

    /**
     * @layout/layout_item_service_request
     */
    public static int layout_item_service_request=0x7f0d0152;

    /**
     * @layout/layout_item_simple_file
     */
    public static int layout_item_simple_file=0x7f0d0153;

    /**
     * @layout/layout_item_single_select
     */
    public static int layout_item_single_select=0x7f0d0154;

    /**
     * @layout/layout_item_single_select_menu
     */
    public static int layout_item_single_select_menu=0x7f0d0155;

    /**
     * @layout/layout_item_single_select_reversed_menu
     */
    public static int layout_item_single_select_reversed_menu=0x7f0d0156;

    /**
     * @layout/layout_item_social
     */
    public static int layout_item_social=0x7f0d0157;

    /**
     * @layout/layout_item_social_expand
     */
    public static int layout_item_social_expand=0x7f0d0158;

    /**
     * @layout/layout_item_tag
     */
    public static int layout_item_tag=0x7f0d0159;

    /**
     * @layout/layout_item_task_report_volunteer
     */
    public static int layout_item_task_report_volunteer=0x7f0d015a;

    /**
     * @layout/layout_item_task_volunteer
     */
    public static int layout_item_task_volunteer=0x7f0d015b;

    /**
     * @layout/layout_item_tasks_task
     */
    public static int layout_item_tasks_task=0x7f0d015c;

    /**
     * @layout/layout_item_text_area
     */
    public static int layout_item_text_area=0x7f0d015d;

    /**
     * @layout/layout_item_trophy
     */
    public static int layout_item_trophy=0x7f0d015e;

    /**
     * @layout/layout_item_trophy_progress
     */
    public static int layout_item_trophy_progress=0x7f0d015f;

    /**
     * @layout/layout_item_trophy_wrapper
     */
    public static int layout_item_trophy_wrapper=0x7f0d0160;

    /**
     * @layout/layout_item_vacancie
     */
    public static int layout_item_vacancie=0x7f0d0161;

    /**
     * @layout/layout_item_vacancies_title
     */
    public static int layout_item_vacancies_title=0x7f0d0162;

    /**
     * @layout/layout_item_vacancy_category
     */
    public static int layout_item_vacancy_category=0x7f0d0163;

    /**
     * @layout/layout_item_vacancy_favorite
     */
    public static int layout_item_vacancy_favorite=0x7f0d0164;

    /**
     * @layout/layout_item_vacancy_request_fields_title
     */
    public static int layout_item_vacancy_request_fields_title=0x7f0d0165;

    /**
     * @layout/layout_item_vacancy_request_timetable
     */
    public static int layout_item_vacancy_request_timetable=0x7f0d0166;

    /**
     * @layout/layout_item_vacancy_selector
     */
    public static int layout_item_vacancy_selector=0x7f0d0167;

    /**
     * @layout/layout_item_vacancy_skeleton
     */
    public static int layout_item_vacancy_skeleton=0x7f0d0168;

    /**
     * @layout/layout_item_vacancy_task
     */
    public static int layout_item_vacancy_task=0x7f0d0169;

    /**
     * @layout/layout_item_volunteer_book_donation
     */
    public static int layout_item_volunteer_book_donation=0x7f0d016a;

    /**
     * @layout/layout_item_volunteer_book_expand_donation
     */
    public static int layout_item_volunteer_book_expand_donation=0x7f0d016b;

    /**
     * @layout/layout_knowledge_base_section_skeleton
     */
    public static int layout_knowledge_base_section_skeleton=0x7f0d016c;

    /**
     * @layout/layout_my_organizers_skeleton
     */
    public static int layout_my_organizers_skeleton=0x7f0d016d;

    /**
     * @layout/layout_notifications_settings_skeleton
     */
    public static int layout_notifications_settings_skeleton=0x7f0d016e;

    /**
     * @layout/layout_notifications_settings_title
     */
    public static int layout_notifications_settings_title=0x7f0d016f;

    /**
     * @layout/layout_notifications_skeleton
     */
    public static int layout_notifications_skeleton=0x7f0d0170;

    /**
     * @layout/layout_onboarding_download_reports_item
     */
    public static int layout_onboarding_download_reports_item=0x7f0d0171;

    /**
     * @layout/layout_onboarding_settlement_dialog
     */
    public static int layout_onboarding_settlement_dialog=0x7f0d0172;

    /**
     * @layout/layout_organization_analytics
     */
    public static int layout_organization_analytics=0x7f0d0173;

    /**
     * @layout/layout_organization_skeleton
     */
    public static int layout_organization_skeleton=0x7f0d0174;

    /**
     * @layout/layout_organizations_filter_verification_type
     */
    public static int layout_organizations_filter_verification_type=0x7f0d0175;

    /**
     * @layout/layout_organizations_skeleton
     */
    public static int layout_organizations_skeleton=0x7f0d0176;

    /**
     * @layout/layout_organizers_skeleton
     */
    public static int layout_organizers_skeleton=0x7f0d0177;

    /**
     * @layout/layout_personal_profile_skeleton
     */
    public static int layout_personal_profile_skeleton=0x7f0d0178;

    /**
     * @layout/layout_plug_authorization_notifications
     */
    public static int layout_plug_authorization_notifications=0x7f0d0179;

    /**
     * @layout/layout_plug_authorization_profile
     */
    public static int layout_plug_authorization_profile=0x7f0d017a;

    /**
     * @layout/layout_profile_edit_education
     */
    public static int layout_profile_edit_education=0x7f0d017b;

    /**
     * @layout/layout_profile_edit_job
     */
    public static int layout_profile_edit_job=0x7f0d017c;

    /**
     * @layout/layout_profile_edit_language
     */
    public static int layout_profile_edit_language=0x7f0d017d;

    /**
     * @layout/layout_profile_education
     */
    public static int layout_profile_education=0x7f0d017e;

    /**
     * @layout/layout_profile_favorite_events_skeleton
     */
    public static int layout_profile_favorite_events_skeleton=0x7f0d017f;

    /**
     * @layout/layout_profile_job
     */
    public static int layout_profile_job=0x7f0d0180;

    /**
     * @layout/layout_profile_knowledge_base_article
     */
    public static int layout_profile_knowledge_base_article=0x7f0d0181;

    /**
     * @layout/layout_profile_me_organizator_skeleton
     */
    public static int layout_profile_me_organizator_skeleton=0x7f0d0182;

    /**
     * @layout/layout_profile_skeleton
     */
    public static int layout_profile_skeleton=0x7f0d0183;

    /**
     * @layout/layout_profile_toolbar
     */
    public static int layout_profile_toolbar=0x7f0d0184;

    /**
     * @layout/layout_profile_vacancy_favorites_skeleton
     */
    public static int layout_profile_vacancy_favorites_skeleton=0x7f0d0185;

    /**
     * @layout/layout_profile_volunteer_book_skeleton
     */
    public static int layout_profile_volunteer_book_skeleton=0x7f0d0186;

    /**
     * @layout/layout_requests_skeleton
     */
    public static int layout_requests_skeleton=0x7f0d0187;

    /**
     * @layout/layout_search_volunteers_shimmer
     */
    public static int layout_search_volunteers_shimmer=0x7f0d0188;

    /**
     * @layout/layout_social_network
     */
    public static int layout_social_network=0x7f0d0189;

    /**
     * @layout/layout_social_network_expand
     */
    public static int layout_social_network_expand=0x7f0d018a;

    /**
     * @layout/layout_task_report_image_item
     */
    public static int layout_task_report_image_item=0x7f0d018b;

    /**
     * @layout/layout_task_report_images
     */
    public static int layout_task_report_images=0x7f0d018c;

    /**
     * @layout/layout_toolbar
     */
    public static int layout_toolbar=0x7f0d018d;

    /**
     * @layout/layout_toolbar_achievements_info
     */
    public static int layout_toolbar_achievements_info=0x7f0d018e;

    /**
     * @layout/layout_toolbar_blue
     */
    public static int layout_toolbar_blue=0x7f0d018f;

    /**
     * @layout/layout_toolbar_empty
     */
    public static int layout_toolbar_empty=0x7f0d0190;

    /**
     * @layout/layout_toolbar_empty_with_title
     */
    public static int layout_toolbar_empty_with_title=0x7f0d0191;

    /**
     * @layout/layout_toolbar_gradient
     */
    public static int layout_toolbar_gradient=0x7f0d0192;

    /**
     * @layout/layout_toolbar_image_picker
     */
    public static int layout_toolbar_image_picker=0x7f0d0193;

    /**
     * @layout/layout_toolbar_media_viewer
     */
    public static int layout_toolbar_media_viewer=0x7f0d0194;

    /**
     * @layout/layout_toolbar_media_viewer_pager
     */
    public static int layout_toolbar_media_viewer_pager=0x7f0d0195;

    /**
     * @layout/layout_toolbar_shade
     */
    public static int layout_toolbar_shade=0x7f0d0196;

    /**
     * @layout/layout_toolbar_task_transparent
     */
    public static int layout_toolbar_task_transparent=0x7f0d0197;

    /**
     * @layout/layout_toolbar_task_white
     */
    public static int layout_toolbar_task_white=0x7f0d0198;

    /**
     * @layout/layout_toolbar_transparent
     */
    public static int layout_toolbar_transparent=0x7f0d0199;

    /**
     * @layout/layout_toolbar_transparent_accent
     */
    public static int layout_toolbar_transparent_accent=0x7f0d019a;

    /**
     * @layout/layout_toolbar_white
     */
    public static int layout_toolbar_white=0x7f0d019b;

    /**
     * @layout/layout_toolbar_white_with_title
     */
    public static int layout_toolbar_white_with_title=0x7f0d019c;

    /**
     * @layout/layout_vacancies_skeleton
     */
    public static int layout_vacancies_skeleton=0x7f0d019d;

    /**
     * @layout/layout_vacancy_condition
     */
    public static int layout_vacancy_condition=0x7f0d019e;

    /**
     * @layout/layout_vacancy_request_check_field
     */
    public static int layout_vacancy_request_check_field=0x7f0d019f;

    /**
     * @layout/layout_vacancy_request_check_item
     */
    public static int layout_vacancy_request_check_item=0x7f0d01a0;

    /**
     * @layout/layout_vacancy_request_fields_contact_item
     */
    public static int layout_vacancy_request_fields_contact_item=0x7f0d01a1;

    /**
     * @layout/layout_vacancy_request_image_field
     */
    public static int layout_vacancy_request_image_field=0x7f0d01a2;

    /**
     * @layout/layout_vacancy_request_radio_item
     */
    public static int layout_vacancy_request_radio_item=0x7f0d01a3;

    /**
     * @layout/layout_vacancy_request_select_container_field
     */
    public static int layout_vacancy_request_select_container_field=0x7f0d01a4;

    /**
     * @layout/layout_vacancy_request_select_field
     */
    public static int layout_vacancy_request_select_field=0x7f0d01a5;

    /**
     * @layout/layout_vacancy_request_text_field
     */
    public static int layout_vacancy_request_text_field=0x7f0d01a6;

    /**
     * @layout/layout_vacancy_requirement
     */
    public static int layout_vacancy_requirement=0x7f0d01a7;

    /**
     * @layout/layout_vacancy_skeleton
     */
    public static int layout_vacancy_skeleton=0x7f0d01a8;

    private layout() {}
  }

  public static final class menu {
    /**
     * @menu/application__filter
     */
    public static int application__filter=0x7f0f0000;

    /**
     * @menu/application__settings
     */
    public static int application__settings=0x7f0f0001;

    /**
     * @menu/application_share
     */
    public static int application_share=0x7f0f0002;

    /**
     * @menu/common__filter
     */
    public static int common__filter=0x7f0f0003;

    /**
     * @menu/crm_set_hours
     */
    public static int crm_set_hours=0x7f0f0004;

    /**
     * @menu/main__crm_applicant_more
     */
    public static int main__crm_applicant_more=0x7f0f0005;

    /**
     * @menu/main__crm_applicants
     */
    public static int main__crm_applicants=0x7f0f0006;

    /**
     * @menu/main__crm_volunteer_request
     */
    public static int main__crm_volunteer_request=0x7f0f0007;

    /**
     * @menu/main__knowledge_base_article
     */
    public static int main__knowledge_base_article=0x7f0f0008;

    /**
     * @menu/main__profile___volunteer_book
     */
    public static int main__profile___volunteer_book=0x7f0f0009;

    /**
     * @menu/main__profile_edit
     */
    public static int main__profile_edit=0x7f0f000a;

    /**
     * @menu/main__profile_me
     */
    public static int main__profile_me=0x7f0f000b;

    /**
     * @menu/main__profile_me_accounts
     */
    public static int main__profile_me_accounts=0x7f0f000c;

    /**
     * @menu/main__profile_me_organizator
     */
    public static int main__profile_me_organizator=0x7f0f000d;

    /**
     * @menu/main__profile_me_organizator_event
     */
    public static int main__profile_me_organizator_event=0x7f0f000e;

    /**
     * @menu/main__vacancies
     */
    public static int main__vacancies=0x7f0f000f;

    /**
     * @menu/main__vacancy
     */
    public static int main__vacancy=0x7f0f0010;

    /**
     * @menu/main_bottom_navigation
     */
    public static int main_bottom_navigation=0x7f0f0011;

    /**
     * @menu/menu_event
     */
    public static int menu_event=0x7f0f0012;

    private menu() {}
  }

  public static final class mipmap {
    /**
     * @mipmap/ic_launcher
     */
    public static int ic_launcher=0x7f100000;

    /**
     * @mipmap/ic_launcher_foreground
     */
    public static int ic_launcher_foreground=0x7f100001;

    /**
     * @mipmap/ic_launcher_foreground_variant
     */
    public static int ic_launcher_foreground_variant=0x7f100002;

    /**
     * @mipmap/ic_launcher_round
     */
    public static int ic_launcher_round=0x7f100003;

    /**
     * @mipmap/ic_launcher_round_variant
     */
    public static int ic_launcher_round_variant=0x7f100004;

    private mipmap() {}
  }

  public static final class navigation {
    /**
     * @navigation/login
     */
    public static int login=0x7f110000;

    /**
     * @navigation/main
     */
    public static int main=0x7f110001;

    private navigation() {}
  }

    public static final class plurals {
        public static int about_articles_count=0x7f120000;
        public static int home_events_near_count=0x7f120001;
        public static int hours_count=0x7f120002;
        public static int media_viewer_photos_count=0x7f120003;
        public static int minutes_count=0x7f120004;
        public static int profile_friends_requests_count=0x7f120006;
        public static int profile_organization_symbols_left=0x7f120007;
        public static int results_count=0x7f120008;
        public static int statuses_count=0x7f120009;
        public static int vacancy_accepted_request_count=0x7f12000a;
        public static int vacancy_available_jobs_count=0x7f12000b;
        public static int volunteer_count=0x7f12000c;

        private plurals() {
        }
    }

    public static final class string {
        public static int about_alert=0x7f14001b;
        public static int about_also_recommend=0x7f14001c;
        public static int about_description_text=0x7f14001d;
        public static int about_feedback=0x7f14001e;
        public static int about_feedback_email_domain=0x7f14001f;
        public static int about_feedback_email_local=0x7f140020;
        public static int about_knowledge_base=0x7f140021;
        public static int about_knowledge_base_search=0x7f140022;
        public static int about_last_update=0x7f140023;
        public static int about_no_answer_text=0x7f140024;
        public static int about_no_answer_title=0x7f140025;
        public static int about_operator_name=0x7f140026;
        public static int about_operator_title=0x7f140027;
        public static int about_rate=0x7f140028;
        public static int about_review_google_play=0x7f140029;
        public static int about_review_ru_store=0x7f14002a;
        public static int about_review_title=0x7f14002b;
        public static int about_share=0x7f14002c;
        public static int about_title=0x7f14002d;
        public static int about_version=0x7f14002e;
        public static int app_agreement=0x7f140030;
        public static int app_name=0x7f140031;
        public static int app_personal_data_processing=0x7f140032;
        public static int app_personal_data_processing_underaged=0x7f140033;
        public static int app_share=0x7f140034;
        public static int app_update_request___go_to_appgallery=0x7f140035;
        public static int app_update_request___go_to_googleplay=0x7f140036;
        public static int app_update_request___go_to_rustore=0x7f140037;
        public static int authorization_create_account=0x7f14003b;
        public static int authorization_divider_text=0x7f14003c;
        public static int authorization_expand_social_networks=0x7f14003d;
        public static int authorization_not_authorized_description=0x7f14003e;
        public static int authorization_not_authorized_title=0x7f14003f;
        public static int authorization_open=0x7f140040;
        public static int authorization_open_profile=0x7f140041;
        public static int authorization_perform=0x7f140042;
        public static int authorization_plug_notifications_title=0x7f140043;
        public static int authorization_plug_perform=0x7f140044;
        public static int authorization_plug_profile_title=0x7f140045;
        public static int authorization_plug_subtitle=0x7f140046;
        public static int authorization_plug_subtitle_alternative=0x7f140047;
        public static int authorization_plug_title=0x7f140048;
        public static int authorization_reset_password=0x7f140049;
        public static int authorization_subtitle_clickable_part=0x7f14004a;
        public static int authorization_subtitle_not_clickable_part=0x7f14004b;
        public static int authorization_title=0x7f14004c;
        public static int client_id=0x7f14005f;
        public static int client_secret=0x7f140060;
        public static int com_google_firebase_crashlytics_mapping_file_id=0x7f140063;
        public static int com_google_firebase_crashlytics_version_control_info=0x7f140064;
        public static int common_accept=0x7f140065;
        public static int common_action_cancel=0x7f140066;
        public static int common_all=0x7f140067;
        public static int common_back=0x7f140068;
        public static int common_cancel=0x7f140069;
        public static int common_change=0x7f14006a;
        public static int common_close=0x7f14006b;
        public static int common_continue=0x7f14006c;
        public static int common_copy=0x7f14006d;
        public static int common_copy_link=0x7f14006e;
        public static int common_count_with_value=0x7f14006f;
        public static int common_delete=0x7f140070;
        public static int common_details=0x7f140071;
        public static int common_dismiss=0x7f140072;
        public static int common_download=0x7f140073;
        public static int common_download_progress=0x7f140074;
        public static int common_edit=0x7f140075;
        public static int common_error=0x7f140076;
        public static int common_expand=0x7f140077;
        public static int common_extra=0x7f140078;
        public static int common_filters=0x7f140079;
        public static int common_general_info=0x7f14007a;
        public static int common_go_back=0x7f14007b;
        public static int common_go_to=0x7f14007c;
        public static int common_got_it=0x7f14008c;
        public static int common_hide=0x7f14008d;
        public static int common_later=0x7f14008e;
        public static int common_next=0x7f14008f;
        public static int common_no=0x7f140090;
        public static int common_ok=0x7f140091;
        public static int common_reload=0x7f140093;
        public static int common_reset=0x7f140094;
        public static int common_save=0x7f140095;
        public static int common_search=0x7f140096;
        public static int common_see_all=0x7f140097;
        public static int common_select=0x7f140098;
        public static int common_select_all=0x7f140099;
        public static int common_send=0x7f14009a;
        public static int common_settings=0x7f14009b;
        public static int common_share=0x7f14009c;
        public static int common_show=0x7f14009d;
        public static int common_show_count=0x7f14009e;
        public static int common_show_more=0x7f14009f;
        public static int common_show_results=0x7f1400a0;
        public static int common_skip=0x7f1400a3;
        public static int common_submit=0x7f1400a4;
        public static int common_update=0x7f1400a5;
        public static int common_yes=0x7f1400a6;
        public static int courses_all_subtitle=0x7f1400aa;
        public static int courses_all_title=0x7f1400ab;
        public static int courses_button=0x7f1400ac;
        public static int courses_title=0x7f1400ad;
        public static int create_event_add_failed=0x7f1400ae;
        public static int create_event_address_empty=0x7f1400af;
        public static int create_event_address_title=0x7f1400b0;
        public static int create_event_categories_empty=0x7f1400b1;
        public static int create_event_categories_title=0x7f1400b2;
        public static int create_event_common_title=0x7f1400b3;
        public static int create_event_description_description=0x7f1400b4;
        public static int create_event_description_hint=0x7f1400b5;
        public static int create_event_description_title=0x7f1400b6;
        public static int create_event_image_description=0x7f1400b7;
        public static int create_event_image_title=0x7f1400b8;
        public static int create_event_image_update_title=0x7f1400b9;
        public static int create_event_name_description=0x7f1400ba;
        public static int create_event_name_empty=0x7f1400bb;
        public static int create_event_name_title=0x7f1400bc;
        public static int create_event_part_one=0x7f1400bd;
        public static int create_event_part_three=0x7f1400be;
        public static int create_event_part_two=0x7f1400bf;
        public static int create_event_private=0x7f1400c0;
        public static int create_event_rules=0x7f1400c1;
        public static int create_event_rules_not_checked=0x7f1400c2;
        public static int create_event_time_and_location=0x7f1400c3;
        public static int create_event_time_not_available=0x7f1400c4;
        public static int create_event_time_repeatable_empty=0x7f1400c5;
        public static int create_event_time_repeatable_same=0x7f1400c6;
        public static int create_event_time_repeatable_title=0x7f1400c7;
        public static int create_event_update_completed=0x7f1400c8;
        public static int create_event_update_failed=0x7f1400c9;
        public static int create_post=0x7f1400ca;
        public static int create_post_cancel=0x7f1400cb;
        public static int create_post_completed=0x7f1400cc;
        public static int create_post_delete_photo_warning=0x7f1400cd;
        public static int create_post_description=0x7f1400ce;
        public static int create_post_description_hint=0x7f1400cf;
        public static int create_post_description_warning=0x7f1400d0;
        public static int create_post_fill_all_fields=0x7f1400d1;
        public static int create_post_length_min=0x7f1400d2;
        public static int create_post_length_min_full=0x7f1400d3;
        public static int create_post_select_category=0x7f1400d4;
        public static int create_post_select_category_variant=0x7f1400d5;
        public static int create_post_select_category_variant_description=0x7f1400d6;
        public static int create_post_select_category_warning=0x7f1400d7;
        public static int create_post_select_photo=0x7f1400d8;
        public static int create_post_select_photo_warning=0x7f1400d9;
        public static int create_post_title=0x7f1400da;
        public static int create_post_unit_warning=0x7f1400db;
        public static int create_post_updated=0x7f1400dc;
        public static int create_post_warning=0x7f1400dd;
        public static int create_vacancy_add_task_failed=0x7f1400de;
        public static int create_vacancy_add_task_hint=0x7f1400df;
        public static int create_vacancy_conditions_description=0x7f1400e0;
        public static int create_vacancy_conditions_more=0x7f1400e1;
        public static int create_vacancy_description_description=0x7f1400e2;
        public static int create_vacancy_description_hint=0x7f1400e3;
        public static int create_vacancy_edit_failed=0x7f1400e4;
        public static int create_vacancy_failed=0x7f1400e5;
        public static int create_vacancy_fields_more=0x7f1400e6;
        public static int create_vacancy_fields_title=0x7f1400e7;
        public static int create_vacancy_functions=0x7f1400e8;
        public static int create_vacancy_functions_empty=0x7f1400e9;
        public static int create_vacancy_functions_hint=0x7f1400ea;
        public static int create_vacancy_requires_description=0x7f1400eb;
        public static int create_vacancy_requires_more=0x7f1400ec;
        public static int create_vacancy_requires_title=0x7f1400ed;
        public static int create_vacancy_submit=0x7f1400ee;
        public static int create_vacancy_task_add=0x7f1400ef;
        public static int create_vacancy_task_set=0x7f1400f0;
        public static int create_vacancy_task_title=0x7f1400f1;
        public static int create_vacancy_volunteers_count_hint=0x7f1400f2;
        public static int create_vacancy_volunteers_count_unlimited=0x7f1400f3;
        public static int create_vacancy_warning=0x7f1400f4;
        public static int create_variant_count_hint=0x7f1400f5;
        public static int create_variant_count_unlimited=0x7f1400f6;
        public static int create_variant_create=0x7f1400f7;
        public static int create_variant_description=0x7f1400f8;
        public static int create_variant_description_hint=0x7f1400f9;
        public static int create_variant_failed=0x7f1400fa;
        public static int create_variant_fields_more=0x7f1400fb;
        public static int create_variant_fields_title=0x7f1400fc;
        public static int create_variant_other=0x7f1400fd;
        public static int crm_change_filter=0x7f1400fe;
        public static int crm_comments_load_failed=0x7f1400ff;
        public static int crm_create_event=0x7f140100;
        public static int crm_create_first_event=0x7f140101;
        public static int crm_events_with_value=0x7f140102;
        public static int crm_functions_title=0x7f140103;
        public static int crm_hours_max_value=0x7f140104;
        public static int crm_hours_max_with_value=0x7f140105;
        public static int crm_hours_not_available=0x7f140106;
        public static int crm_hours_set=0x7f140107;
        public static int crm_hours_set_description=0x7f140108;
        public static int crm_hours_set_failed=0x7f140109;
        public static int crm_hours_set_title=0x7f14010a;
        public static int crm_hours_set_to_all=0x7f14010b;
        public static int crm_hours_subtitle=0x7f14010c;
        public static int crm_hours_warning_description=0x7f14010d;
        public static int crm_hours_warning_title=0x7f14010e;
        public static int crm_hours_with_value=0x7f14010f;
        public static int crm_no_events_found=0x7f140110;
        public static int crm_no_volunteer_request_found=0x7f140111;
        public static int crm_recruitment_in_not_progress=0x7f140112;
        public static int crm_recruitment_in_progress=0x7f140113;
        public static int crm_request_accept=0x7f140114;
        public static int crm_request_reject=0x7f140115;
        public static int crm_request_reject_failed=0x7f140116;
        public static int crm_request_reject_reason=0x7f140117;
        public static int crm_request_reject_title=0x7f140118;
        public static int crm_request_requirements_with_colon=0x7f140119;
        public static int crm_request_reserve_failed=0x7f14011a;
        public static int crm_request_reserved=0x7f14011b;
        public static int crm_request_title=0x7f14011c;
        public static int crm_request_update_failed=0x7f14011d;
        public static int crm_requests_load_failed=0x7f14011e;
        public static int crm_requests_load_not_found=0x7f14011f;
        public static int crm_requests_not_found=0x7f140120;
        public static int crm_review=0x7f140121;
        public static int crm_score_title=0x7f140122;
        public static int crm_search_by_event_name=0x7f140123;
        public static int crm_set_volunteer_hours_subtitle=0x7f140124;
        public static int crm_title=0x7f140125;
        public static int crm_trophies_with_value=0x7f140126;
        public static int crm_verified_hours_with_value=0x7f140127;
        public static int crm_volunteers=0x7f140128;
        public static int crm_volunteers_select=0x7f140129;
        public static int crm_volunteers_select_all=0x7f14012a;
        public static int crm_volunteers_select_long=0x7f14012b;
        public static int crm_volunteers_show_list=0x7f14012c;
        public static int default_web_client_id=0x7f14012f;
        public static int directions_technical_window_text=0x7f140131;
        public static int dobro_center_details_load_failed=0x7f140132;
        public static int dobro_center_load_failed=0x7f140133;
        public static int dobro_centers_available_services=0x7f140134;
        public static int dobro_centers_load_failed=0x7f140135;
        public static int dobro_centers_map_select_center=0x7f140136;
        public static int dobro_centers_map_select_center_from_list=0x7f140137;
        public static int dobro_centers_map_select_center_on_map=0x7f140138;
        public static int dobro_centers_map_send_request_failed=0x7f140139;
        public static int dobro_centers_personal_requests=0x7f14013a;
        public static int dobro_centers_request_change=0x7f14013b;
        public static int dobro_centers_request_completed_description=0x7f14013c;
        public static int dobro_centers_request_completed_title=0x7f14013d;
        public static int dobro_centers_request_confirm_title=0x7f14013e;
        public static int dobro_centers_request_date=0x7f14013f;
        public static int dobro_centers_request_date_empty=0x7f140140;
        public static int dobro_centers_request_name_empty=0x7f140141;
        public static int dobro_centers_request_number=0x7f140142;
        public static int dobro_centers_request_number_empty=0x7f140143;
        public static int dobro_centers_request_reject_reason=0x7f140144;
        public static int dobro_centers_request_remove_description=0x7f140145;
        public static int dobro_centers_request_remove_title=0x7f140146;
        public static int dobro_centers_request_repeat=0x7f140147;
        public static int dobro_centers_request_status=0x7f140148;
        public static int dobro_centers_request_status_empty=0x7f140149;
        public static int dobro_centers_route_show=0x7f14014a;
        public static int dobro_centers_service_nearby=0x7f14014b;
        public static int dobro_centers_service_nearby_profile=0x7f14014c;
        public static int dobro_centers_service_other=0x7f14014d;
        public static int dobro_centers_service_show=0x7f14014e;
        public static int dobro_centers_subtitle=0x7f14014f;
        public static int dobro_centers_terms_accept=0x7f140150;
        public static int dobro_centers_terms_agreement=0x7f140151;
        public static int dobro_centers_terms_give_approvement=0x7f140152;
        public static int dobro_centers_terms_personal_data=0x7f140153;
        public static int dobro_centers_terms_platform=0x7f140154;
        public static int dobro_centers_terms_privacy=0x7f140155;
        public static int dobro_centers_terms_send_statement=0x7f140156;
        public static int dobro_centers_title=0x7f140157;
        public static int error_connection_failed=0x7f14015a;
        public static int error_connection_failed_variant=0x7f14015b;
        public static int error_file_load_failed=0x7f14015c;
        public static int error_file_not_selected=0x7f14015d;
        public static int error_info_load_failed=0x7f14015f;
        public static int error_load_failed=0x7f140160;
        public static int error_no_access=0x7f140161;
        public static int error_not_selected=0x7f140162;
        public static int error_operation_failed=0x7f140163;
        public static int error_save_failed=0x7f140164;
        public static int error_send_failed=0x7f140165;
        public static int error_unauthorized=0x7f140166;
        public static int error_unknown=0x7f140167;
        public static int error_unsupported_file_format=0x7f140168;
        public static int event_create=0x7f140169;
        public static int event_create_request=0x7f14016a;
        public static int event_create_vacancy=0x7f14016b;
        public static int event_create_variant=0x7f14016c;
        public static int event_date_empty=0x7f14016d;
        public static int event_date_title=0x7f14016e;
        public static int event_date_variant=0x7f14016f;
        public static int event_description=0x7f140170;
        public static int event_description_hide=0x7f140171;
        public static int event_functions_load_failed=0x7f140172;
        public static int event_general_information=0x7f140173;
        public static int event_online=0x7f140174;
        public static int event_show_on_map=0x7f140175;
        public static int event_time_period_description=0x7f140176;
        public static int event_time_period_set=0x7f140177;
        public static int event_time_period_title=0x7f140178;
        public static int event_time_set=0x7f140179;
        public static int event_title=0x7f14017a;
        public static int event_vacancies=0x7f14017b;
        public static int event_vacancies_archived=0x7f14017c;
        public static int event_vacancies_empty=0x7f14017d;
        public static int event_visit=0x7f14017e;
        public static int event_volunteers_count=0x7f14017f;
        public static int events_actual=0x7f140180;
        public static int events_count=0x7f140181;
        public static int events_filter_age_requirements=0x7f140182;
        public static int events_filter_format=0x7f140183;
        public static int events_filter_popular_tags=0x7f140184;
        public static int events_filter_type_offline=0x7f140185;
        public static int events_hours=0x7f140186;
        public static int events_load_failed=0x7f140187;
        public static int events_map_name_title=0x7f140188;
        public static int events_service_load_failed=0x7f140189;
        public static int events_services_load_failed=0x7f14018a;
        public static int events_title=0x7f14018b;
        public static int events_verified_hours=0x7f14018c;
        public static int field_about=0x7f140195;
        public static int field_about_empty=0x7f140196;
        public static int field_actual_address=0x7f140197;
        public static int field_actual_address_empty=0x7f140198;
        public static int field_actual_address_with_value=0x7f140199;
        public static int field_address_add=0x7f14019a;
        public static int field_address_update=0x7f14019b;
        public static int field_address_with_colon=0x7f14019c;
        public static int field_address_with_office=0x7f14019d;
        public static int field_address_with_value=0x7f14019e;
        public static int field_birth_certificate_description=0x7f14019f;
        public static int field_birth_certificate_number=0x7f1401a0;
        public static int field_birth_certificate_number_empty=0x7f1401a1;
        public static int field_birth_date=0x7f1401a2;
        public static int field_birth_date_empty=0x7f1401a3;
        public static int field_birth_date_with_value=0x7f1401a4;
        public static int field_categories=0x7f1401a5;
        public static int field_categories_empty=0x7f1401a6;
        public static int field_citizenship=0x7f1401a7;
        public static int field_city=0x7f1401a8;
        public static int field_city_empty=0x7f1401a9;
        public static int field_country=0x7f1401aa;
        public static int field_country_empty=0x7f1401ab;
        public static int field_country_with_value=0x7f1401ac;
        public static int field_date_end=0x7f1401ad;
        public static int field_date_end_empty=0x7f1401ae;
        public static int field_date_start=0x7f1401af;
        public static int field_date_start_empty=0x7f1401b0;
        public static int field_date_with_colon=0x7f1401b1;
        public static int field_description=0x7f1401b2;
        public static int field_description_empty=0x7f1401b3;
        public static int field_description_from_200_to_3000=0x7f1401b4;
        public static int field_description_fromm_200=0x7f1401b5;
        public static int field_description_to_3000=0x7f1401b6;
        public static int field_document_add=0x7f1401b7;
        public static int field_documents=0x7f1401b8;
        public static int field_education_institution_with_star=0x7f1401b9;
        public static int field_education_level=0x7f1401ba;
        public static int field_education_level_empty=0x7f1401bb;
        public static int field_education_level_with_value=0x7f1401bc;
        public static int field_education_period_with_value=0x7f1401bd;
        public static int field_education_speciality=0x7f1401be;
        public static int field_education_speciality_with_value=0x7f1401bf;
        public static int field_education_year_end=0x7f1401c0;
        public static int field_education_year_start_with_star=0x7f1401c1;
        public static int field_email=0x7f1401c2;
        public static int field_email_empty=0x7f1401c3;
        public static int field_email_not_valid=0x7f1401c4;
        public static int field_email_not_valid_variant=0x7f1401c5;
        public static int field_email_not_verified=0x7f1401c6;
        public static int field_email_with_colon=0x7f1401c7;
        public static int field_email_with_star=0x7f1401c8;
        public static int field_email_with_value=0x7f1401c9;
        public static int field_empty=0x7f1401ca;
        public static int field_empty_help=0x7f1401cb;
        public static int field_empty_variant=0x7f1401cc;
        public static int field_first_name=0x7f1401cd;
        public static int field_first_name_empty=0x7f1401ce;
        public static int field_first_name_not_valid=0x7f1401cf;
        public static int field_first_name_not_valid_variant=0x7f1401d0;
        public static int field_first_name_too_short=0x7f1401d1;
        public static int field_foreign_passport_address=0x7f1401d2;
        public static int field_foreign_passport_address_helper=0x7f1401d3;
        public static int field_foreign_passport_birth_place=0x7f1401d4;
        public static int field_foreign_passport_birth_place_helper=0x7f1401d5;
        public static int field_foreign_passport_expiration_date=0x7f1401d6;
        public static int field_foreign_passport_issue_date=0x7f1401d7;
        public static int field_foreign_passport_number=0x7f1401d8;
        public static int field_foreign_passport_series=0x7f1401d9;
        public static int field_gender=0x7f1401da;
        public static int field_gender_empty=0x7f1401db;
        public static int field_gender_with_value=0x7f1401dc;
        public static int field_house=0x7f1401dd;
        public static int field_house_empty=0x7f1401de;
        public static int field_job=0x7f1401df;
        public static int field_job_organization=0x7f1401e0;
        public static int field_job_organization_with_value=0x7f1401e1;
        public static int field_job_post=0x7f1401e2;
        public static int field_job_post_with_value=0x7f1401e3;
        public static int field_language=0x7f1401e4;
        public static int field_language_empty=0x7f1401e5;
        public static int field_language_level=0x7f1401e6;
        public static int field_language_level_empty=0x7f1401e7;
        public static int field_languages_with_value=0x7f1401e8;
        public static int field_last_name=0x7f1401e9;
        public static int field_last_name_empty=0x7f1401ea;
        public static int field_last_name_not_valid=0x7f1401eb;
        public static int field_last_name_not_valid_variant=0x7f1401ec;
        public static int field_last_name_too_short=0x7f1401ed;
        public static int field_limit_from_200=0x7f1401ee;
        public static int field_media_photos=0x7f1401ef;
        public static int field_media_photos_load=0x7f1401f0;
        public static int field_media_pick_file=0x7f1401f1;
        public static int field_media_videos=0x7f1401f2;
        public static int field_media_videos_load=0x7f1401f3;
        public static int field_not_valid=0x7f1401f4;
        public static int field_office=0x7f1401f5;
        public static int field_office_empty=0x7f1401f6;
        public static int field_organization=0x7f1401f7;
        public static int field_organization_address_empty=0x7f1401f8;
        public static int field_organization_categories=0x7f1401f9;
        public static int field_organization_categories_all=0x7f1401fa;
        public static int field_organization_categories_empty=0x7f1401fb;
        public static int field_organization_full_name=0x7f1401fc;
        public static int field_organization_full_name_empty=0x7f1401fd;
        public static int field_organization_full_name_not_valid=0x7f1401fe;
        public static int field_organization_full_name_with_star=0x7f1401ff;
        public static int field_organization_name=0x7f140200;
        public static int field_organization_name_empty=0x7f140201;
        public static int field_organization_name_not_valid=0x7f140202;
        public static int field_organization_name_with_star=0x7f140203;
        public static int field_organization_ogrn_not_valid_13=0x7f140204;
        public static int field_organization_ogrn_not_valid_15=0x7f140205;
        public static int field_organization_results=0x7f140206;
        public static int field_organization_results_to_3000=0x7f140207;
        public static int field_organization_time_end=0x7f140208;
    }
}
