package ru.melrero

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.melrero.databinding.LayoutItemTagBinding

@RunWith(RobolectricTestRunner::class)
class BuildPipelineTest {

    @Test
    fun bindingInflatesFromLinkedLayout() {
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light,
        )
        val binding = LayoutItemTagBinding.inflate(LayoutInflater.from(context))
        binding.root.text = "tag"
        assertEquals("tag", binding.root.text.toString())
    }
}
