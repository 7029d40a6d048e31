/*
 * Turns typed request parameters into the strings sent on the wire, choosing a conversion by the
 * exact declared type passed in. serialize compares targetType with a fixed set of domain classes.
 * It casts target to the matching class and reduces it to a comparable value, then renders that
 * value with toString. A type that is not listed yields null, and so does an OnlineStatus of All,
 * because its query value is null.
 */
package ru.melrero.api.global

import common.library.core.email.Email
import common.library.core.email.formatDefault
import common.library.serialization.core.ComponentSerializer
import common.library.serialization.core.Serializer

import java.lang.reflect.Type

import ru.melrero.api.GrantType
import ru.melrero.domain.CategoryId
import ru.melrero.domain.FiasId
import ru.melrero.domain.OnlineStatus
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.OrganizerTypeId
import ru.melrero.domain.UserId
import ru.melrero.domain.VacancyId
import ru.melrero.domain.VerificationStatus
import ru.melrero.domain.common.Location
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.events.EventId
import ru.melrero.domain.profile.posts.post.PostId
import ru.melrero.domain.profile.posts.postType.PostTypeId
import ru.melrero.domain.targeted_help.TaskId
import ru.melrero.domain.targeted_help.OrganizationId as TargetedHelpOrganizationId

object GlobalParameterAdapter : ComponentSerializer {
    override fun serialize(serializer: Serializer, targetType: Type, target: Any?): String? {
        // Each branch casts with a non-nullable as, so a listed type must come with a non-null
        // target of that type or the cast throws. Matching is by equality with the Class object,
        // so a subclass or a parameterized Type matches no branch.
        val value: Comparable<*>? = when (targetType) {
            Email::class.java -> (target as Email).formatDefault()
            GrantType::class.java -> (target as GrantType).toQueryParam()
            // These three ids are unwrapped and converted to Long, so the wire form is the plain
            // decimal number.
            EventId::class.java -> (target as EventId).unwrap().toLong().toString()
            OrganizationId::class.java -> (target as OrganizationId).unwrap().toLong().toString()
            OrganizerId::class.java -> (target as OrganizerId).unwrap().toLong().toString()
            TaskId::class.java -> (target as TaskId).unwrap()
            TargetedHelpOrganizationId::class.java -> (target as TargetedHelpOrganizationId).unwrap()
            VacancyId::class.java -> (target as VacancyId).unwrap()
            UserId::class.java -> (target as UserId).unwrap()
            CategoryId::class.java -> (target as CategoryId).unwrap()
            OrganizerTypeId::class.java -> (target as OrganizerTypeId).unwrap()
            OnlineStatus::class.java -> (target as OnlineStatus).toQueryParam()
            VerificationStatus::class.java -> (target as VerificationStatus).toQueryParam()
            FiasId::class.java -> (target as FiasId).unwrap()
            // "latitude;longitude", as the other location parameters go.
            Location::class.java -> (target as Location).coordinates.formatToQueryString()
            PostId::class.java -> (target as PostId).unwrap()
            PostTypeId::class.java -> (target as PostTypeId).unwrap()
            else -> null
        }
        // Converting only here lets branches return strings, Ints or other comparables alike, and
        // a null result from any branch passes through as null.
        return value?.toString()
    }
}
