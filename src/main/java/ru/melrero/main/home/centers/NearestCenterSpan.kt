/*
 * Builds an ACTION_VIEW intent with a geo URI from the nearest center's settlement coordinates and
 * starts it through the hosting fragment, and styles the span with the app's primary color.
 */
package ru.melrero.main.home.centers

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import common.library.android.getSupportColor

import ru.melrero.R
import ru.melrero.domain.dobro_center.ServiceData

/**
 * Кликабельный текст без подчёркивания.
 * При нажатии открывает приложение с картами по координатам [ServiceData.NearestDobroCenter.settlement].
 */
class NearestCenterSpan internal constructor(
    private val fragment: CentersFragment,
    private val nearestCenter: ServiceData.NearestDobroCenter
) : ClickableSpan() {

    override fun onClick(widget: View) {
        val intent = Intent(Intent.ACTION_VIEW)
        with(nearestCenter) {
            val latitude = settlement?.coordinates?.latitude
            val longitude = settlement?.coordinates?.longitude
            // The coordinates go straight into the URI, so latitude 55.75 and longitude 37.61 give
            // geo:55.75,37.61.
            intent.data = Uri.parse("geo:$latitude,$longitude")
        }
        fragment.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        // requireContext means the span can only be drawn while the fragment is attached;
        // otherwise it throws IllegalStateException.
        ds.color = fragment.requireContext().getSupportColor(R.color.color_primary)
    }
}
