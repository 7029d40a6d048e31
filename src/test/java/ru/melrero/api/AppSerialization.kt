package ru.melrero.api

import common.library.serialization.core.SerializationProvider
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RuntimeEnvironment
import ru.melrero.api.di.ApiSerializationProviderTag
import ru.melrero.api.di.realMainApiModule

/** The Gson set-up the main api module binds, for reading server answers as the app does. */
fun appSerialization(): SerializationProvider = Kodein {
    import(
        realMainApiModule(
            authorizationProvider = { error("no calls are made") },
            serverProvider = { Server.Test },
            loggerProvider = { error("no calls are made") },
            userAgent = "test",
            serviceToken = "",
            isDebugBuild = false,
            applicationContext = RuntimeEnvironment.getApplication(),
        )
    )
}.direct.instance(tag = ApiSerializationProviderTag)
