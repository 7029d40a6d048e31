/*
 * Forwards banner taps on the home screen to the home view model's onBannerClick.
 */
package ru.melrero.main.home

import ru.melrero.domain.common.Banner

internal class BannerClickHandler(
    private val viewModel: HomeViewModel
) : (Banner) -> Unit {
    override fun invoke(banner: Banner) {
        viewModel.onBannerClick(banner)
    }
}
