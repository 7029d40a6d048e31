/*
 * Configures a Gson builder with the shared set of JSON converters for request and response
 * bodies, using one extension function that chains every registration onto the same builder. It
 * covers coordinates, Base64 strings, java.time values, email, colours, phone number masks,
 * optional and changed fields, many wrapped identifier and token types, and several file and error
 * types. Because every call mutates and returns the same GsonBuilder, the caller receives the
 * configured builder back and still has to build the Gson instance itself.
 */
package ru.melrero.api.global

import com.google.gson.GsonBuilder

import common.library.core.Base64String
import common.library.core.color.Color
import common.library.core.email.Email
import common.library.core.location.GeoPoint
import common.library.core.personId.PersonId
import common.library.serialization.gson.adapter.gsonAdapter
import common.library.serialization.gson.adapter.gsonAsHexAdapter
import common.library.serialization.gson.adapter.gsonAsArrayAdapter
import common.library.serialization.gson.adapter.LocalDateAdapter
import common.library.serialization.gson.adapter.LocalDateTimeAdapter
import common.library.serialization.gson.adapter.registerWrappedCompatValue
import common.library.serialization.gson.adapter.ZonedDateTimeAdapter

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime

import ru.melrero.api.phone_number.registerPhoneNumberMaskWithoutDefaultRegion
import ru.melrero.domain.AccessToken
import ru.melrero.domain.CategoryId
import ru.melrero.domain.ConditionId
import ru.melrero.domain.EducationId
import ru.melrero.domain.EducationLevelId
import ru.melrero.domain.ExpirationTime
import ru.melrero.domain.FiasId
import ru.melrero.domain.FileId
import ru.melrero.domain.FileUpload
import ru.melrero.domain.HelpTypeId
import ru.melrero.domain.LanguageId
import ru.melrero.domain.LanguageLevelId
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.OrganizerTypeId
import ru.melrero.domain.RefreshToken
import ru.melrero.domain.RequirementId
import ru.melrero.domain.RequirementPreviewId
import ru.melrero.domain.TagId
import ru.melrero.domain.TypeOfEmploymentId
import ru.melrero.domain.UserId
import ru.melrero.domain.VacancyId
import ru.melrero.domain.VideoFile
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.common.vacancy.VacancyRequestId
import ru.melrero.domain.error.HintError
import ru.melrero.domain.events.EventId
import ru.melrero.domain.profile.posts.post.PostId
import ru.melrero.domain.profile.posts.postType.PostTypeId
import ru.melrero.domain.targeted_help.File
import ru.melrero.domain.targeted_help.TargetedHelpFileId
import ru.melrero.domain.targeted_help.TaskId
import ru.melrero.domain.vacancy.VacancyRequestFieldId
import ru.melrero.domain.vacancy.VacancyTaskId
import ru.melrero.domain.File as DomainFile
import ru.melrero.domain.vacancy.RequirementId as VacancyRequirementId

/**
 * Each chained call returns the same builder, so the expression's value is the receiver itself
 * with all registrations applied, ready for further configuration or create(). The three java.time
 * adapters come in ISO 8601 variants, and email is registered with CaseSensitivity.None. Each
 * wrapped value registration pairs a domain type with a raw Long or String and with a function
 * that turns the raw value into the domain type: a restore reference, a lambda, or, for PersonId,
 * its constructor. Gson gives a later registerTypeAdapter for the same type precedence over an
 * earlier one, so reordering this chain can change which converter applies.
 */
fun GsonBuilder.registerGlobalAdapters() =
    this
        .registerTypeAdapter(GeoPoint.Coordinates::class.java, GeoPoint.Coordinates.gsonAsArrayAdapter())
        .registerTypeAdapter(Base64String::class.java, Base64String.gsonAdapter())
        .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeAdapter.iso8601)
        .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeAdapter.iso8601)
        .registerTypeAdapter(LocalDate::class.java, LocalDateAdapter.iso8601)
        .registerTypeAdapter(LocalDate::class.java, LocalDateAdapter.dottedDateFormat)
        .registerTypeAdapter(
            Email::class.java,
            Email.gsonAdapter(Email.CaseSensitivity.None),
        )
        .registerTypeAdapter(Color.Argb::class.java, Color.Argb.gsonAsHexAdapter())
        .registerTypeAdapter(Color.Rgb::class.java, Color.Rgb.gsonAsHexAdapter())
        .registerPhoneNumberMaskWithoutDefaultRegion()
        .registerOptionalField()
        .registerFieldChange()
        .registerWrappedCompatValue(CategoryId::class, Long::class, CategoryId::restore)
        .registerWrappedCompatValue(OrganizerTypeId::class, Long::class, OrganizerTypeId::restore)
        .registerWrappedCompatValue(HelpTypeId::class, Long::class, HelpTypeId::restore)
        .registerWrappedCompatValue(TaskId::class, Long::class, TaskId::restore)
        .registerWrappedCompatValue(FileId::class, String::class, FileId::restore)
        .registerWrappedCompatValue(TargetedHelpFileId::class, Long::class, TargetedHelpFileId::restore)
        .registerWrappedCompatValue(OrganizationId::class, Long::class, OrganizationId::restore)
        .registerWrappedCompatValue(OrganizerId::class, Long::class, OrganizerId::restore)
        .registerWrappedCompatValue(VacancyId::class, Long::class, VacancyId::restore)
        .registerWrappedCompatValue(EventId::class, Long::class, EventId::restore)
        .registerWrappedCompatValue(EducationId::class, Long::class, EducationId::restore)
        .registerWrappedCompatValue(LanguageId::class, Long::class, LanguageId::restore)
        .registerWrappedCompatValue(EducationLevelId::class, Long::class, EducationLevelId::restore)
        .registerWrappedCompatValue(LanguageLevelId::class, Long::class, LanguageLevelId::restore)
        .registerWrappedCompatValue(TypeOfEmploymentId::class, Long::class, TypeOfEmploymentId::restore)
        .registerWrappedCompatValue(PostId::class, Long::class, PostId::restore)
        .registerWrappedCompatValue(PostTypeId::class, Long::class, PostTypeId::restore)
        .registerWrappedCompatValue(PersonId::class, String::class, ::PersonId)
        .registerWrappedCompatValue(AccessToken::class, String::class) { AccessToken.restore(it) }
        .registerWrappedCompatValue(RefreshToken::class, String::class) { RefreshToken.restore(it) }
        .registerWrappedCompatValue(UserId::class, Long::class, UserId::restore)
        .registerWrappedCompatValue(RefreshToken::class, String::class, RefreshToken::restore)
        .registerWrappedCompatValue(ExpirationTime::class, Long::class, ExpirationTime::restore)
        .registerWrappedCompatValue(VacancyId::class, Long::class, VacancyId::restore)
        .registerWrappedCompatValue(ConditionId::class, Long::class, ConditionId::restore)
        .registerWrappedCompatValue(TagId::class, Long::class, TagId::restore)
        .registerWrappedCompatValue(RequirementId::class, Long::class, RequirementId::restore)
        .registerWrappedCompatValue(RequirementPreviewId::class, Long::class, RequirementPreviewId::restore)
        .registerWrappedCompatValue(VacancyTaskId::class, Long::class, VacancyTaskId::restore)
        .registerWrappedCompatValue(VacancyRequirementId::class, String::class, VacancyRequirementId::restore)
        .registerWrappedCompatValue(RequirementPreviewId::class, Long::class, RequirementPreviewId::restore)
        .registerWrappedCompatValue(VacancyRequestFieldId::class, String::class, VacancyRequestFieldId::restore)
        .registerWrappedCompatValue(FiasId::class, String::class, FiasId::restore)
        .registerWrappedCompatValue(VacancyRequestId::class, Long::class, VacancyRequestId::restore)
        .registerTypeAdapter(File::class.java, TargetedHelpFileAdapter)
        .registerTypeAdapter(HintError::class.java, HintErrorAdapter)
        .registerTypeAdapter(DomainFile::class.java, FileAdapter)
        .registerTypeAdapter(FileUpload::class.java, FileUploadAdapter)
        .registerTypeAdapter(VideoFile::class.java, VideoFileAdapter)
