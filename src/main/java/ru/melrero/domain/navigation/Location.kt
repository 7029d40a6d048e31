/*
 * Hand-written Parcelable for an optional latitude and longitude pair. Each coordinate is written
 * as an int flag, 0 for null and 1 otherwise, followed by the float only when present.
 * createFromParcel reads the same sequence, so both methods must change together.
 */
package ru.melrero.domain.navigation

import android.os.Parcel
import android.os.Parcelable

data class Location(
    val latitude: Float?,
    val longitude: Float?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null latitude writes only the flag, e.g. (null, 2.5f) becomes 0, 1, 2.5.
        if (latitude == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeFloat(latitude)
        }
        if (longitude == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeFloat(longitude)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Location> = object : Parcelable.Creator<Location> {
            override fun createFromParcel(parcel: Parcel): Location {
                // Arguments are evaluated left to right, so latitude's flag and value are read
                // before longitude's.
                return Location(
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<Location?> {
                return arrayOfNulls(size)
            }
        }
    }
}
