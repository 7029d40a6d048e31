/*
 * Subclassing TypeToken records SocialNetworkRegistrationRequest as a Type that Gson can read at
 * runtime.
 */
package ru.melrero.registration_social_network

import com.google.gson.reflect.TypeToken

private class RegistrationRequestBundleType : TypeToken<SocialNetworkRegistrationRequest>()
