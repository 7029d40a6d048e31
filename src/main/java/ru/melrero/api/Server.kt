/*
 * Each enum entry is a backend environment that fixes the scheme and hosts for building request
 * URIs.
 */
package ru.melrero.api

import android.net.Uri
import common.library.core.UriScheme

/**
 * Because entries are singletons, reassigning a var field changes every URI built from that entry
 * afterwards.
 */
enum class Server(
    var scheme: UriScheme,
    var mainHost: String,
    var mainPath: String,
    val targetedHelpHost: String,
    val targetedHelpPath: String,
    val featureFlagHost: String = "flags.test.example"
) {
    Production(UriScheme.https, "prod.example", "", "help.prod.example", "mobile/"),
    Test(UriScheme.https, "test.example", "", "help.test.example", "mobile/"),
    Develop(UriScheme.https, "dev.test.example", "", "help.test.example", "mobile/"),
    ProductionCleartext(UriScheme.http, "prod.example", "", "help.prod.example", "mobile/"),
    TestCleartext(UriScheme.http, "staging.example", "", "help.test.example", "mobile/");

    /**
     * Each read returns a new builder, so appended paths never leak between callers.
     */
    val serviceLinkBuilder: Uri.Builder
        get() = Uri.Builder()
            .scheme(scheme.unwrap())
            .authority(mainHost)

    fun buildSocialNetworkAuthorizationUri(socialNetworkPath: String): Uri =
        Uri.Builder()
            .scheme(scheme.unwrap())
            .authority(mainHost)
            .appendPath("connect")
            .appendPath(socialNetworkPath)
            .appendPath("mobileapp")
            .build()
}
