/*
 * Registers one shared Bundler with the Kodein container, backed by a Gson-based
 * SerializationBundler that knows how to write and read the app's domain types. The Gson builder
 * is configured in one chain. It starts with adapters for general library types: collections,
 * URIs, UUIDs, phone numbers, emails, options, eithers, colours, ranges, java.time values and
 * person names. It then adds the screen request adapters, and finally pairs each domain wrapper or
 * entity type with its underlying primitive or Data class and a restore function. Code that needs
 * a Bundler asks Kodein for it and receives this configured instance.
 */
package ru.melrero.core.data

import common.library.android.intent.bundler.Bundler
import common.library.android.intent.bundler.SerializationBundler
import common.library.core.PersonName
import common.library.core.color.Color
import common.library.core.email.Email
import common.library.core.personId.PersonId
import common.library.serialization.gson.GsonSerializationProvider
import common.library.serialization.gson.adapter.gsonWithCyrillicAdapter
import common.library.serialization.gson.adapter.gsonAsHexAdapter
import common.library.serialization.gson.adapter.registerClosedRangeAsArray
import common.library.serialization.gson.adapter.registerEither
import common.library.serialization.gson.adapter.registerOptionAsArray
import common.library.serialization.gson.adapter.registerUri
import common.library.serialization.gson.adapter.registerUUID
import common.library.serialization.gson.adapter.registerOrderedPersistentSet
import common.library.serialization.gson.adapter.registerPersistentList
import common.library.serialization.gson.adapter.registerPhoneNumberE164WithoutDefaultRegion
import common.library.serialization.gson.adapter.gsonAdapter
import common.library.serialization.gson.adapter.LocalDateAdapter
import common.library.serialization.gson.adapter.LocalDateTimeAdapter
import common.library.serialization.gson.adapter.LocalTimeAdapter
import common.library.serialization.gson.adapter.ZonedDateTimeAdapter
import common.library.serialization.gson.adapter.registerWrappedCompatValue
import common.library.serialization.gson.adapter.registerStatefulEntity

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZonedDateTime

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

import ru.melrero.api.account.AccountInfo
import ru.melrero.api.account.AccountInfoData
import ru.melrero.api.global.registerStatefulValue
import ru.melrero.categories_selector.registerCategoriesSelectorRequestAdapter
import ru.melrero.domain.AccessToken
import ru.melrero.domain.CategoryId
import ru.melrero.domain.CheckIn
import ru.melrero.domain.CheckInData
import ru.melrero.domain.Condition
import ru.melrero.domain.ConditionData
import ru.melrero.domain.ConditionId
import ru.melrero.domain.CrmEvent
import ru.melrero.domain.CrmEventData
import ru.melrero.domain.CrmVacancyRequest
import ru.melrero.domain.CrmVacancyRequestData
import ru.melrero.domain.Education
import ru.melrero.domain.EducationData
import ru.melrero.domain.EducationId
import ru.melrero.domain.EducationLevel
import ru.melrero.domain.EducationLevelData
import ru.melrero.domain.EducationLevelId
import ru.melrero.domain.ExpirationTime
import ru.melrero.domain.FiasId
import ru.melrero.domain.File
import ru.melrero.domain.FileData
import ru.melrero.domain.FileId
import ru.melrero.domain.HelpType
import ru.melrero.domain.HelpTypeData
import ru.melrero.domain.HelpTypeId
import ru.melrero.domain.Job
import ru.melrero.domain.JobData
import ru.melrero.domain.Language
import ru.melrero.domain.LanguageData
import ru.melrero.domain.LanguageId
import ru.melrero.domain.LanguageLevel
import ru.melrero.domain.LanguageLevelData
import ru.melrero.domain.LanguageLevelId
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.OrganizationType
import ru.melrero.domain.OrganizationTypeData
import ru.melrero.domain.OrganizerTypeId
import ru.melrero.domain.Passport
import ru.melrero.domain.PassportData
import ru.melrero.domain.RefreshToken
import ru.melrero.domain.Requirement
import ru.melrero.domain.RequirementData
import ru.melrero.domain.RequirementId
import ru.melrero.domain.RequirementPreview
import ru.melrero.domain.RequirementPreviewData
import ru.melrero.domain.RequirementPreviewId
import ru.melrero.domain.Social
import ru.melrero.domain.SocialData
import ru.melrero.domain.Tag
import ru.melrero.domain.TagData
import ru.melrero.domain.TagId
import ru.melrero.domain.TypeOfEmployment
import ru.melrero.domain.TypeOfEmploymentData
import ru.melrero.domain.TypeOfEmploymentId
import ru.melrero.domain.UserId
import ru.melrero.domain.VacancyId
import ru.melrero.domain.VideoFile
import ru.melrero.domain.VideoFileData
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.common.vacancy.VacancyRequestId
import ru.melrero.domain.courses.Course
import ru.melrero.domain.courses.CourseData
import ru.melrero.domain.courses.CourseId
import ru.melrero.domain.dobro_center.CenterService
import ru.melrero.domain.dobro_center.ServiceData
import ru.melrero.domain.events.EventId
import ru.melrero.domain.map.MapItem
import ru.melrero.domain.map.MapItemData
import ru.melrero.domain.nav_params.CrmSetHoursMultipleNavigation
import ru.melrero.domain.nav_params.CrmSetHoursNavigationData
import ru.melrero.domain.nav_params.CrmSetHoursSingleNavigation
import ru.melrero.domain.nav_params.CrmSetUnsetHoursParams
import ru.melrero.domain.nav_params.CrmSetUnsetHoursParamsData
import ru.melrero.domain.navigation.Service
import ru.melrero.domain.navigation.ServiceData as NavigationServiceData
import ru.melrero.domain.organization.Organization as DomainOrganization
import ru.melrero.domain.organization.OrganizationData as DomainOrganizationData
import ru.melrero.domain.profile.Language as ProfileLanguage
import ru.melrero.domain.profile.LanguageData as ProfileLanguageData
import ru.melrero.domain.profile.Organization
import ru.melrero.domain.profile.OrganizationData
import ru.melrero.domain.profile.posts.post.PostId
import ru.melrero.domain.profile.posts.postType.PostRecycleType
import ru.melrero.domain.profile.posts.postType.PostRecycleTypeData
import ru.melrero.domain.profile.posts.postType.PostType
import ru.melrero.domain.profile.posts.postType.PostTypeData
import ru.melrero.domain.profile.posts.postType.PostTypeId
import ru.melrero.domain.targeted_help.Organization as TargetedHelpOrganization
import ru.melrero.domain.targeted_help.OrganizationData as TargetedHelpOrganizationData
import ru.melrero.domain.targeted_help.OrganizationId as TargetedHelpOrganizationId
import ru.melrero.domain.targeted_help.Task
import ru.melrero.domain.targeted_help.TaskData
import ru.melrero.domain.targeted_help.TaskId
import ru.melrero.domain.targeted_help.User
import ru.melrero.domain.targeted_help.UserData
import ru.melrero.domain.vacancy.TimeSetting
import ru.melrero.domain.vacancy.TimeSettingData
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.domain.vacancy.VacancyData
import ru.melrero.domain.vacancy.VacancyFunctionality
import ru.melrero.domain.vacancy.VacancyFunctionalityData
import ru.melrero.domain.vacancy.VacancyFunctionalityId
import ru.melrero.domain.vacancy.VacancyRequestFieldId
import ru.melrero.domain.vacancy.VacancyTask
import ru.melrero.domain.vacancy.VacancyTaskData
import ru.melrero.domain.vacancy.VacancyTaskId
import ru.melrero.main.events.registerEventsRequestAdapter
import ru.melrero.main.home.courses.registerSelectCourseRequest
import ru.melrero.main.vacancies.registerVacanciesRequestAdapter
import ru.melrero.media_viewer.registerMediaViewerRequestAdapter

/**
 * Adds the Bundler binding to the container being built, so it must be called inside the Kodein
 * builder block. Kodein rejects a second binding of the same type unless overriding is allowed, so
 * this extension should be applied only once per container. Any type that should round-trip
 * through the Bundler in a custom form needs a registration line in the chain below. Unregistered
 * types are left to Gson's default handling.
 */
fun Kodein.MainBuilder.bindAppParamsBundler() {

    // The singleton scope builds the SerializationBundler and its Gson configuration on the first
    // retrieval, then hands that same instance to every later caller. The long registration chain
    // therefore runs only once per container.
    bind<Bundler>() with singleton {
        // The first argument is the configured Gson provider. The second is the string
        // "ru.melrero", which matches the package prefix of the app's own types; its meaning is
        // decided inside SerializationBundler.
        SerializationBundler(
            GsonSerializationProvider.build {
                // `it` is the Gson builder, and each register call returns it, so the chain keeps
                // extending one configuration. Plain registerTypeAdapter binds an adapter to one
                // exact class. That is why Color.Argb and Color.Rgb are registered separately, and
                // why all four java.time types each get their ISO-8601 adapter. In
                // registerWrappedCompatValue, the second class is the underlying primitive and the
                // function rebuilds the wrapper from it. Most ids use Long, CourseId uses Int, and
                // FileId, PersonId, FiasId, VacancyRequestFieldId and the token types use String.
                // PersonId is rebuilt through its constructor rather than a companion restore.
                // registerStatefulEntity and registerStatefulValue pair a type with its Data class
                // and restore function. Several same-named classes from different packages, such
                // as the three Organization types and the two Language and ServiceData types,
                // appear under import aliases, and each gets its own line.
                it
                    .registerPersistentList()
                    .registerOrderedPersistentSet()
                    .registerUri()
                    .registerUUID()
                    .registerPhoneNumberE164WithoutDefaultRegion()
                    .registerTypeAdapter(
                        Email::class.java,
                        Email.gsonWithCyrillicAdapter(Email.CaseSensitivity.None)
                    )
                    .registerOptionAsArray()
                    .registerEither()
                    .registerTypeAdapter(Color.Argb::class.java, Color.Argb.gsonAsHexAdapter())
                    .registerTypeAdapter(Color.Rgb::class.java, Color.Rgb.gsonAsHexAdapter())
                    .registerClosedRangeAsArray()
                    .registerTypeAdapter(LocalTime::class.java, LocalTimeAdapter.iso8601)
                    .registerTypeAdapter(LocalDate::class.java, LocalDateAdapter.iso8601)
                    .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeAdapter.iso8601)
                    .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeAdapter.iso8601)
                    .registerTypeAdapter(PersonName::class.java, PersonName.gsonAdapter())
                    .registerCategoriesSelectorRequestAdapter()
                    .registerSelectCourseRequest()
                    .registerEventsRequestAdapter()
                    .registerVacanciesRequestAdapter()
                    .registerMediaViewerRequestAdapter()

                    // register compat values
                    .registerWrappedCompatValue(UserId::class, Long::class, UserId.Companion::restore)
                    .registerWrappedCompatValue(TaskId::class, Long::class, TaskId.Companion::restore)
                    .registerWrappedCompatValue(OrganizationId::class, Long::class, OrganizationId.Companion::restore)
                    .registerWrappedCompatValue(TargetedHelpOrganizationId::class, Long::class, TargetedHelpOrganizationId.Companion::restore)
                    .registerWrappedCompatValue(VacancyId::class, Long::class, VacancyId.Companion::restore)
                    .registerWrappedCompatValue(EventId::class, Long::class, EventId.Companion::restore)
                    .registerWrappedCompatValue(OrganizerId::class, Long::class, OrganizerId.Companion::restore)
                    .registerWrappedCompatValue(CategoryId::class, Long::class, CategoryId.Companion::restore)
                    .registerWrappedCompatValue(HelpTypeId::class, Long::class, HelpTypeId.Companion::restore)
                    .registerWrappedCompatValue(LanguageId::class, Long::class, LanguageId.Companion::restore)
                    .registerWrappedCompatValue(CourseId::class, Int::class, CourseId.Companion::restore)
                    .registerWrappedCompatValue(EducationId::class, Long::class, EducationId.Companion::restore)
                    .registerWrappedCompatValue(EducationLevelId::class, Long::class, EducationLevelId.Companion::restore)
                    .registerWrappedCompatValue(TagId::class, Long::class, TagId.Companion::restore)
                    .registerWrappedCompatValue(TypeOfEmploymentId::class, Long::class, TypeOfEmploymentId.Companion::restore)
                    .registerWrappedCompatValue(LanguageLevelId::class, Long::class, LanguageLevelId.Companion::restore)
                    .registerWrappedCompatValue(OrganizerTypeId::class, Long::class, OrganizerTypeId.Companion::restore)
                    .registerWrappedCompatValue(FileId::class, String::class, FileId.Companion::restore)
                    .registerWrappedCompatValue(PersonId::class, String::class) { value: String -> PersonId(value) }
                    .registerWrappedCompatValue(ConditionId::class, Long::class, ConditionId.Companion::restore)
                    .registerWrappedCompatValue(RequirementId::class, Long::class, RequirementId.Companion::restore)
                    .registerWrappedCompatValue(
                        RequirementPreviewId::class,
                        Long::class,
                        RequirementPreviewId.Companion::restore
                    )
                    .registerWrappedCompatValue(VacancyTaskId::class, Long::class, VacancyTaskId.Companion::restore)
                    .registerWrappedCompatValue(
                        VacancyRequestFieldId::class,
                        String::class,
                        VacancyRequestFieldId.Companion::restore
                    )
                    .registerWrappedCompatValue(FiasId::class, String::class, FiasId.Companion::restore)
                    .registerWrappedCompatValue(
                        VacancyFunctionalityId::class,
                        Long::class,
                        VacancyFunctionalityId.Companion::restore
                    )
                    .registerWrappedCompatValue(VacancyRequestId::class, Long::class, VacancyRequestId.Companion::restore)
                    .registerWrappedCompatValue(PostId::class, Long::class, PostId.Companion::restore)
                    .registerWrappedCompatValue(PostTypeId::class, Long::class, PostTypeId.Companion::restore)

                    // register stateful entities wrapped as value
                    .registerStatefulEntity(HelpType::class, HelpTypeData::class, HelpType.Companion::restore)
                    .registerStatefulEntity(Language::class, LanguageData::class, Language.Companion::restore)
                    .registerStatefulEntity(
                        ProfileLanguage::class,
                        ProfileLanguageData::class,
                        ProfileLanguage.Companion::restore
                    )
                    .registerStatefulEntity(Course::class, CourseData::class, Course.Companion::restore)
                    .registerStatefulEntity(
                        OrganizationType::class,
                        OrganizationTypeData::class,
                        OrganizationType.Companion::restore
                    )
                    .registerStatefulEntity(LanguageLevel::class, LanguageLevelData::class, LanguageLevel.Companion::restore)
                    .registerStatefulEntity(EducationLevel::class, EducationLevelData::class, EducationLevel.Companion::restore)
                    .registerStatefulEntity(
                        TypeOfEmployment::class,
                        TypeOfEmploymentData::class,
                        TypeOfEmployment.Companion::restore
                    )
                    .registerStatefulEntity(Social::class, SocialData::class, Social.Companion::restore)
                    .registerStatefulEntity(CrmEvent::class, CrmEventData::class, CrmEvent.Companion::restore)
                    .registerStatefulEntity(File::class, FileData::class, File.Companion::restore)
                    .registerStatefulEntity(
                        VacancyFunctionality::class,
                        VacancyFunctionalityData::class,
                        VacancyFunctionality.Companion::restore
                    )
                    .registerStatefulEntity(PostType::class, PostTypeData::class, PostType.Companion::restore)
                    .registerStatefulEntity(
                        PostRecycleType::class,
                        PostRecycleTypeData::class,
                        PostRecycleType.Companion::restore
                    )

                    // register stateful values
                    .registerStatefulValue(Organization::class, OrganizationData::class, Organization.Companion::restore)
                    .registerStatefulValue(VideoFile::class, VideoFileData::class, VideoFile.Companion::restore)
                    .registerStatefulValue(Passport::class, PassportData::class, Passport.Companion::restore)
                    .registerStatefulValue(Education::class, EducationData::class, Education.Companion::restore)
                    .registerStatefulValue(
                        CrmVacancyRequest::class,
                        CrmVacancyRequestData::class,
                        CrmVacancyRequest.Companion::restore
                    )
                    .registerStatefulValue(Job::class, JobData::class, Job.Companion::restore)
                    .registerStatefulValue(TimeSetting::class, TimeSettingData::class, TimeSetting.Companion::restore)
                    .registerStatefulValue(CenterService::class, ServiceData::class, CenterService.Companion::restore)
                    .registerStatefulValue(MapItem::class, MapItemData::class, MapItem.Companion::restore)
                    .registerStatefulValue(CheckIn::class, CheckInData::class, CheckIn.Companion::restore)

                    // register stateful entities
                    .registerStatefulEntity(Task::class, TaskData::class, Task.Companion::restore)
                    .registerStatefulEntity(User::class, UserData::class, User.Companion::restore)
                    .registerStatefulEntity(
                        TargetedHelpOrganization::class,
                        TargetedHelpOrganizationData::class,
                        TargetedHelpOrganization.Companion::restore
                    )
                    .registerStatefulEntity(
                        DomainOrganization::class,
                        DomainOrganizationData::class,
                        DomainOrganization.Companion::restore
                    )

                    .registerWrappedCompatValue(AccessToken::class, String::class, AccessToken.Companion::restore)
                    .registerWrappedCompatValue(RefreshToken::class, String::class, RefreshToken.Companion::restore)
                    .registerWrappedCompatValue(ExpirationTime::class, Long::class, ExpirationTime.Companion::restore)

                    .registerStatefulEntity(Tag::class, TagData::class, Tag.Companion::restore)
                    .registerStatefulEntity(Requirement::class, RequirementData::class, Requirement.Companion::restore)
                    .registerStatefulEntity(
                        RequirementPreview::class,
                        RequirementPreviewData::class,
                        RequirementPreview.Companion::restore
                    )
                    .registerStatefulEntity(Condition::class, ConditionData::class, Condition.Companion::restore)
                    .registerStatefulEntity(VacancyTask::class, VacancyTaskData::class, VacancyTask.Companion::restore)
                    .registerStatefulEntity(AccountInfo::class, AccountInfoData::class, AccountInfo.Companion::restore)
                    .registerStatefulEntity(Vacancy::class, VacancyData::class, Vacancy.Companion::restore)

                    .registerStatefulValue(
                        CrmSetHoursSingleNavigation::class,
                        CrmSetHoursNavigationData.SingleData::class,
                        CrmSetHoursSingleNavigation.Companion::restore
                    )
                    .registerStatefulValue(
                        CrmSetHoursMultipleNavigation::class,
                        CrmSetHoursNavigationData.MultipleData::class,
                        CrmSetHoursMultipleNavigation.Companion::restore
                    )
                    .registerStatefulValue(
                        CrmSetUnsetHoursParams::class,
                        CrmSetUnsetHoursParamsData::class,
                        CrmSetUnsetHoursParams.Companion::restore
                    )
                    .registerStatefulValue(Service::class, NavigationServiceData::class, Service.Companion::restore)
            },
            "ru.melrero"
        )
    }
}
