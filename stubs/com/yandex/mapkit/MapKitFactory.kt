// Plain stand-in for the Yandex MapKit map renderer, which no registry serves; written from the app's callers.
// No tiles are fetched and nothing is drawn: the map keeps its camera and objects so map screens run.
package com.yandex.mapkit

import android.content.Context

object MapKitFactory {
    private val mapKit = MapKit()

    /** The key would authorise tile requests; with none made, it is not kept. */
    fun setApiKey(apiKey: String) {}

    fun initialize(context: Context) {}

    fun getInstance(): MapKit = mapKit
}

/** MapKit's lifecycle: it runs between onStart and onStop; with nothing to fetch or draw, those change nothing. */
class MapKit internal constructor() {
    fun onStart() {}

    fun onStop() {}
}
