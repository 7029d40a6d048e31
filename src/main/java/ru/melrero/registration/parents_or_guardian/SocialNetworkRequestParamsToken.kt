/*
 * Subclasses Gson's TypeToken so the token's captured type is
 * SocialNetworkRegistrationRequestParams, usable where Gson needs a Type.
 */
package ru.melrero.registration.parents_or_guardian

import com.google.gson.reflect.TypeToken

import ru.melrero.registration_social_network.SocialNetworkRegistrationRequestParams

class SocialNetworkRequestParamsToken: TypeToken<SocialNetworkRegistrationRequestParams>()
