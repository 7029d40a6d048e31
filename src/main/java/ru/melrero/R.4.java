package ru.melrero;

public final class R {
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
}
