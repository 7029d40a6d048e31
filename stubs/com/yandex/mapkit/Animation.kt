// Plain stand-in for the Yandex MapKit map renderer, which no registry serves; written from the app's callers.
package com.yandex.mapkit

/** How a camera move runs: its curve and its duration in seconds. */
class Animation(val type: Type, val duration: Float) {
    enum class Type { SMOOTH, LINEAR }
}
