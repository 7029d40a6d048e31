/*
 * Gives Gson a TypeToken carrying RegistrationRequestParams as its captured type.
 */
package ru.melrero.registration.parents_or_guardian

import com.google.gson.reflect.TypeToken

import ru.melrero.registration.RegistrationRequestParams

class RegistrationRequestParamsToken: TypeToken<RegistrationRequestParams>()
