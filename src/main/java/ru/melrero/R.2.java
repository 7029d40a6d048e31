package ru.melrero;

public final class R {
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
  }
}
