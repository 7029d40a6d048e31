package ru.melrero

import android.util.TypedValue
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.res.ColorStateListInflaterCompat
import com.google.android.material.R
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The libraries' res as tools/fix_res.py and tools/fix_r.py mend it for aapt 10. */
@RunWith(RobolectricTestRunner::class)
class LibraryResTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Material3_Light)

    @Test
    fun colorStateListsInflateThroughCoreWhichReadsTheLStarAttrApi29Lacks() {
        val res = context.resources
        val tint = ColorStateListInflaterCompat.createFromXml(res, res.getXml(R.color.m3_checkbox_button_tint), context.theme)

        val primary = TypedValue().also { context.theme.resolveAttribute(R.attr.colorPrimary, it, true) }
        val checked = intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked)
        assertEquals(primary.data, tint.getColorForState(checked, 0))
    }

    @Test
    fun material3StylesTakeWhatTheirMacrosName() {
        // Widget.Material3.Button's text appearance is @macro/m3_comp_filled_button_label_text_type, i.e.
        // ?attr/textAppearanceLabelLarge, whose letter spacing differs from the MaterialComponents button's.
        val button = MaterialButton(context)

        assertEquals(0.00714286f, button.letterSpacing, 1e-6f)
    }
}
