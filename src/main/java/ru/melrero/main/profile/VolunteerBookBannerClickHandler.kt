/*
 * When the banner click arrives, takes the URL from the fragment's buildLendingUrl and navigates
 * to the web view destination with it.
 */
package ru.melrero.main.profile

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import ru.melrero.R

@Suppress("Detekt.EmptyFunctionBlock", "Detekt.UnusedPrivateClass")
internal class VolunteerBookBannerClickHandler(
  private val fragment: VolunteerBookFragment,
) : suspend (@ParameterName(name = "result") kotlin.Unit) -> kotlin.Unit {
  /**
   * The Unit argument carries nothing, and each call navigates again.
   */
  override suspend fun invoke(result: kotlin.Unit) {
    val bundle = bundleOf(
      "URL" to fragment.buildLendingUrl().toString()
    )
    // The URL is passed as a String under the "URL" key.
    fragment.findNavController().navigate(R.id.webView, bundle)
  }
}
