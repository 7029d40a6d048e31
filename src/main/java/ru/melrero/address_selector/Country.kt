/*
 * Defines a country value that can be written to a Parcel, where Special carries any string and
 * All uses the fixed value "*". Each subtype has its own CREATOR, so restoring one needs its
 * concrete class. Special writes only its string, while All writes a placeholder int and always
 * restores the singleton.
 */
package ru.melrero.address_selector

import android.os.Parcel
import android.os.Parcelable

sealed class Country(val value: String) : Parcelable {
    data class Special(val special: String) : Country(special) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the string is written, and value is rebuilt from it because Special passes
            // special to the parent.
            dest.writeString(special)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Special> =
                object : Parcelable.Creator<Special> {
                    override fun createFromParcel(parcel: Parcel): Special {
                        // The readString result is asserted non-null, so a parcel with no string
                        // at this position throws.
                        return Special(
                            parcel.readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<Special?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    data object All : Country("*") {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        /**
         * Declared on the object itself with JvmField so that a static CREATOR field exists for
         * Parcelable lookup.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<All> =
            object : Parcelable.Creator<All> {
                override fun createFromParcel(parcel: Parcel): All {
                    // The placeholder int is read back and ignored, and the singleton is returned
                    // so identity is kept.
                    parcel.readInt()
                    return All
                }

                override fun newArray(size: Int): Array<All?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
