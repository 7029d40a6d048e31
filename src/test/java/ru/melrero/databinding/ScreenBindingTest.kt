/*
 * Inflates the generated view bindings under a Material Components theme and checks that they find
 * their views. One test looks at the home screen's included blocks; the other loads every Binding
 * class from the directory holding FragmentHomeBinding's class file, calls its static inflate, and
 * collects each failure as a line.
 */
package ru.melrero.databinding

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScreenBindingTest {

    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light,
        )
    )

    @Test
    fun homeScreenInflatesWithItsIncludedBlocks() {
        val binding = FragmentHomeBinding.inflate(inflater)

        // The search field sits inside its TextInputLayout, and each block is its own included layout.
        assertSame(binding.search, binding.searchContainer.editText)
        assertSame(binding.services.listServices, binding.root.findViewById(ru.melrero.R.id.list_services))
    }

    @Test
    fun everyCompiledBindingFindsItsViewsInItsLayout() {
        // File accepts only a file: URI, so this needs the binding classes unpacked in a
        // directory, not inside a jar.
        val dir = File(javaClass.getResource("FragmentHomeBinding.class")!!.toURI()).parentFile
        // The login screen's layout holds its navigation host, which inflates only in its activity (StartTest).
        val failures = dir.list()!!.filter { it.endsWith("Binding.class") && it != "ActivityLoginBinding.class" }.mapNotNull { name ->
            val binding = Class.forName("ru.melrero.databinding." + name.removeSuffix(".class"))
            // Method.invoke wraps what inflate throws in an InvocationTargetException, so its
            // cause holds the real error.
            runCatching { binding.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) }
                .exceptionOrNull()?.let { "${binding.simpleName}: ${it.cause ?: it}" }
        }
        assertEquals(emptyList<String>(), failures)
    }
}
