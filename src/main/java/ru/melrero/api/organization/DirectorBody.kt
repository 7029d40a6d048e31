/*
 * Gson model of a director: an optional id plus a nested name object whose snake_case keys map
 * onto camelCase properties.
 */
package ru.melrero.api.organization

import com.google.gson.annotations.SerializedName

data class DirectorBody(

	@SerializedName("id")
	val id: Long?,

	@SerializedName("fio")
	val fio: FIO?
) {
	/**
	 * Name parts, each nullable, plus a flag that marks the second name as not available.
	 */
	data class FIO(

		@SerializedName("first_name")
		val firstName: String?,

		@SerializedName("second_name")
		val secondName: String?,

		@SerializedName("last_name")
		val lastName: String?,

		@SerializedName("second_name_not_available")
		val withoutSecondName: Boolean?
	)
}
