package ru.melrero.main.home

import android.os.Bundle

import androidx.navigation.NavController

import com.google.gson.reflect.TypeToken

import common.library.android.intent.bundler.Bundler

import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

import ru.melrero.R
import ru.melrero.api.error_handler.safeRun
import ru.melrero.api.profile.ProfileRepository
import ru.melrero.domain.UserId

suspend fun KodeinAware.launchDonorOnboardingFragment(navController: NavController) {
    val profileRepository by instance<ProfileRepository>()
    val bundler by instance<Bundler>()
    safeRun {
        var item = profileRepository.personalProfileReplica.getData()
        // Cached profile may be empty; refresh once, then read again.
        if (item == null) {
            profileRepository.personalProfileReplica.refresh()
            item = profileRepository.personalProfileReplica.getData()
        }
        // Still no profile after refreshing, so leave without navigating.
        if (item == null) {
            return@safeRun
        }

        // check if should show donation modal or not
        val userId = item.id

        if (item.mpDonationModal == null) {
            val page = navController.currentDestination
            // Skips navigation when onboarding is already on screen, so repeated calls don't stack
            // a second copy.
            if (page == null || page.id != R.id.donorOnboardingFragment) {
                // The user id is bundled under its TypeToken type.
                navController.navigate(
                    R.id.donorOnboardingFragment,
                    bundler.intoBundle(object : TypeToken<UserId>() {}.type, userId, Bundle())
                )
            }
        }
    }
}
