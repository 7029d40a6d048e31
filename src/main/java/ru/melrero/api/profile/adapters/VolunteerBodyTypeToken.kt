/*
 * Keeps the generic VolunteerBody type for VolunteerAdapter's context deserialize call.
 */
package ru.melrero.api.profile.adapters

import com.google.gson.reflect.TypeToken

internal class VolunteerBodyTypeToken : TypeToken<VolunteerBody>()
