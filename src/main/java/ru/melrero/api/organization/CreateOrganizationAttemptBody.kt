/*
 * Gson binding of the create-organization attempt payload. Every property is nullable because its
 * key may be absent, and the adapter supplies the defaults.
 */
package ru.melrero.api.organization

import com.google.gson.annotations.SerializedName

data class CreateOrganizationAttemptBody(

	@SerializedName("asVolunteer")
	val asVolunteer: Boolean?,

	@SerializedName("asVolunteerEsia")
	val asVolunteerEsia: Boolean?,

	@SerializedName("asVolunteerText")
	val asVolunteerText: String?,

	@SerializedName("asOrganization")
	val asOrganization: Boolean?,

	@SerializedName("asOrganizationInfo")
	val asOrganizationInfo: String?
)
