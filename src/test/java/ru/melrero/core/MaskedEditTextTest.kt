/*
 * Checks MaskedEditText built from layout attributes: typed text is fitted to the mask without
 * denied characters, and deleting a mask character carries back to the digit before it.
 */
package ru.melrero.core

import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.melrero.R

@RunWith(RobolectricTestRunner::class)
class MaskedEditTextTest {

    private fun field(mask: String, deniedChars: String? = null): MaskedEditText {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.mask, mask)
            .apply { deniedChars?.let { addAttribute(R.attr.denied_chars, it) } }
            .build()
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light,
        )
        return MaskedEditText(context, attrs)
    }

    @Test
    fun typedTextIsLaidOutByTheMaskAndCutAtItsLength() {
        val snils = field("###-###-### ##", deniedChars = "abc")

        // Of these 14 characters "a" is denied and dropped; the mask has 11 # places, so of the 13
        // digits the last two, 2 and 3, are cut.
        snils.setText("12a34567890123")

        assertEquals("123-456-789 01", snils.text.toString())
    }

    @Test
    fun deletingAMaskCharacterTakesTheTypedOneBeforeIt() {
        val code = field("###-###")
        code.setText("123456")

        // "123-456" without its dash
        code.text!!.delete(3, 4)

        // Deleting the dash at index 3 also takes the 3; the digits 12456 are laid out again as
        // 124-56.
        assertEquals("124-56", code.text.toString())
    }
}
