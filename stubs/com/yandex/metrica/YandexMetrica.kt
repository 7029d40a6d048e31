// Plain stand-in for AppMetrica (com.yandex.metrica), written from the app's callers. The real library needs
// AppMetrica's servers and refuses the first commit's placeholder API key by throwing; here activation, the user
// profile id and the events reported are kept in memory and nothing is sent.
package com.yandex.metrica

import android.app.Application
import android.content.Context

object YandexMetrica {
    private var config: YandexMetricaConfig? = null
    private var autoTrackedApplication: Application? = null
    private var userProfileID: String? = null
    private val events = mutableListOf<Pair<String, Map<String, Any>?>>()

    @JvmStatic
    fun activate(context: Context, config: YandexMetricaConfig) {
        this.config = config
    }

    @JvmStatic
    fun enableActivityAutoTracking(application: Application) {
        autoTrackedApplication = application
    }

    @JvmStatic
    fun setUserProfileID(userProfileID: String?) {
        this.userProfileID = userProfileID
    }

    @JvmStatic
    fun reportEvent(eventName: String, attributes: Map<String, Any>?) {
        events += eventName to attributes
    }
}
