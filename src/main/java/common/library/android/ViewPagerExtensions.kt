package common.library.android

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import android.view.View
import android.widget.LinearLayout
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

/**
 * Emits the current page first, then each selected page; unregisters the callback when collection
 * stops.
 */
fun ViewPager2.onPageChanged() = callbackFlow<Int> {
	val callback = object : ViewPager2.OnPageChangeCallback() {
		override fun onPageSelected(position: Int) {
			trySend(position)
		}
	}
	registerOnPageChangeCallback(callback)
	trySend(currentItem)
	awaitClose { unregisterOnPageChangeCallback(callback) }
}

/**
 * Подправить ширину табов.
 * В результате исправления: размер вкладок заполнит всю ширину вкладки.
 *
 * @param extraWidths - дополнительная добавка в корректировке ширин отдельных табов
 */
fun TabLayout.adjustTabWidths(extraWidths: List<Pair<Int, Int>> = emptyList()) {
	// Tab views sit in the first child; if it is not a LinearLayout, nothing changes.
	val tabStrip = this.getChildAt(0) as? LinearLayout
	if (tabStrip != null) {
		// Zero before layout, so no free space gets spread then.
		val tabLayoutWidth = width
		val minWidths = mutableListOf<Int>()
		// собрать минимальные ширины заголовков табов
		for (i in 0 until tabStrip.childCount) {
			val tabView = tabStrip.getChildAt(i)
			// UNSPECIFIED gives each tab its natural content width.
			tabView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
			minWidths.add(tabView.measuredWidth)
		}
		// поправить ширины на дополнительную добавку
		for ((index, width) in extraWidths) {
			// Out-of-range indices are ignored; repeated indices add up.
			if (index in minWidths.indices) {
				minWidths[index] += width
			}
		}
		// развезти по табам свободное место
		val leftSpace = tabLayoutWidth - minWidths.sum()
		// When tabs already overflow, they keep their measured widths.
		if (leftSpace > 0) {
			for (i in minWidths.indices) {
				// Integer division drops the remainder: 100 px over 3 tabs gives 33 each, 1 px
				// unused.
				minWidths[i] += leftSpace / minWidths.size
			}
		}
		// определить ширины
		for (i in 0 until tabStrip.childCount) {
			val tabView = tabStrip.getChildAt(i)
			val lp = tabView.layoutParams as LinearLayout.LayoutParams
			lp.width = minWidths[i]
			tabView.layoutParams = lp
		}
	}
}
