/*
 * Deserializes an organization by letting Gson bind the JSON to OrganizationBody and then mapping
 * that body into Organization.restore. Nullable collections are replaced with empty ones and text
 * fields fall back to empty strings. Social links and the status string are converted into domain
 * types, and only the first work-time entry is kept.
 */
package ru.melrero.api.organization

import android.net.Uri
import arrow.core.extensions.list.applicative.map
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import common.library.core.collection.orEmptyList
import common.library.core.collection.orEmptySet
import java.lang.reflect.Type
import kotlinx.collections.immutable.toPersistentList
import ru.melrero.domain.Social
import ru.melrero.domain.SocialType
import ru.melrero.domain.VideoFile
import ru.melrero.domain.organization.Organization
import ru.melrero.domain.organization.OrganizationData
import ru.melrero.domain.organization.OrganizationStatusClass

internal object OrganizationAdapter : JsonDeserializer<Organization> {

	override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Organization {
		// A null from the context, as for a JSON null, is rejected here instead of reaching
		// restore.
		val body = context.deserialize<OrganizationBody>(json, object : TypeToken<OrganizationBody>() {}.type)
			?: throw JsonParseException("Required value is null of type '${OrganizationBody::class}'.")

		return with(body) {
			// The arguments are positional, so their order must match the restore signature, and a
			// shift silently swaps values of the same type. The full name falls back to the short
			// description, then to an empty string. Any statusClass other than the three known
			// strings, null included, maps to Undefined.
			Organization.restore(
				id,
				name,
				fullName ?: shortDescription ?: "",
				icon,
				description,
				results,
				categories.orEmptySet(),
				email,
				phone,
				location?.settlement ?: location?.title,
				images.orEmptyList(),
				videos.orEmptyList()
					.map { url: String -> VideoFile.restore(Uri.parse(url), Uri.parse(url)) }
					.toPersistentList(),
				documents.orEmptyList(),
				leader,
				buildList {
					// Only non-null links are added, in the fixed order Vk, Ok, Telegram, Tiktok,
					// Site. For example, a body with only vk and site set gives two entries. The
					// site link is also passed on its own after this list.
					socialMedia.vk?.let { add(Social.restore(SocialType.Vk, it)) }
					socialMedia.ok?.let { add(Social.restore(SocialType.Ok, it)) }
					socialMedia.telegram?.let { add(Social.restore(SocialType.Telegram, it)) }
					socialMedia.tiktok?.let { add(Social.restore(SocialType.Tiktok, it)) }
					socialMedia.site?.let { add(Social.restore(SocialType.Site, it)) }
				}.toPersistentList(),
				socialMedia.site,
				organizer,
				isJoined,
				organizer.isVerified,
				statusTitle ?: "",
				when (statusClass) {
					"rejected" -> OrganizationStatusClass.Rejected
					"created" -> OrganizationStatusClass.Created
					"active" -> OrganizationStatusClass.Active
					else -> OrganizationStatusClass.Undefined
				},
				type,
				location,
				location,
				tags.orEmpty(),
				shortDescription ?: "",
				regulationDocs.orEmptyList(),
				presentationDocs.orEmptyList(),
				egrulDocs.orEmptyList(),
				volunteerActivityDocs.orEmptyList(),
				additionalDocs.orEmptyList(),
				// Only the first work time entry is used
				OrganizationData.WorkTime(
					workTime?.firstOrNull()?.from ?: "",
					workTime?.firstOrNull()?.to ?: "",
					workTime?.firstOrNull()?.days ?: ""
				),
				ogrn ?: "",
				isEditor ?: false,
				rejectComment
			)
		}
	}
}
