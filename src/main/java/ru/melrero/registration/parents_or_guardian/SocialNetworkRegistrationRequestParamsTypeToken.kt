/*
 * Subclasses Gson's TypeToken so the SocialNetworkRegistrationRequestParams type is available at
 * runtime for Gson serialization and deserialization.
 */
package ru.melrero.registration.parents_or_guardian

import com.google.gson.reflect.TypeToken
import ru.melrero.registration_social_network.SocialNetworkRegistrationRequestParams

class SocialNetworkRegistrationRequestParamsTypeToken :
    TypeToken<SocialNetworkRegistrationRequestParams>()
