/*
 * Holds the analytics strings: parameter keys, event names and screen names, grouped into nested
 * objects so a caller writes a qualified path such as
 * AnalyticsConstants.Event.Main.Home.mainBannerCard1Click. Every member is a const val, so Kotlin
 * copies each string into the code that reads it at compile time; after changing a value, every
 * module that reads it must be rebuilt before it sees the new text. The values are plain strings,
 * the same type as the name parameter of AnalyticManager. The Kotlin name of a constant often
 * differs from its value, and any receiver of the constant sees only the value.
 */
package ru.melrero.api.analytics

/**
 * The object and each nested object hold no state and act only as namespaces; because every member
 * is a compile-time constant, reading one does not touch the object at run time.
 */
object AnalyticsConstants {

    /**
     * Keys for event parameters rather than event names. Other parameter keys sit beside events
     * instead of here, namely Event.Main.Location.paramType and the Posts constants ending in
     * Param, so a search for every parameter key has to cover those too.
     */
    object Params{
        const val id = "id"

        const val type = "type"

    }

    /**
     * Names of user actions and outcomes, split into Common, Onboarding, Login and Main. Event and
     * Screen are separate Kotlin namespaces, but Kotlin does not check that two constants anywhere
     * hold different strings, so compare a new value against both groups before adding it.
     */
    object Event{

        object Common{
            /**
             * Both values embed app_update_request, the value of Screen.Main.appUpdateRequest, and
             * differ only in their first word, update or dismiss.
             */
            const val updateAppUpdateRequestClick = "update_app_update_request_click"
            const val dismissAppUpdateRequestClick = "dismiss_app_update_request_click"

            /**
             * Nested one level deeper than the other Common events, so callers write
             * Event.Common.Instalation.googlePlayInstall with the object name exactly as it is
             * spelled; unlike most events, none of these three values ends in _click.
             */
            object Instalation {
                const val googlePlayInstall = "google_play_install"
                const val appGalleryInstall = "app_gallery_install"
                const val ruStoreInstall = "ru_store_install"
            }

            /**
             * Most Common event values start with the value of the matching Screen.Common screen:
             * organization_selector, image_picker, categories_selector and settlement_selector.
             * media_viewer_media_click shares only media_viewer with the two media viewer screens,
             * and functionSelector has no event here.
             */
            const val organizationSelectorOrganizationClick = "organization_selector_organization_click"

            const val imagePickerSaveClick = "image_picker_save_click"

            const val mediaViewerOnMediaClick = "media_viewer_media_click"
            const val categoriesSelectorSaveClick = "categories_selector_save_click"
            const val settlementSelectorAddressClick = "settlement_selector_address_click"
        }
        /**
         * Values follow onboarding_screenN_ then an action, with N from 1 to 6 in both name and
         * value, but actions are renamed. For example, onboardingScreen1NextClick becomes
         * onboarding_screen1_button_next and onboardingScreen3ManualClick becomes
         * onboarding_screen3_button_by_hands. Screen 1 lists no left swipe and screen 6 no right
         * swipe.
         */
        object Onboarding{

            const val onboardingScreen1NextClick = "onboarding_screen1_button_next"
            const val onboardingScreen1RightSwipe = "onboarding_screen1_swipe_right"
            const val onboardingScreen1Skip = "onboarding_screen1_button_skip"
            const val onboardingScreen2RightSwipe = "onboarding_screen2_swipe_right"
            const val onboardingScreen2LeftSwipe = "onboarding_screen2_swipe_left"
            const val onboardingScreen2Skip = "onboarding_screen2_button_skip"
            const val onboardingScreen2NextClick = "onboarding_screen2_button_next"
            const val onboardingScreen3ManualClick = "onboarding_screen3_button_by_hands"
            const val onboardingScreen3AutoClick = "onboarding_screen3_button_show_me"
            const val onboardingScreen3LocationGranted = "onboarding_screen3_location_granted"
            const val onboardingScreen3LocationDenied = "onboarding_screen3_location_denied"
            const val onboardingScreen3LeftSwipe = "onboarding_screen3_swipe_left"
            const val onboardingScreen3RightSwipe = "onboarding_screen3_swipe_right"
            const val onboardingScreen3Skip = "onboarding_screen3_button_skip"
            const val onboardingScreen4Later = "onboarding_screen4_button_later"
            const val onboardingScreen4ConfigureClick = "onboarding_screen4_button_configure"
            const val onboardingScreen4LeftSwipe = "onboarding_screen4_swipe_left"
            const val onboardingScreen4RightSwipe = "onboarding_screen4_swipe_right"
            const val onboardingScreen4Skip = "onboarding_screen4_button_skip"
            const val onboardingScreen5Next = "onboarding_screen5_button_next"
            const val onboardingScreen5Skip = "onboarding_screen5_button_skip"
            /**
             * Ends with an underscore and no action, unlike its neighbours.
             * onboardingScreen5ReportSend shares the same stem and adds button_send, so a prefix
             * match on this value also catches that send event.
             */
            const val onboardingScreen5Report = "onboarding_screen5_report_"
            const val onboardingScreen5ReportSend = "onboarding_screen5_report_button_send"
            const val onboardingScreen5LeftSwipe = "onboarding_screen5_swipe_left"
            const val onboardingScreen5RightSwipe = "onboarding_screen5_swipe_right"
            const val onboardingScreen6Register = "onboarding_screen6_button_register"
            const val onboardingScreen6Later = "onboarding_screen6_button_later"
            const val onboardingScreen6LeftSwipe = "onboarding_screen6_swipe_left"
            const val onboardingScreen6Skip = "onboarding_screen6_button_skip"
        }

        /**
         * The values use five flow prefixes: authorization, authorization_stub, registration,
         * social_registration and underaged_registration. Account deletion follows with
         * delete_account_ values.
         */
        object Login{
            const val authorizationSuccess = "authorization_success"
            const val authorizationSocialClick = "authorization_social"
            const val authorizationOnCloseClick = "authorization_close_click"
            const val authorizationOnRegistrationClick = "authorization_registration_click"
            const val authorizationPerformClick = "authorization_perform_click"

            const val authorizationStubOnCloseClick = "authorization_stub_close_click"
            const val authorizationStubOnPerformClick = "authorization_stub_perform_click"

            const val registrationSuccess = "registration_success"
            /**
             * The value is the bare prefix registration_, which every other registration value
             * here begins with. For example, registration_success starts with it, so a starts-with
             * filter built from this value matches all of them, not one event.
             */
            const val registrationSocialNetworkClick = "registration_"
            const val registrationOnCloseClick = "registration_on_close_click"
            const val registrationOnAgreementClick = "registration_on_agreement_click"
            const val registrationOnConditionsClick = "registration_on_conditions_click"
            const val registrationOnLoginClick = "registration_on_login_click"
            const val registrationOnPerformClick = "registration_on_perform_click"

            const val socialRegistrationOnCloseClick = "social_registration_on_close_click"
            const val socialRegistrationOnConditionsClick = "social_registration_conditions_click"
            const val socialRegistrationOnLoginClick = "social_registration_on_login_click"
            const val socialRegistrationOnPerformClick = "social_registration_on_perform_click"

            const val underagedRegistrationOnCloseClick = "underaged_registration_on_close_click"
            const val underagedRegistrationOnConditionsClick = "underaged_registration_conditions_click"
            const val underagedRegistrationOnPerformClick = "underaged_registration_on_perform_click"
            /**
             * The value is delete_account_successful, with no _click despite the Kotlin name. The
             * four reason values that follow are numbered 1 to 4 and differ only in that digit.
             */
            const val deleteAccountSuccessfulClick = "delete_account_successful"
            const val deleteAccountClick = "delete_account_click"
            const val deleteAccountConfirmClick = "delete_account_confirm_click"
            const val deleteAccountReason1Click = "delete_account_reason_1_click"
            const val deleteAccountReason2Click = "delete_account_reason_2_click"
            const val deleteAccountReason3Click = "delete_account_reason_3_click"
            const val deleteAccountReason4Click = "delete_account_reason_4_click"
        }

        /**
         * Most event names sit directly in Main, while others live in nested objects such as Home,
         * Search and Posts. A name may therefore be at either depth, and both must be checked
         * before a new one is added.
         */
        object Main{
            const val aboutFeedbackClick = "about_feedback_click"
            const val aboutRateClick = "about_rate_click"
            const val aboutShareClick = "about_share_click"
            const val aboutDescriptionClick = "about_description_click"
            const val notificationsOnSettingsClick = "notifications_settings_click"

            /**
             * Both values begin search_back_click_from_ and then name where the user came from:
             * main_search or main_banner_first_card.
             */
            object Home {
                const val searchBackClickFromMainSearch = "search_back_click_from_main_search"
                const val searchBackClickFromMainBannerFirstCard = "search_back_click_from_main_banner_first_card"

                /**
                 * The value main_banner_card has no digit, so the 1 exists only in the Kotlin
                 * name.
                 */
                const val mainBannerCard1Click = "main_banner_card"

                const val mainBannerFirstCardSearchClick = "main_banner_first_card_search_click"
                const val mainBannerLastCardSearchClick = "main_banner_last_card_search_click"
            }

            object Courses{
                const val courseClicked = "course_click"
            }

            /**
             * The four result kinds (events, volunteers, organizators, vacancies) follow
             * search_<kind>_click. EventsSearch further down also begins values with
             * search_events_, so search_events_click and search_events_card_click are separate
             * strings.
             */
            object Search{
                const val searchEventsClick = "search_events_click"
                const val searchVolunteersClick = "search_volunteers_click"
                const val searchOrganizatorsClick = "search_organizators_click"
                const val searchVacanciesClick = "search_vacancies_click"
                const val showFilters = "show_filters"
                const val searchVolunteersQueryEntered = "search_volunteers_query_entered"
                const val searchVolunteersVolunteerClick = "search_volunteers_volunteer_click"


                /**
                 * Values begin events_filters_ or organizers_filters_, and only the city choice
                 * has an organizers variant. eventsFiltersSubmit (events_filters_submit) is a
                 * different string from EventsSearch.searchEventsFilterSubmitClick
                 * (search_events_filter_submit_click).
                 */
                object Filter{
                    const val eventsFiltersAgeSelected = "events_filters_age_selected"
                    const val eventsFiltersRequirementSelected = "events_filters_requirement_selected"
                    const val eventsFiltersFormatSelected = "events_filters_format_selected"
                    const val eventsFiltersSearchCitySelected = "events_filters_search_city_selected"
                    const val organizersFiltersSearchCitySelected = "organizers_filters_search_city_selected"

                    const val eventsFiltersTagSelected = "events_filters_tag_selected"

                    const val eventsFiltersSubmit = "events_filters_submit"
                }
            }
            const val eventOnVacanciesClick = "event_on_vacancies_click"

            const val eventOnFavoriteClick = "event_on_favorite_click"
            const val eventOnShareClick = "event_on_share_click"
            const val eventOnOrganizerClick = "event_on_organizer_click"
            const val eventOnMapClick = "event_on_map_click"
            const val eventOnVisitClick = "event_on_visit_click"


            /**
             * The Kotlin names say centers, but these values and the three that follow use
             * centres_. A search of the values for the text centers_ matches none of the six.
             */
            const val centersRequestClick = "centres_request_click"
            const val centersRequestMapClick = "centres_request_map_click"
            const val centersAvailableClick = "centres_available_click"

            const val centersAnotherCenterClick = "centres_another_center_click"
            const val centersAnotherCenterAppliedClick = " centres_another_center_applied_click"
            const val centersRequestSuccessfulClick = "centres_request_successful_click"

            /**
             * The values drop the On of the Kotlin names; profileMeOnLogoutClick, for example,
             * becomes profile_me_logout_click. All nine begin profile_me_, the value of
             * Screen.Main.profileMe.
             */
            const val profileMeOnLogoutClick = "profile_me_logout_click"
            const val profileMeChangeProfileClick = "profile_me_change_profile_click"
            const val profileMeOnEditClick = "profile_me_edit_click"
            const val profileMeOnRequestsClick = "profile_me_requests_click"
            const val profileMeOnFriendsClick = "profile_me_friends_click"
            const val profileMeOnFavoritesClick = "profile_me_favorites_click"
            const val profileMeOnOrganizationsClick = "profile_me_organizations_click"
            const val profileMeOnVolunteerBookClick = "profile_me_volunteer_book_click"
            const val profileMeAddFriendClick = "profile_me_add_friend_click"

            const val profileReviewsClick = "profile_reviews_click"
            const val profileAcceptFriendClick = "profile_accept_friend_click"

            const val profileOrganizerEditClick = "profile_organizer_edit_click"
            const val profileOrganizerChangeProfileClick = "profile_organizer_change_profile_click"

            const val profileMeBecomeOrganizerClick = "profile_me_become_organizer_click"

            const val knowledgeBaseClick = "knowledge_base_click"

            /**
             * The journal and university pairs mirror each other: each exit value is its entrance
             * value with entrance replaced by exit.
             */
            const val journalEntranceClick = "journal_entrance_click"
            const val journalExitClick = "journal_exit_click"
            const val universityEntranceClick = "university_entrance_click"
            const val universityExitClick = "university_exit_click"

            const val profileEditOnSaveClick = "profile_edit_save_click"
            const val profilePasswordEditOnForgotClick = "profile_password_edit_forgot_click"
            const val profilePasswordEditOnSaveClick = "profile_password_edit_save_click"
            const val profilePassportEditOnSaveClick = "profile_passport_edit_save_click"

            /**
             * The Kotlin names start profileVolunteerBook, but the values start volunteer_book_,
             * the value of Screen.Main.profileVolunteerBook. profileQrCodeOnShareClick extends
             * Screen.Main.profileQrCode, volunteer_book_qr_code, with _share_click.
             */
            const val profileVolunteerBookOnDownloadClick = "volunteer_book_download_click"
            const val profileVolunteerBookOnVacanciesClick = "volunteer_book_vacancies_click"
            const val profileVolunteerBookOnQRClick = "volunteer_book_qr_click"
            const val profileVolunteerBookOnShareClick = "volunteer_book_share_click"
            const val profileQrCodeOnShareClick = "volunteer_book_qr_code_share_click"


            /**
             * The values drop On, and homeOnAllOrganizationsEventsClick becomes
             * home_all_organizations_click with no events segment.
             */
            const val homeOnEventClick = "home_event_click"
            const val homeOnOrganizationClick = "home_organization_click"
            const val homeOnAllNearEventsClick = "home_all_near_events_click"
            const val homeOnAllActualEventsClick = "home_all_actual_events_click"
            const val homeOnAllOrganizationsEventsClick = "home_all_organizations_click"

            const val mainOnSearchClick = "main_on_search_click"
            const val eventsOnFilterClick = "events_on_filter_click"
            const val vacanciesOnFilterClick = "vacancies_on_filter_click"
            const val organizationsOnFilterClick = "organizations_on_filter_click"
            /**
             * Join and leave exist under two prefixes, plural organizations_on_ and singular
             * organization_on_, giving four distinct values. Their stems match
             * Screen.Main.organizations and Screen.Main.organization respectively.
             */
            const val organizationsOnOrganizationClick = "organizations_on_organization_click"
            const val organizationsOnJoinClick = "organizations_on_join_click"
            const val organizationsOnLeaveClick = "organizations_on_leave_click"
            const val organizationOnJoinClick = "organization_on_join_click"
            const val organizationOnLeaveClick = "organization_on_leave_click"

            /**
             * Unlike the join and leave names above, these values drop on:
             * organizationOnEventClick becomes organization_event_click.
             */
            const val organizationOnEventClick = "organization_event_click"
            const val organizationOnVacancyClick = "organization_vacancy_click"
            const val organizationOnAllEventsClick = "organization_all_events_click"
            const val organizationOnAllVacanciesClick = "organization_all_vacancies_click"
            const val organizationOnAllImagesClick = "organization_all_images_click"
            const val organizationOnAllVideosClick = "organization_all_videos_click"

            const val vacancyOnEventClick = "vacancy_on_event_click"
            const val vacancyOnOrganizerClick = "vacancy_on_organizer_click"
            const val vacancyOnMapClick = "vacancy_on_map_click"
            const val vacancyOnFavoriteClick = "vacancy_on_favorite_click"
            const val vacancyOnShareClick = "vacancy_on_share_click"
            const val vacancyOnApplyVacancy = "vacancy_on_apply_click"
            const val vacancyOnCheckInClick = "vacancy_on_check_in_click"
            const val vacancyOnCheckOutClick = "vacancy_on_check_out_click"

            const val requestsOnVacancyClick = "requests_vacancy_click"

            /**
             * The values start task_details_ or tasks_ regardless of the Kotlin wording.
             * taskOnTaskDismissClick and tasksOnTaskDismissClick are two separate strings,
             * task_details_dismiss_task_click and tasks_dismiss_task_click.
             */
            const val taskOnVolunteerClick = "task_details_volunteer_click"
            const val taskOnAllVolunteersClick = "task_details_all_volunteers_click"
            const val taskOnOrganizationClick = "task_details_organization_click"
            const val taskOnTaskReportClick = "task_details_report_task_click"
            const val taskOnTaskConfirmClick = "task_details_confirm_task_click"
            const val taskOnTaskDismissClick = "task_details_dismiss_task_click"
            const val tasksOnTaskDismissClick = "tasks_dismiss_task_click"
            const val tasksOnTaskClick = "tasks_task_click"

            /**
             * The individual and legal groups mirror each other with selected, success and click.
             * Each value is its Kotlin name written in snake_case.
             */
            const val organizationIndividualSelected = "organization_individual_selected"
            const val becomeOrganizerIndividualSuccess = "become_organizer_individual_success"
            const val becomeOrganizerIndividualClick = "become_organizer_individual_click"
            const val organizationLegalSelected = "organization_legal_selected"
            const val becomeOrganizerLegalSuccess = "become_organizer_legal_success"
            const val becomeOrganizerLegalClick = "become_organizer_legal_click"

            /**
             * Every value here starts vacancy_request_, and so do the screen names under
             * Screen.Main. For example, Screen.Main.vacancyRequestAccepted,
             * vacancy_request_accepted, is a prefix of vacancy_request_accepted_done, so a
             * starts-with match on the screen value also hits this event.
             */
            const val vacancyRequestSuccess= "vacancy_request_success"
            const val vacancyRequestSelectAll = "vacancy_request_select_all"
            const val vacancyRequestRejectingPerform = "vacancy_request_rejecting_perform"
            const val vacancyRequestAcceptedDone = "vacancy_request_accepted_done"
            const val vacancyRequestFailedReturn = "vacancy_request_failed_return"
            const val vacancyRequestPerform = "vacancy_request_perform_click"

            const val doesHaveAnyFriend = "does_have_any_friend"

            /**
             * Both values share the new_friend_request_ stem, which the Kotlin names leave out,
             * and differ only in notification versus push.
             */
            const val friendRequestNotificationClick = "new_friend_request_notification_click"
            const val friendRequestPushClick = "new_friend_request_push_click"


            object Comments{

            }

            /**
             * paramType holds the parameter key time and sits beside locationMeasuringTimeNote. It
             * is a different string from Params.type, whose value is type, so the two are not
             * interchangeable.
             */
            object Location {
                const val paramType = "time"
                const val locationMeasuringTimeNote = "location_measuring_time_note"
            }

            /**
             * Three constants ending in Param hold parameter keys (title, time_in_seconds, count),
             * each placed right after the event whose stem it shares. The rest are event names,
             * and several reorder their Kotlin words; postCreatedSuccessfully, for example, is
             * successful_creation_post.
             */
            object Posts {
                const val showPostsOnboarding = "show_posts_onboarding"
                const val postsFindFriendsClick = "posts_find_friends_click"

                const val friendRequestFromRecommendations = "recommendation_friend_request"

                const val postCreatedSuccessfully = "successful_creation_post"

                const val createPostEnterRecycleTitle = "create_post_enter_recycle_title"
                const val createPostEnterRecycleTitleParam = "title"
                const val createPostEnterRecycleType = "create_post_enter_recycle_type"
                const val createPostEnterRecycleTypeSave = "create_post_enter_recycle_type_save"
                const val createPostEnterType = "create_post_enter_type"
                const val createPostEnterDescription = "create_post_enter_description"
                const val createPostEnterImage = "create_post_enter_image"

                const val postsTimeSpentInPosts = "posts_time_spent_in_posts"
                const val postsTimeSpentInPostsParam = "time_in_seconds"

                const val postsViewedPosts = "posts_viewed_posts"
                const val postsViewedPostsParam = "count"
            }

            /**
             * The values begin map_ except the switch event, whose value mirrors
             * EventsSearch.switchFromSearchEventsToMap. Pin events come in two kinds, usual and
             * large_or_federal, each with a pin click and a card details click.
             */
            object EventsMapSearch {

                const val switchFromMapEventsToSearch = "switch_from_map_events_to_search"

                const val mapFilters = "map_filters"
                const val mapSearch = "map_search"
                const val mapDates = "map_dates"
                const val mapUsualPinClick = "map_usual_pin_click"
                const val mapUsualCardDetailsClick = "map_usual_card_details_click"
                const val mapLargeOrFederalPinClick = "map_large_or_federal_pin_click"
                const val mapLargeOrFederalCardDetailsClick = "map_large_or_federal_card_details_click"
            }

            /**
             * Six filter values share search_events_filter_by_ and then name the kind: location,
             * radius, categories, format, age or tags. search_events_filters_click uses the plural
             * filters.
             */
            object EventsSearch {
                const val switchFromSearchEventsToMap = "switch_from_search_events_to_map"

                const val searchEventsFiltersClick = "search_events_filters_click"
                const val searchEventsScroll = "search_events_scroll"
                const val searchEventsCardClick = "search_events_card_click"
                const val searchEventsFilterByLocation = "search_events_filter_by_location"
                const val searchEventsFilterByRadius = "search_events_filter_by_radius"
                const val searchEventsFilterByCategories = "search_events_filter_by_categories"
                const val searchEventsFilterByFormat = "search_events_filter_by_format"
                const val searchEventsFilterByAge = "search_events_filter_by_age"
                const val searchEventsFilterByTags = "search_events_filter_by_tags"
                const val searchEventsFilterSubmitClick = "search_events_filter_submit_click"
            }
        }
    }

    /**
     * Screen names, grouped like Event. showScreen and hideScreen end in an underscore and name no
     * screen themselves. showSplashScreen is complete: show_splash is showScreen's value followed
     * by splash.
     */
    object Screen{
        const val showSplashScreen = "show_splash"
        const val showScreen = "show_"
        const val hideScreen = "hide_"


        object Common{
            const val imagePicker = "image_picker"

            const val organizationSelector = "organization_selector"

            const val mediaViewerImagesPager = "media_viewer_images_pager"
            const val mediaViewerList = "media_viewer_list"
            const val functionSelector = "function_selector"
            const val categoriesSelector = "categories_selector"
            const val settlementSelector = "settlement_selector"
        }
        object Error{
            const val unauthorizedError = "unauthorized_error"
        }
        /**
         * Values are kept exactly as written, including camelCase accountDisabled and checkEmail
         * beside snake_case check_new_email. Kotlin String equality is case-sensitive, so
         * checkEmail and check_email would not match.
         */
        object Login{
            const val authorization = "authorization"
            const val authorizationStub = "authorization_stub"
            const val registration = "registration"
            const val registrationBySocialNetwork = "registration_by_social_network"
            const val underageRegistration = "underage_registration"
            const val accountDisabled = "accountDisabled"
            const val checkEmail = "checkEmail"
            const val checkNewEmail = "check_new_email"
        }

        /**
         * The object is named OnBoarding here but Onboarding under Event, so the two paths differ
         * in case: Screen.OnBoarding and Event.Onboarding.
         */
        object OnBoarding{
            const val onboardingWelcome = "onboarding_welcome"
            const val onboardingWelcomeNext = "onboarding_welcome_next"
            const val onboardingLocation = "onboarding_location"
            const val onboardingCategories = "onboarding_categories"
            const val onboardingFinal = "onboarding_final"
            const val onboardingDownloadReport = "onboarding_download_report"
        }

        /**
         * Several values differ from their Kotlin names: home is main, task is
         * targeted_help_task_details, dobroCenterFragment is dobro_center and profileVolunteerBook
         * is volunteer_book. Look these up by value, not by name.
         */
        object Main {
            const val createPost = "create_post"
            const val posts = "posts_click"
            const val myPosts = "my_posts"
            const val notifications = "notifications"
            const val notificationsSettings = "notifications_settings"
            const val about = "about"
            const val aboutDescription = "about_description"
            const val search = "search"
            const val searchEmpty = "searchEmpty"
            const val events = "events"
            const val eventsMap = "events_map"
            const val eventsMapBottomSheet = "events_map_bottom_sheet"
            const val eventsFilter = "events_filter"
            const val eventsSearch = "events_search"
            const val eventsSearchMap = "events_search_map"
            const val marathon = "marathon"
            const val dateChooser = "dateChooser"
            const val event = "event"
            const val eventDetailed = "event_detailed"
            /**
             * The Kotlin names spell favorites, but the event and vacancy values spell favourites,
             * while profileFavorites further down holds favorites.
             */
            const val eventFavorites = "event_favourites"
            const val vacancies = "vacancies"
            const val vacancy = "vacancy"
            const val vacancyFavorites = "vacancy_favourites"

            const val dobroCenterFragment = "dobro_center"

            const val organization = "organization"
            const val organizationsJoined = "organizations_joined"
            const val organizations = "organizations"
            const val allOrganizations = "all_organizations"
            const val organizationsFilter = "organizations_filter"

            const val requests = "requests"
            const val requestsStatusFilter = "requests_status_filter"

            /**
             * vacancy_request is a prefix of every value in this group except
             * vacancyRequestTimeTable, whose value is the camelCase text vacancyRequestTimeTable.
             */
            const val vacancyRequest = "vacancy_request"
            const val vacancyRequestTimeTable = "vacancyRequestTimeTable"
            const val vacancyRequestFailed = "vacancy_request_failed"
            const val vacancyRequestReject = "vacancy_request_reject"
            const val vacancyRequestAccepted = "vacancy_request_accepted"
            const val vacancyRequestEsia = "vacancy_request_exception"
            const val vacancyRequestEsiaException = "vacancy_request_esia_exception"

            /**
             * The first four values start targeted_help_, but addNewTask does not, so a prefix
             * match on targeted_help_ leaves it out.
             */
            const val targetedHelpOrganizations = "targeted_help_organizations"
            const val task = "targeted_help_task_details"
            const val taskReport = "targeted_help_task_report"
            const val tasks = "targeted_help_tasks"
            const val addNewTask = "add_new_task"

            const val knowledgeBase = "knowledge_base"
            const val knowledgeBaseSection = "knowledge_base_section"
            const val knowledgeBaseArticle = "knowledge_base_article"

            /**
             * profile is a prefix of profile_me, profile_edit and the other profile_ values below,
             * so only exact comparison tells the profile screen apart from them.
             */
            const val profileMe = "profile_me"
            const val profile = "profile"
            const val profileEdit = "profile_edit"
            const val profilePasswordEdit = "profile_password_edit"
            const val profilePassportEdit = "profile_passport_edit"
            const val becomeOrganizer = "become_organizer"
            const val profileVolunteerBook = "volunteer_book"
            const val profileQrCode = "volunteer_book_qr_code"
            const val profileFavorites = "favorites"
            const val profileComments = "comments"
            const val profileUnremovable = "profileUnremovable"

            const val resetPassword = "resetPassword"
            const val newPassword = "newPassword"

            const val friends = "friends"
            const val addVacancy = "add_vacancy"

            const val map = "map"
            const val mapConfirmCenter = "map_confirm_center"
            const val selectMarket = "select_market"

            const val home = "main"

            const val donorOnboarding = "donor_onboarding"

            const val appUpdateRequest = "app_update_request"

            const val changeEmail = "change_email"

            /**
             * Written in PascalCase, unlike the rest. As a const val it is a fixed literal and
             * does not follow any rename of a class.
             */
            const val crmSetApplicationHours = "CrmSetApplicationHoursFragment"

            const val internationalAwardSeason6 = "international_award_season_6"
        }
    }
}
