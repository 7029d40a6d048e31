/*
 * Sealed location type whose Coordinates variant holds a latitude/longitude pair in degrees and
 * can travel between Android components as a Parcelable. Besides query formatting and treating (0,
 * 0) as absent, it computes great-circle distance with the haversine formula. Equality, hashing
 * and parceling all rely on just the two doubles.
 */
package common.library.core.location

import android.os.Parcel
import android.os.Parcelable

import common.library.core.debug.DebugRepresentation
import common.library.core.debug.formatDebugSingle
import common.library.core.value.core.Value

import java.util.Objects

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

sealed class GeoPoint {
    class Coordinates(
        val latitude: Double,
        val longitude: Double
    ) : GeoPoint(), Value<Coordinates>, Parcelable {
        /**
         * Latitude comes first, separated by a semicolon and written via Double.toString, e.g.
         * (55.75, 37.62) gives "55.75;37.62".
         */
        fun formatToQueryString(): String =
            "$latitude;$longitude"

        /**
         * Only the exact pair (0.0, 0.0) counts as unset; a point with just one zero coordinate is
         * kept.
         */
        fun nullIfEmpty(): Coordinates? =
            if (latitude == 0.0 && longitude == 0.0) {
                null
            } else {
                this
            }

        // Haversine distance in meters
        fun distanceTo(point: Coordinates?): Double {
            // A missing point yields the largest Double instead of throwing, so it sorts after any
            // real distance.
            if (point == null)
                return Double.MAX_VALUE
            val dLat = Math.toRadians((point.latitude - latitude).toDouble())
            val dLon = Math.toRadians((point.longitude - longitude).toDouble())
            val a = (sin(dLat / 2) * sin(dLat / 2) +
                    cos(Math.toRadians(latitude.toDouble())) * cos(Math.toRadians(point.latitude.toDouble())) *
                    sin(dLon / 2) * sin(dLon / 2))
            val c = 2 * atan2(sqrt(a), sqrt(1 - a))
            // 6378137 m is the WGS 84 equatorial radius; e.g. a 1° latitude difference gives c ≈
            // 0.017453, which works out to about 111,319 m.
            return 6378137.0 * c
        }

        override fun equals(other: Any?): Boolean {
            if (other == null) return false
            if (this === other) return true
            if (other !is Coordinates) return false
            return equalTo(other)
        }
        /**
         * Doubles are compared exactly with no tolerance, so points that differ by any rounding
         * amount are unequal.
         */
        override fun equalTo(other: Coordinates?): Boolean {
            if (other == null) return false
            if (this === other) return true
            if (latitude != other.latitude) return false
            if (longitude != other.longitude) return false
            return true
        }
        override fun hashCode(): Int {
            return Objects.hash(latitude, longitude)
        }
        override fun toString(): String =
            formatDebugSingle(
                this,
                DebugRepresentation.Compact,
                "latitude=$latitude, longitude=$longitude"
            )

        //<editor-fold desc="*** Parcelable Serialization ***">
        companion object {
            @JvmField
            @Suppress("UNUSED")
            val CREATOR = object : Parcelable.Creator<Coordinates> {
                // Reads latitude and then longitude, the same order writeToParcel writes them;
                // changing either order would swap the coordinates.
                override fun createFromParcel(parcel: Parcel): Coordinates {
                    return Coordinates(
                        parcel.readDouble(),
                        parcel.readDouble()
                    )
                }
                override fun newArray(size: Int): Array<Coordinates?> {
                    return arrayOfNulls(size)
                }
            }
        }
        override fun describeContents(): Int {
            return 0
        }
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeDouble(latitude)
            dest.writeDouble(longitude)
        }
        //</editor-fold>
    }
}
