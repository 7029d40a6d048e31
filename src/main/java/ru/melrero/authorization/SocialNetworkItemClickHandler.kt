/*
 * Handles taps in the social networks list, but only while the screen is in the input state. A
 * network tap sends the same click event to both analytics managers. VK then runs VK ID sign-in in
 * place and passes the token to authorizationVKCompleted. Any other network navigates to the
 * authorization web view destination with the server's URL for that network. The expand tap swaps
 * in the expanded list and sets the grid to two columns.
 */
package ru.melrero.authorization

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

internal class SocialNetworkItemClickHandler(
	private val fragment: AuthorizationFragment
) {
	suspend operator fun invoke(
		item: SocialNetworksAdapter.Item
	) {
		if (fragment.state.value !is AuthorizationState.Input) {
			return
		}

		when (item) {
			is SocialNetworksAdapter.Item.SocialNetwork -> {
				fragment.firebaseAnalyticManager.sendSimpleEvent("authorization_social_${item.path}_click")
				fragment.metricManager.sendSimpleEvent("authorization_social_${item.path}_click")

				if (item.path == "vkontakte") {
					// The button stays hidden while the VK flow runs, and only onFail shows it
					// again.
					fragment.binding.authorizationPerform.gone()

					VKID.instance.authorize(
						fragment,
						object : VKIDAuthCallback {
							override fun onAuth(accessToken: AccessToken) {
								fragment.binding.fullScreenProgress.visible()

								authorizationVKCompleted(
									fragment.requireContext(),
									fragment.api,
									accessToken,
									fragment.messageDisplay,
									fragment.errorHandler
								)
							}

							override fun onFail(fail: VKIDAuthFail) {
								fragment.binding.authorizationPerform.visible()
							}
						},
						VKIDAuthParams {
							scopes = setOf("email")
						}
					)

				} else {
					// Only a real API environment builds the URL. With any other environment, the
					// tap stops after the analytics events are sent.
					val authorizationUrl = when (
						val api = fragment.settings.environment.getOrDefault().api
					) {
						is Environment.Api.Real ->
							api.server.buildSocialNetworkAuthorizationUri(item.path)

						else ->
							return
					}

					fragment.findNavController()
						.navigate(
							R.id.authorization__to__authorizationWebView,
							bundleOf(
								"URL" to authorizationUrl.toString(),
								"title" to "Авторизация"
							)
						)
				}
			}

			is SocialNetworksAdapter.Item.ExpandButton -> {
				fragment.socialNetworksAdapter.setItems(
					SocialNetworksAdapter._socialNetworkExpandedList)

				(fragment.binding.authorizationSocialNetworkContainer.layoutManager as GridLayoutManager).spanCount =
					2
			}
		}
	}
}
