package ru.melrero.api.settings

import common.library.android.string.RString
import common.library.android.string.r
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import ru.melrero.api.DaDataApiId
import ru.melrero.api.Server

/**
 * Where the app takes its data from: a real [Server] or the built-in mock api, with the keys that
 * go with it. Only the predefined instances exist; the settings store their id.
 */
class Environment private constructor(
    val identity: EnvironmentId,
    val name: RString,
    val api: Api,
    val daDataApiId: DaDataApiId?,
    val serviceToken: String,
    val featureFlagsToken: String,
    val notificationsClientId: NotificationsClientId?,
    private val loggable: Boolean,
) {
    sealed class Api {
        object Mock : Api()

        data class Real(val server: Server) : Api()
    }

    /** Application id of the push notifications service. */
    data class NotificationsClientId(val key: String)

    fun isLoggable(): Boolean = loggable

    companion object {
        private fun real(id: Int, name: String, server: Server, loggable: Boolean) = Environment(
            identity = EnvironmentId.restore(id),
            name = name.r,
            api = Api.Real(server),
            daDataApiId = null,
            serviceToken = "",
            featureFlagsToken = "",
            notificationsClientId = null,
            loggable = loggable,
        )

        val production = real(1, "Production", Server.Production, loggable = false)
        val test = real(2, "Test", Server.Test, loggable = true)
        val develop = real(3, "Develop", Server.Develop, loggable = true)
        val productionCleartext = real(4, "Production (http)", Server.ProductionCleartext, loggable = true)
        val testCleartext = real(5, "Test (http)", Server.TestCleartext, loggable = true)
        val mock = Environment(
            identity = EnvironmentId.restore(6),
            name = "Mock".r,
            api = Api.Mock,
            daDataApiId = null,
            serviceToken = "",
            featureFlagsToken = "",
            notificationsClientId = null,
            loggable = true,
        )

        /** The environments offered in the switcher: the cleartext servers, or the secure ones. */
        fun getAllPredefined(isCleartext: Boolean): PersistentList<Environment> =
            if (isCleartext) persistentListOf(productionCleartext, testCleartext, mock)
            else persistentListOf(production, test, develop, mock)

        fun findPredefined(identity: EnvironmentId): Environment? =
            (getAllPredefined(isCleartext = false) + getAllPredefined(isCleartext = true))
                .firstOrNull { it.identity == identity }
    }
}
