/*
 * Parcelable arguments for an address picker: a result code, an optional default location and the
 * fields the address requires, by default country, city and house. writeToParcel writes the code,
 * a presence flag, then the location's own encoding, then the field count and each field name.
 * createFromParcel reads them back in that order.
 */
package ru.melrero.domain.navigation

import android.os.Parcel
import android.os.Parcelable
import ru.melrero.domain.common.Location as LocationD

data class PickAddress(
    val observingResultCode: String,
    val defaultLocation: LocationD?,
    val requiredFields: List<Fields> = listOf(Fields.Country, Fields.City, Fields.House)
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(observingResultCode)
        // Flag 0 means no location bytes follow, and the reader checks it before calling
        // LocationD.CREATOR.
        if (defaultLocation == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            defaultLocation.writeToParcel(parcel, flags)
        }
        // The count lets the reader's repeat know how many names to consume; an empty list writes
        // just 0.
        parcel.writeInt(requiredFields.size)
        requiredFields.forEach { field ->
            parcel.writeString(field.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickAddress> = object : Parcelable.Creator<PickAddress> {
            override fun createFromParcel(parcel: Parcel): PickAddress {
                return PickAddress(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else LocationD.CREATOR.createFromParcel(parcel),
                    arrayListOf<Fields>().apply {
                        // Restores fields in written order; an unknown name makes Fields.valueOf
                        // throw IllegalArgumentException.
                        repeat(parcel.readInt()) {
                            add(Fields.valueOf(parcel.readString()!!))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<PickAddress?> {
                return arrayOfNulls(size)
            }
        }
    }
}
