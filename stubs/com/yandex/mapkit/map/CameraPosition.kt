// Plain stand-in for the Yandex MapKit map renderer, which no registry serves; written from the app's callers.
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Point

/** Where the camera looks: its target, zoom, azimuth and tilt in degrees. */
class CameraPosition(val target: Point, val zoom: Float, val azimuth: Float, val tilt: Float)

enum class CameraUpdateReason { GESTURES, APPLICATION }

interface CameraListener {
    fun onCameraPositionChanged(
        map: Map,
        cameraPosition: CameraPosition,
        cameraUpdateReason: CameraUpdateReason,
        finished: Boolean,
    )
}
