/*
 * Models the typed answer to one field of a vacancy application as a closed set of immutable value
 * types, one per kind of content: person name, phone, dates, location, files, passport, lists of
 * education, jobs, contact persons or languages, and plain booleans, strings, integers or chosen
 * options. Each subclass wraps a single value and overrides the three hooks that AbstractValue
 * declares. Equality holds only for the same subclass with an equal wrapped value, the hash is
 * that value's hash, and the text form is its compact debug representation. Location also converts
 * between the shared domain location and the flat VacancyRequestLocation in both directions.
 */
package ru.melrero.domain.vacancy

import android.net.Uri
import com.google.i18n.phonenumbers.Phonenumber
import common.library.core.PersonNameWithoutToggle
import common.library.core.debug.DebugRepresentation
import common.library.core.debug.formatDebugSingle
import common.library.core.location.GeoPoint
import common.library.core.value.core.AbstractValue
import java.time.ZonedDateTime
import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.Education
import ru.melrero.domain.EducationLevel
import ru.melrero.domain.File
import ru.melrero.domain.Job
import ru.melrero.domain.Passport
import ru.melrero.domain.TypeOfEmployment
import ru.melrero.domain.profile.Language
import ru.melrero.domain.profile.Organization

/**
 * Содержимое поля заявки на вакансию
 */
public sealed class VacancyRequestFieldContent : AbstractValue<VacancyRequestFieldContent>() {

    /**
     * Equality delegates to PersonNameWithoutToggle's own equals, so a Name never equals a
     * SimpleString holding the same text, because the subclass is checked first.
     */
    public class Name(public val personName: PersonNameWithoutToggle) :
        VacancyRequestFieldContent() {
        override fun internalEquals(other: VacancyRequestFieldContent): Boolean =
            other is Name && personName == other.personName

        override fun internalHashCode(): Int = personName.hashCode()

        override fun internalToString(): String =
            personName.formatDebugSingle(DebugRepresentation.Compact)
    }

    /**
     * Compares parsed libphonenumber PhoneNumber objects, so two values match when their parsed
     * fields match, not when the strings a user typed match.
     */
    public class Phone(public val phone: Phonenumber.PhoneNumber) : VacancyRequestFieldContent() {
        override fun internalEquals(other: VacancyRequestFieldContent): Boolean =
            other is Phone && phone == other.phone

        override fun internalHashCode(): Int = phone.hashCode()

        override fun internalToString(): String =
            phone.formatDebugSingle(DebugRepresentation.Compact)
    }

    /**
     * ZonedDateTime equality includes the zone, so the same instant stored with two different
     * zones gives two unequal Birthday values.
     */
    public class Birthday(public val date: ZonedDateTime) : VacancyRequestFieldContent() {
        override fun internalEquals(other: VacancyRequestFieldContent): Boolean =
            other is Birthday && date == other.date

        override fun internalHashCode(): Int = date.hashCode()

        override fun internalToString(): String =
            date.formatDebugSingle(DebugRepresentation.Compact)
    }

    /**
     * Nested types use fully qualified names because this class shadows
     * ru.melrero.domain.common.Location. The secondary constructor keeps only 13 characters of the
     * settlement code. With settlementCode "7700000000000" and no parsable region, the region
     * becomes 77.
     */
    public class Location(public val location: VacancyRequestLocation) :
        VacancyRequestFieldContent() {

        // Region falls back to the first two digits of the settlement code;
        // zero coordinates are treated as missing.
        public constructor(location: ru.melrero.domain.common.Location) : this(
            VacancyRequestLocation(
                location.countryISO,
                location.country,
                location.rawTitle,
                location.region?.toIntOrNull()
                    ?: location.settlementCode?.take(2)?.toIntOrNull(),
                location.settlement ?: location.title,
                location.settlementCode?.take(13),
                location.street,
                location.house,
                location.coordinates.longitude.takeIf { it != 0.0 },
                location.coordinates.latitude.takeIf { it != 0.0 },
                location.shortName,
            )
        )

        /**
         * Rebuilds the domain location from the flat copy, but the result is not an exact inverse
         * of the secondary constructor. The stored title came from rawTitle, so both title and
         * rawTitle take it here, and a null becomes an empty title. A missing x or y turns back
         * into 0.0, which the secondary constructor again reads as missing; x maps to longitude
         * and y to latitude. The region goes back as text, so a leading zero is lost: an original
         * "05" was stored as 5 and returns as "5".
         */
        public fun getInnerLocation(): ru.melrero.domain.common.Location =
            ru.melrero.domain.common.Location(
                title = location.title ?: "",
                rawTitle = location.title,
                settlement = location.settlement,
                settlementCode = location.settlementCode,
                coordinates = GeoPoint.Coordinates(
                    latitude = location.y ?: .0,
                    longitude = location.x ?: .0
                ),
                countryISO = location.country,
                country = location.countryName,
                region = location.region?.toString(),
                street = location.street,
                house = location.house,
                shortName = location.shortName,
            )

        /**
         * Works because VacancyRequestLocation is a data class, so all eleven of its properties
         * take part in the comparison and in the hash.
         */
        override fun internalEquals(other: VacancyRequestFieldContent): Boolean =
            other is Location && location == other.location

        override fun internalHashCode(): Int = location.hashCode()

        override fun internalToString(): String =
            location.formatDebugSingle(DebugRepresentation.Compact)

        /**
         * Flat snapshot of a location in which settlement is the only non-null property; the
         * secondary constructor fills it from the settlement or, failing that, from the title. x
         * holds longitude and y holds latitude, and null marks absent coordinates.
         */
        public data class VacancyRequestLocation(
            val country: String?,
            val countryName: String?,
            val title: String?,
            val region: Int?,
            val settlement: String,
            val settlementCode: String?,
            val street: String?,
            val house: String?,
            val x: Double?,
            val y: Double?,
            val shortName: String?
        )
    }

    /**
     * Wraps a File in the image role; an Image and another subclass holding the same File are
     * never equal, because internalEquals checks the subclass first.
     */
    public class Image(public val image: File) : VacancyRequestFieldContent() {
        override fun internalEquals(other: VacancyRequestFieldContent): Boolean =
            other is Image && image == other.image

        override fun internalHashCode(): Int = image.hashCode()

        override fun internalToString(): String =
            image.formatDebugSingle(DebugRepresentation.Compact)
    }

    /**
     * Unlike Birthday, the date may be null, which stands for an empty answer. Two Date(null)
     * values are equal, the hash is 0 through Kotlin's nullable hashCode, and the text form is an
     * empty string.
     */
    public class Date(public val date: ZonedDateTime?) : VacancyRequestFieldContent() {
        override fun internalEquals(other: VacancyRequestFieldContent): Boolean =
            other is Date && date == other.date

        override fun internalHashCode(): Int = date.hashCode()

        override fun internalToString(): String =
            date?.formatDebugSingle(DebugRepresentation.Compact) ?: ""
    }

    /**
     * Equality and the hash follow Passport's own implementations.
     */
    public class PassportContent(public val passport: Passport) : VacancyRequestFieldContent() {
        override fun internalEquals(other: VacancyRequestFieldContent): Boolean =
            other is PassportContent && passport == other.passport

        override fun internalHashCode(): Int = passport.hashCode()

        override fun internalToString(): String =
            passport.formatDebugSingle(DebugRepresentation.Compact)
    }

    /**
     * Holds the whole list of education entries as one answer; PersistentList equality compares
     * elements pairwise in order, so a reordered list counts as a different answer.
     */
    public class EducationContent(public val educations: PersistentList<Education>) :
        VacancyRequestFieldContent() {
        override fun internalEquals(other: VacancyRequestFieldContent): Boolean =
            other is EducationContent && educations == other.educations

        override fun internalHashCode(): Int = educations.hashCode()

        override fun internalToString(): String =
            educations.formatDebugSingle(DebugRepresentation.Compact)
    }

    /**
     * Holds a single EducationLevel, unlike EducationContent, which holds a list of entries.
     */
    public class EducationLevelContent(public val educationLevel: EducationLevel) :
        VacancyRequestFieldContent() {
        override fun internalEquals(other: VacancyRequestFieldContent): Boolean =
            other is EducationLevelContent && educationLevel == other.educationLevel

        override fun internalHashCode(): Int = educationLevel.hashCode()

        override fun internalToString(): String =
            educationLevel.formatDebugSingle(DebugRepresentation.Compact)
    }

    /**
     * Built like EducationContent but with Job entries; an empty list is an allowed value and
     * equals any other empty JobContent.
     */
    public class JobContent(public val jobs: PersistentList<Job>) :
        VacancyRequestFieldContent() {
        override fun internalEquals(other: VacancyRequestFieldContent): Boolean =
            other is JobContent && jobs == other.jobs

        override fun internalHashCode(): Int = jobs.hashCode()

        override fun internalToString(): String =
            jobs.formatDebugSingle(DebugRepresentation.Compact)
    }

    /**
     * Stores the link as an Android Uri; both equality and the debug text come from the Uri
     * itself.
     */
    public class Social(public val path: Uri) : VacancyRequestFieldContent() {
        override fun internalEquals(other: VacancyRequestFieldContent): Boolean =
            other is Social && path == other.path

        override fun internalHashCode(): Int = path.hashCode()

        override fun internalToString(): String =
            path.formatDebugSingle(DebugRepresentation.Compact)
    }

    /**
     * The selected options as strings. Because list equality is ordered, ["a", "b"] and ["b", "a"]
     * are unequal, and duplicate entries are kept.
     */
    public class Choices(public val value: PersistentList<String>) : VacancyRequestFieldContent() {
        override fun internalEquals(other: VacancyRequestFieldContent): Boolean =
            other is Choices && value == other.value

        override fun internalHashCode(): Int = value.hashCode()

        override fun internalToString(): String =
            value.formatDebugSingle(DebugRepresentation.Compact)
    }

    /**
     * Boolean.hashCode yields 1231 for true and 1237 for false, so the two possible values always
     * hash differently.
     */
    public class SimpleBoolean(public val value: Boolean) : VacancyRequestFieldContent() {
        override fun internalEquals(other: VacancyRequestFieldContent): Boolean =
            other is SimpleBoolean && value == other.value

        override fun internalHashCode(): Int = value.hashCode()

        override fun internalToString(): String =
            value.formatDebugSingle(DebugRepresentation.Compact)
    }

    /**
     * An empty string is a distinct value here, not an absent answer.
     */
    public class SimpleString(public val value: String) : VacancyRequestFieldContent() {
        override fun internalEquals(other: VacancyRequestFieldContent): Boolean =
            other is SimpleString && value == other.value

        override fun internalHashCode(): Int = value.hashCode()

        override fun internalToString(): String =
            value.formatDebugSingle(DebugRepresentation.Compact)
    }

    /**
     * For an Int the hash is the value itself, so SimpleInteger(42) hashes to 42.
     */
    public class SimpleInteger(public val value: Int) : VacancyRequestFieldContent() {
        override fun internalEquals(other: VacancyRequestFieldContent): Boolean =
            other is SimpleInteger && value == other.value

        override fun internalHashCode(): Int = value.hashCode()

        override fun internalToString(): String =
            value.formatDebugSingle(DebugRepresentation.Compact)
    }

    /**
     * Fully qualified because this class shadows ru.melrero.domain.ContactPerson. Equality depends
     * on the order of the list.
     */
    public class ContactPerson(
        public val contactPerson: PersistentList<ru.melrero.domain.ContactPerson>
    ) : VacancyRequestFieldContent() {
        /**
         * The comparison runs on the nested domain ContactPerson elements, not on this wrapper
         * class of the same name.
         */
        override fun internalEquals(other: VacancyRequestFieldContent): Boolean =
            other is ContactPerson && contactPerson == other.contactPerson

        override fun internalHashCode(): Int = contactPerson.hashCode()

        override fun internalToString(): String =
            contactPerson.formatDebugSingle(DebugRepresentation.Compact)
    }

    /**
     * Equality, hash and debug text all delegate to Organization.
     */
    public class VolunteerOrganization(public val organization: Organization) :
        VacancyRequestFieldContent() {
        override fun internalEquals(other: VacancyRequestFieldContent): Boolean =
            other is VolunteerOrganization && organization == other.organization

        override fun internalHashCode(): Int = organization.hashCode()

        override fun internalToString(): String =
            organization.formatDebugSingle(DebugRepresentation.Compact)
    }

    /**
     * Equality, hash and debug text all delegate to TypeOfEmployment.
     */
    public class Employment(public val typeOfEmployment: TypeOfEmployment) :
        VacancyRequestFieldContent() {
        override fun internalEquals(other: VacancyRequestFieldContent): Boolean =
            other is Employment && typeOfEmployment == other.typeOfEmployment

        override fun internalHashCode(): Int = typeOfEmployment.hashCode()

        override fun internalToString(): String =
            typeOfEmployment.formatDebugSingle(DebugRepresentation.Compact)
    }

    /**
     * A list of Language entries, compared in order like the other list-valued contents.
     */
    public class Languages(public val languages: PersistentList<Language>) :
        VacancyRequestFieldContent() {
        override fun internalEquals(other: VacancyRequestFieldContent): Boolean =
            other is Languages && languages == other.languages

        override fun internalHashCode(): Int = languages.hashCode()

        override fun internalToString(): String =
            languages.formatDebugSingle(DebugRepresentation.Compact)
    }
}
