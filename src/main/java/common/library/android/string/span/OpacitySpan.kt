/*
 * Character span that replaces the paint colour's alpha with one taken from a Percent. It can be
 * parcelled: the Percent's value is written as a single float and read back by the Parcel
 * constructor.
 */
package common.library.android.string.span

import android.os.Parcel
import android.text.ParcelableSpan
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

import androidx.core.graphics.ColorUtils

import common.library.core.percent.Percent
import common.library.core.percent.percent

class OpacitySpan(private val _alpha: Percent): CharacterStyle(), UpdateAppearance, ParcelableSpan {
	
	companion object {
		private const val typeId = 65315566
	}
	// Hidden ParcelableSpan API, implemented without being visible in the SDK stubs
	override fun getSpanTypeIdInternal(): Int = getSpanTypeId()
	
	/**
	 * Reads the one float that writeToParcel writes, so both sides must stay in the same order and
	 * format.
	 */
	constructor(src: Parcel): this(src.readFloat().percent)
	
	override fun describeContents() = 0
	override fun getSpanTypeId() = typeId
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeFloat(_alpha.value.toFloat())
	}
	
	override fun writeToParcelInternal(dest: Parcel, flags: Int) {
		writeToParcel(dest, flags)
	}
	
	override fun updateDrawState(textPaint: TextPaint) {
		// This replaces rather than scales the colour's alpha: a fraction of 0.5 gives 127.5,
		// truncated to 127.
		textPaint.color = ColorUtils.setAlphaComponent(textPaint.color, (_alpha.fraction * 255.0).toInt())
	}
}
