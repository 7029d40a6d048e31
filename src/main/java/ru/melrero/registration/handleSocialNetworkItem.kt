/*
 * Handles a tap on an item in the registration screen's social-network grid. A network item first
 * logs a click event. For VK it then runs VK ID sign-in, and the register button is swapped for a
 * progress bar until the callback answers. Any other network opens a web view at the server's
 * authorization URI for that network, but only when the API is real. The expand item shows the
 * full network list in two columns.
 */
package ru.melrero.registration

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager

import com.vk.id.AccessToken
import com.vk.id.VKID
import com.vk.id.VKIDAuthFail
import com.vk.id.auth.VKIDAuthCallback
import com.vk.id.auth.VKIDAuthParams

import common.library.android.widget.gone
import common.library.android.widget.visible

import ru.melrero.R
import ru.melrero.api.settings.Environment
import ru.melrero.authorization.SocialNetworksAdapter.Item
import ru.melrero.authorization.authorizationVKCompleted

internal fun RegistrationFragment.handleSocialNetworkItem(item: Item) {
  when (item) {
    is Item.SocialNetwork -> {
      // The path is embedded in the event name, so path "vkontakte" yields
      // "registration__vkontakte_click".
      metricManager.sendSimpleEvent("registration__${item.path}_click")
      firebaseAnalyticManager.sendSimpleEvent("registration__${item.path}_click")

      if (item.path == "vkontakte") {
        binding.registrationPerform.gone()
        binding.progress.visible()

        VKID.instance.authorize(this, object : VKIDAuthCallback {
          override fun onAuth(accessToken: AccessToken) {
            binding.progress.gone()
            authorizationVKCompleted(requireContext(), api, accessToken, messageDisplay, errorHandler)
          }

          override fun onFail(fail: VKIDAuthFail) {
            // Brings back the register button that was hidden before authorize was called.
            binding.registrationPerform.visible()
            binding.progress.gone()
          }
        }, VKIDAuthParams {
          scopes = setOf("email")
        })
      } else {
        // Any API kind other than Real falls through to an empty branch, so the tap only logs the
        // event.
        when (val api = settings.environment.getOrDefault().api) {
          is Environment.Api.Real -> {
            findNavController().navigate(
              R.id.authorizationWebView, bundleOf(
                "URL" to api.server.buildSocialNetworkAuthorizationUri(item.path).toString(),
                "title" to "Регистрация"
              )
            )
          }
          else -> {}
        }
      }
    }
    is Item.ExpandButton -> {
      socialNetworksAdapter.setItems(socialNetworkList)
      (binding.registrationSocialNetworkContainer.layoutManager as GridLayoutManager).spanCount = 2
    }
  }
}
