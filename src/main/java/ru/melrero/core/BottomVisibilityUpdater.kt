/*
 * Shows the activity's bottom scaffold content unless the fragment is a NavigateBackHandler whose
 * current destination is one of the four listed ones.
 */
package ru.melrero.core

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import common.library.android.widget.isVisible

import ru.melrero.R

internal class BottomVisibilityUpdater(private val activity: ScaffoldActivity) {

  fun update(fragment: Fragment) {
    val handlesBackNavigation = fragment is NavigateBackHandler

    // Short-circuits, so findNavController runs only for handler fragments, and a null current
    // destination counts as not listed.
    val setGone =
        handlesBackNavigation &&
            fragment.findNavController().currentDestination?.id in
            listOf(
                R.id.create_post,
                R.id.SimpleWebViewFragment,
                R.id.image_picker,
                R.id.donorOnboardingFragment,
            )

    activity.scaffoldBinding.commonScaffoldBottomContent.isVisible = !setGone
  }
}
