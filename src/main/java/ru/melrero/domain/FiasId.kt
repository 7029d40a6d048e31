/*
 * Wraps a string identifier in a data class that can also travel through Android Parcels.
 * writeToParcel stores only the string, and the Creator reads it back with readString, so each
 * written value restores an equal FiasId.
 */
package ru.melrero.domain

import android.os.Parcel
import android.os.Parcelable

import common.library.core.value.wrapped.WrappedCompatValue

data class FiasId(
    val fias: String
) : WrappedCompatValue<String, FiasId>(fias), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fias)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FiasId> = Creator()

        fun restore(value: String): FiasId {
            return FiasId(value)
        }
    }

    class Creator : Parcelable.Creator<FiasId> {
        override fun createFromParcel(parcel: Parcel): FiasId {
            // The non-null assertion throws if the parcel yields null at this position.
            return FiasId(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FiasId?> {
            return arrayOfNulls(size)
        }
    }
}
