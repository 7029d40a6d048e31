/*
 * Flow collector that hands each emitted social link URI to the fragment view model's social click
 * handler.
 */
package ru.melrero.main.profile.user

import android.net.Uri

import kotlinx.coroutines.flow.FlowCollector

internal class SocialLinkCollector(private val fragment: UserProfileFragment) : FlowCollector<Uri> {

    override suspend fun emit(value: Uri) {
        fragment.viewModel.onSocialClick(value)
    }
}
