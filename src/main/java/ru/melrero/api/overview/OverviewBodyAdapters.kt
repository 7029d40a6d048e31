/*
 * Configures a Gson builder so that the overview API's domain and response types are read and
 * written through dedicated adapters rather than Gson's reflective default. A single extension
 * function chains every registration onto the receiver and returns the same builder, so callers
 * can keep chaining and must apply it before build(). Most types get a plain type adapter. Two
 * identifier types and three entity types go instead through shared library helpers that each
 * receive a restore function reference, pairing the type with an underlying value type or a data
 * class.
 */
package ru.melrero.api.overview

import com.google.gson.GsonBuilder

import common.library.core.PersonName
import common.library.core.PersonNameWithoutToggle
import common.library.serialization.gson.adapter.registerStatefulEntity
import common.library.serialization.gson.adapter.registerWrappedCompatValue

import ru.melrero.api.Country
import ru.melrero.api.global.AddressResponse
import ru.melrero.api.knowledge_base.dto.KnowledgeBaseArticleResponse
import ru.melrero.api.knowledge_base.dto.KnowledgeBaseCategoryResponse
import ru.melrero.api.knowledge_base.dto.KnowledgeBaseSectionResponse
import ru.melrero.domain.Category
import ru.melrero.domain.CheckIn
import ru.melrero.domain.Condition
import ru.melrero.domain.ConditionData
import ru.melrero.domain.CrmEvent
import ru.melrero.domain.CrmVacancyRequest
import ru.melrero.domain.FileId
import ru.melrero.domain.HelpType
import ru.melrero.domain.Image
import ru.melrero.domain.ImageApp
import ru.melrero.domain.MapLocation
import ru.melrero.domain.Organization
import ru.melrero.domain.Requirement
import ru.melrero.domain.RequirementData
import ru.melrero.domain.RequirementPreview
import ru.melrero.domain.RequirementPreviewData
import ru.melrero.domain.ReviewAboutVolunteer
import ru.melrero.domain.Tag
import ru.melrero.domain.TagId
import ru.melrero.domain.Vacancy
import ru.melrero.domain.common.Banner
import ru.melrero.domain.common.Location
import ru.melrero.domain.common.organizer.Organizer
import ru.melrero.domain.common.vacancy.VacancyRequest
import ru.melrero.domain.courses.Course
import ru.melrero.domain.events.Event
import ru.melrero.domain.events.EventMapLocation
import ru.melrero.domain.notifications.Notification
import ru.melrero.domain.notifications.NotificationSetting
import ru.melrero.domain.notifications.NotificationType

/**
 * Returns this builder itself. The order of calls here only matters if a type is registered twice,
 * in which case Gson lets the later registration win. registerTypeAdapter binds each adapter to
 * the exact class given, so subclasses of these types are not covered by it. FileId is paired with
 * String and TagId with Long, and Requirement, RequirementPreview and Condition are each paired
 * with their data class, each with its restore function. A Gson instance created before this call
 * is unaffected.
 */
fun GsonBuilder.registerOverviewAdapters(): GsonBuilder = this
    .registerTypeAdapter(Category::class.java, CategoryAdapter)
    .registerTypeAdapter(HelpType::class.java, HelpTypeAdapter)
    .registerTypeAdapter(AddressResponse::class.java, AddressAdapter)
    .registerTypeAdapter(Tag::class.java, TagAdapter)
    .registerTypeAdapter(Event::class.java, EventAdapter)
    .registerTypeAdapter(Vacancy::class.java, VacancyAdapter)
    .registerTypeAdapter(Organization::class.java, OrganizationAdapter)
    .registerTypeAdapter(Notification::class.java, NotificationAdapter)
    .registerTypeAdapter(NotificationType::class.java, NotificationsTypeAdapter)
    .registerTypeAdapter(NotificationSetting::class.java, NotificationSettingAdapter)
    .registerTypeAdapter(Location::class.java, LocationAdapter)
    .registerTypeAdapter(MapLocation::class.java, MapLocationAdapter)
    .registerTypeAdapter(EventMapLocation::class.java, EventMapLocationAdapter)
    .registerTypeAdapter(Organizer::class.java, OrganizerAdapter)
    .registerTypeAdapter(Course::class.java, CourseAdapter)
    .registerTypeAdapter(VacancyRequest::class.java, VacancyRequestAdapter)
    .registerTypeAdapter(CheckIn::class.java, CheckInAdapter)
    .registerTypeAdapter(PersonName::class.java, PersonNameAdapter)
    .registerTypeAdapter(PersonNameWithoutToggle::class.java, PersonNameWithoutToggleAdapter)
    .registerTypeAdapter(Banner::class.java, BannerAdapter)
    .registerTypeAdapter(Country::class.java, CountryAdapter)
    .registerTypeAdapter(ImageApp::class.java, ImageAppAdapter)
    .registerTypeAdapter(Image::class.java, ImageAdapter)
    .registerTypeAdapter(CrmEvent::class.java, CrmEventAdapter)
    .registerTypeAdapter(CrmVacancyRequest::class.java, CrmVacancyRequestAdapter)
    .registerTypeAdapter(ReviewAboutVolunteer::class.java, ReviewAboutVolunteerAdapter)
    .registerTypeAdapter(KnowledgeBaseCategoryResponse::class.java, KnowledgeBaseElementAdapter)
    .registerTypeAdapter(KnowledgeBaseSectionResponse::class.java, KnowledgeBaseSectionAdapter)
    .registerTypeAdapter(KnowledgeBaseArticleResponse::class.java, KnowledgeBaseArticleAdapter)
    .registerWrappedCompatValue(FileId::class, String::class, FileId::restore)
    .registerWrappedCompatValue(TagId::class, Long::class, TagId::restore)
    .registerStatefulEntity(Requirement::class, RequirementData::class, Requirement::restore)
    .registerStatefulEntity(RequirementPreview::class, RequirementPreviewData::class, RequirementPreview::restore)
    .registerStatefulEntity(Condition::class, ConditionData::class, Condition::restore)
