/*
 * Wire shape of an experience record, read by ExperienceAdapter. The JSON keys rows and totalHours
 * land in activityReports and completedHours, and category may be null.
 */
package ru.melrero.api.profile

import com.google.gson.annotations.SerializedName
import ru.melrero.domain.profile.ActivityReport

internal data class ExperienceBody(
  @SerializedName("category")
  val category: ru.melrero.domain.Category?,
  
  @SerializedName("rows")
  val activityReports: List<ActivityReport>,
  
  @SerializedName("totalHours")
  val completedHours: Float,
  
  @SerializedName("verifiedHours")
  val verifiedHours: Float,
)
