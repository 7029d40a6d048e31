// Plain stand-in for the Yandex MapKit map renderer, which no registry serves; written from the app's callers.
package com.yandex.mapkit.geometry

/** A place on the map in degrees. */
class Point(val latitude: Double, val longitude: Double)

/** A circle on the map: its centre and its radius in metres. */
class Circle(val center: Point, val radius: Float)
