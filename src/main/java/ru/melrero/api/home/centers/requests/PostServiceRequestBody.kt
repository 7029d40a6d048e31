/*
 * Payload for creating a service request. The id properties are sent under the shorter keys
 * "volunteer", "service" and "dobroCenter".
 */
package ru.melrero.api.home.centers.requests

import com.google.gson.annotations.SerializedName

data class PostServiceRequestBody(
	@SerializedName("formData")
	val formData: Map<String, Any>,

	@SerializedName("volunteer")
	val volunteerId: Long,

	@SerializedName("service")
	val serviceId: Long,

	@SerializedName("dobroCenter")
	val dobroCenterId: Long
)
