package ru.melrero.registration_social_network

import common.library.android.string.rString
import ru.melrero.R

// Shows a load error unless the registration is for an underage user.
class UnderageErrorHandler(
        private val fragment: SocialNetworkRegistrationFragment,
        private val params: SocialNetworkRegistrationRequestParams
) : (Exception) -> Unit {
    /**
     * The exception is not inspected; every failure shows the same load-failed text.
     */
    override fun invoke(exception: Exception) {
        when {
            // Null here makes the safe call skip showMessage.
            params.isUnderage ->
                null
            else -> fragment.messageDisplay
        }?.showMessage(R.string.error_load_failed.rString)
    }
}
