/*
 * Collects clicked social links as Uri values and forwards each unchanged to the view model's
 * onSocialClick.
 */
package ru.melrero.main.profile.personal

import android.net.Uri

import kotlinx.coroutines.flow.FlowCollector

internal class SocialClickCollector(private val fragment: PersonalProfileFragment) :
    FlowCollector<Uri> {
    override suspend fun emit(value: Uri) {
        fragment.viewModel.onSocialClick(value)
    }
}
