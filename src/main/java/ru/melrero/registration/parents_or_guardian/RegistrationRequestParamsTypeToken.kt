/*
 * Subclasses Gson's TypeToken so the RegistrationRequestParams type is available at runtime for
 * Gson.
 */
package ru.melrero.registration.parents_or_guardian

import com.google.gson.reflect.TypeToken
import ru.melrero.registration.RegistrationRequestParams

class RegistrationRequestParamsTypeToken : TypeToken<RegistrationRequestParams>()
