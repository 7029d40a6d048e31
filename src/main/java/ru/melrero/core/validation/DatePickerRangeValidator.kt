/*
 * A Material date picker constraint that allows only the days strictly between two dates, and can
 * be parcelled so the picker can restore it.
 */
package ru.melrero.core.validation

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

class DatePickerRangeValidator(
    private val startAt: LocalDate,
    private val endAt: LocalDate
) : CalendarConstraints.DateValidator {

    /**
     * The millis are read as a UTC date and both bounds are excluded, so with startAt on day 1 and
     * endAt on day 5 only days 2 to 4 pass.
     */
    override fun isValid(value: Long): Boolean {
        val instant = Instant.ofEpochMilli(value)
        val date = instant.atOffset(ZoneOffset.UTC).toLocalDate()

        return date.isAfter(startAt) && date.isBefore(endAt)
    }

    override fun describeContents(): Int = 0

    /**
     * The fields are written in this order, and Creator reads them back in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(startAt)
        dest.writeSerializable(endAt)
    }

    class Creator : Parcelable.Creator<DatePickerRangeValidator> {
        override fun createFromParcel(parcel: Parcel): DatePickerRangeValidator =
            DatePickerRangeValidator(
                startAt = parcel.readSerializable() as LocalDate,
                endAt = parcel.readSerializable() as LocalDate
            )

        override fun newArray(size: Int): Array<DatePickerRangeValidator?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DatePickerRangeValidator> = Creator()
    }
}
