/*
 * Collects the Gson deserialization setup for profile-related JSON in one extension on
 * GsonBuilder, pairing each domain class with the adapter that turns its response body into that
 * class. Gson looks up an adapter by the declared type of each requested value or field, so nested
 * objects such as a user's education or a post's type are built by their own registered adapter.
 * Two different Language classes are registered. The one in the profile package goes to
 * LanguageAdapter. The one in the base domain package, written fully qualified to tell the two
 * apart, goes to ProfileLanguageAdapter.
 */
package ru.melrero.api.profile

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer

import ru.melrero.api.comments.AwaitingReviewVacancy
import ru.melrero.api.comments.PostedVacancyReview
import ru.melrero.api.profile.adapters.FriendRequestAdapter
import ru.melrero.api.profile.adapters.FriendsIncomeAdapter
import ru.melrero.api.profile.adapters.PostAdapter
import ru.melrero.api.profile.adapters.PostRecycleTypeAdapter
import ru.melrero.api.profile.adapters.PostTypeAdapter
import ru.melrero.api.profile.adapters.VolunteerAdapter
import ru.melrero.domain.ContactPerson
import ru.melrero.domain.Education
import ru.melrero.domain.EducationLevel
import ru.melrero.domain.Job
import ru.melrero.domain.LanguageLevel
import ru.melrero.domain.Passport
import ru.melrero.domain.TypeOfEmployment
import ru.melrero.domain.friends.FriendRequest
import ru.melrero.domain.friends.IncomingFriendRequest
import ru.melrero.domain.profile.ActivityReport
import ru.melrero.domain.profile.Experience
import ru.melrero.domain.profile.Language
import ru.melrero.domain.profile.Organization
import ru.melrero.domain.profile.Organizer
import ru.melrero.domain.profile.RecommendedFriend
import ru.melrero.domain.profile.User
import ru.melrero.domain.profile.VolunteerBook
import ru.melrero.domain.profile.achievements.certificate.Certificate
import ru.melrero.domain.profile.achievements.eduCertificate.EduCertificate
import ru.melrero.domain.profile.achievements.trophy.Trophy
import ru.melrero.domain.profile.achievements.trophy.TrophyGroup
import ru.melrero.domain.profile.posts.post.Post
import ru.melrero.domain.profile.posts.postType.PostRecycleType
import ru.melrero.domain.profile.posts.postType.PostType
import ru.melrero.domain.search.volunteer.Volunteer

/**
 * Every registerTypeAdapter call returns the same builder, so the chain yields that builder and
 * callers can keep configuring it before create(). Adapters take effect only in Gson instances
 * created after this call. Each one applies to exactly the listed class, not to its subclasses.
 * For Trophy, the inline deserializer checks for a top-level "trophy" key and forwards the
 * unchanged json, type and context to the chosen adapter, so both adapters see the whole object.
 * asJsonObject throws IllegalStateException when the element is not a JSON object, such as an
 * array or a primitive.
 */
internal fun GsonBuilder.registerProfileAdapters() =
    registerTypeAdapter(User::class.java, UserAdapter)
        .registerTypeAdapter(RecommendedFriend::class.java, RecommendedFriendAdapter)
        .registerTypeAdapter(ActivityReport::class.java, ActivityReportAdapter)
        .registerTypeAdapter(Experience::class.java, ExperienceAdapter)
        .registerTypeAdapter(VolunteerBook::class.java, VolunteerBookAdapter)
        .registerTypeAdapter(Language::class.java, LanguageAdapter)
        .registerTypeAdapter(ru.melrero.domain.Language::class.java, ProfileLanguageAdapter)
        .registerTypeAdapter(Education::class.java, EducationAdapter)
        .registerTypeAdapter(EducationLevel::class.java, EducationLevelAdapter)
        .registerTypeAdapter(TypeOfEmployment::class.java, TypeOfEmploymentAdapter)
        .registerTypeAdapter(Job::class.java, JobAdapter)
        .registerTypeAdapter(Organization::class.java, OrganizationAdapter)
        .registerTypeAdapter(Passport::class.java, PassportAdapter)
        .registerTypeAdapter(LanguageLevel::class.java, LanguageLevelAdapter)
        .registerTypeAdapter(Organizer::class.java, OrganizerAdapter)
        .registerTypeAdapter(ContactPerson::class.java, ContactAdapter)
        .registerTypeAdapter(AwaitingReviewVacancy::class.java, AwaitingRateVacanciesAdapter)
        .registerTypeAdapter(PostedVacancyReview::class.java, PostedVacancyReviewsAdapter)
        // A volunteer's trophy comes wrapped under "trophy", an organizer's bare: one registration
        // for the class hands each form to its adapter.
        .registerTypeAdapter(Trophy::class.java, JsonDeserializer<Trophy> { json, type, context ->
            (if (json.asJsonObject.has("trophy")) TrophyAdapter else TrophyOrganizerAdapter).deserialize(json, type, context)
        })
        .registerTypeAdapter(Certificate::class.java, CertificateAdapter)
        .registerTypeAdapter(EduCertificate::class.java, EduCertificateAdapter)
        .registerTypeAdapter(TrophyGroup::class.java, TrophyGroupAdapter)
        .registerTypeAdapter(FriendRequest::class.java, FriendRequestAdapter)
        .registerTypeAdapter(Volunteer::class.java, VolunteerAdapter)
        .registerTypeAdapter(IncomingFriendRequest::class.java, FriendsIncomeAdapter)
        .registerTypeAdapter(Post::class.java, PostAdapter)
        .registerTypeAdapter(PostType::class.java, PostTypeAdapter)
        .registerTypeAdapter(PostRecycleType::class.java, PostRecycleTypeAdapter)
