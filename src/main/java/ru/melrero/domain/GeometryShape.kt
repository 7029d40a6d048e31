/*
 * A sealed hierarchy of shapes, where Point keeps latitude and longitude as unparsed strings.
 */
package ru.melrero.domain

sealed class GeometryShape {
    data class Point(val latitude: String, val longitude: String) : GeometryShape()
}
