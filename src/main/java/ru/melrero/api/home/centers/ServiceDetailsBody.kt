/*
 * Gson wire model for service details. Every field is nullable, so missing or null keys arrive as
 * null and ServiceDetailsAdapter supplies the defaults.
 */
package ru.melrero.api.home.centers

import com.google.gson.annotations.SerializedName

internal data class ServiceDetailsBody(
	@SerializedName("canCreateRequest")
	val canCreateRequest: Boolean?,

	@SerializedName("description")
	val description: String?,

	@SerializedName("docs")
	val docs: List<Document>?,

	@SerializedName("id")
	val id: Long?,

	@SerializedName("name")
	val name: String?,

	@SerializedName("status")
	val status: Int?,

	@SerializedName("customForm")
	val customForm: CustomForm?,

	@SerializedName("workShiftExtractService")
	val workShiftExtractService: Boolean?,
) {
	/**
	 * One entry of the "docs" array.
	 */
	data class Document(
		@SerializedName("name")
		val name: String?,

		@SerializedName("size")
		val size: Int?,

		@SerializedName("url")
		val url: String?
	)

	/**
	 * Only the nested form's id is read, and the adapter flattens it into customFormId.
	 */
	data class CustomForm(
		@SerializedName("id")
		val id: Long?
	)
}
