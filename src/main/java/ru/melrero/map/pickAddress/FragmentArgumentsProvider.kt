/*
 * Supplies the wrapped fragment's arguments Bundle on every call and throws IllegalStateException
 * when they are null.
 */
package ru.melrero.map.pickAddress

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
        ?: error("Fragment $fragment has null arguments")
}
