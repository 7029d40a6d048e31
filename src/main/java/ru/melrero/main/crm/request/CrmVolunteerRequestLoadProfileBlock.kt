/*
 * Fetches the overview from the API, picks the vacancy request whose id comes from vacancyPair,
 * and fills the fragment's views with that request's volunteer profile, contacts and statistics.
 * Along the way it stops the refresh spinner, starts loading trophies, passes the volunteer id
 * into a Processing state, stores the request status on the fragment and switches the layout for
 * accepted or rejected requests. Volunteer reviews load last, inside safeRun, so a failure there
 * only shows a message.
 */
package ru.melrero.main.crm.request

import android.content.ClipData
import android.text.style.ForegroundColorSpan
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import common.library.android.clipboardManager
import common.library.android.string.RString
import common.library.android.string.rString
import common.library.android.string.span.spannedString
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import ru.melrero.R
import ru.melrero.api.error_handler.safeRun
import ru.melrero.core.error.wrap
import ru.melrero.domain.CrmVacancyStatus
import ru.melrero.domain.VacancyId
import ru.melrero.domain.getName
import ru.melrero.images

/**
 * Loads profile data and populates UI.
 */
internal suspend fun CrmVolunteerRequestFragment.loadProfileBlock() {
    val overview = api.overview()
    // A missing vacancyPair falls back to id -1, which is still passed to VacancyId.restore and
    // the overview lookup.
    val id = VacancyId.restore(vacancyPair?.first ?: -1L)
    val profile = overview.getVacancyRequest(id)
    val contacts = profile.fields
        .filter { it.value.isNotBlank() }
    // Only fields with a non-blank value count, so the adapter and the section title are set up
    // only when at least one such field remains.
    if (contacts.isNotEmpty()) {
        binding.crmVolunteerRequestFragmentContactsFields.setAdapter(fieldsAdapter)
        binding.crmVolunteerRequestFragmentContactsFieldsTitle.visible()
        fieldsAdapter.submitList(contacts)
    }

    binding.crmVolunteerRequestFragmentVolunteerBook
        .isGoneVisible = profile.volunteer.evkVisible
    // The spinner stops once profile data is in hand, before trophies and reviews finish loading.
    swipeRefreshLayout.isRefreshing = false
    loadTrophies(profile.volunteer)
    // Only a Processing state receives the volunteer id; any other state is sent back unchanged.
    state.agent.send {
        if (it is CrmVolunteerRequestState.Processing) it.inputUserId(profile.volunteer.id) else it
    }
    binding.crmVolunteerRequestFragmentContainer.visible()

    // Kept on the fragment so other members can read the request status after loading.
    status = profile.status
    binding.crmVolunteerRequestFragmentEventName.text = profile.eventName
    binding.crmVolunteerRequestFragmentEventPeriodText.text = profile.vacancy.vacancyPeriodTitle
    binding.crmVolunteerRequestFragmentEventRequestsText.text = vacancyPair?.second
    binding.crmVolunteerRequestFragmentContactsLocation.text = profile.volunteer.settlement
    // The text is the label "Email", a space, then the address; a null email leaves just the label
    // and the space.
    binding.crmVolunteerRequestFragmentContactsEmail.text = requireContext().spannedString {
        append("Email").append(' ')
            .append(profile.volunteer.email.orEmpty())
            .spans { ForegroundColorSpan(requireContext().getColor(R.color.color_primary)) }
    }
    // Nothing is copied and no message appears when the email is null or the fragment has no
    // context.
    binding.crmVolunteerRequestFragmentContactsEmail.setOnClickListener {
        profile.volunteer.email
            ?.let { ClipData.newPlainText("text", it) }
            ?.let { data ->
                context?.clipboardManager?.apply {
                    setPrimaryClip(data)
                    messageDisplay.showMessage(RString.res(R.string.profile_mail_copied, null))
                }
            }
    }
    binding.crmAcceptItemName.text = profile.volunteer.getName()
    binding.crmAcceptItemId.text = requireContext().spannedString {
        append(R.string.profile_id).append(' ')
            .append(profile.volunteer.id.unwrap().toString())
    }
    images.load(profile.volunteer.avatar)
        .circleCrop()
        .placeholder(R.drawable.ic_account_36)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(binding.crmAcceptItemAvatar)
    binding.crmVolunteerRequestFragmentContactsHours.text = getString(
        R.string.crm_hours_with_value, profile.volunteer.statistic.hours.toString()
    )
    binding.crmVolunteerRequestFragmentContactsVerifiedHours.text = getString(
        R.string.crm_verified_hours_with_value, profile.volunteer.statistic.verifiedHours.toString()
    )
    // A null trophy list is shown as a count of 0.
    binding.crmVolunteerRequestFragmentContactsTrophy.text = getString(
        R.string.crm_trophies_with_value, profile.volunteer.trophies?.size?.toString() ?: "0"
    )
    binding.crmVolunteerRequestFragmentContactsEvents.text = getString(
        R.string.crm_events_with_value, profile.volunteer.statistic.eventsCount.toString()
    )
    // Only these two statuses change the layout; every other status leaves it as it is.
    when(profile.status) {
        CrmVacancyStatus.Accepted -> makeAccepted()
        CrmVacancyStatus.RejectedByOrganizer -> makeRejected()
        else -> Unit
    }
    // Taken before reviews load; it is null unless the state is Processing at this point.
    val currentState = state.value as? CrmVolunteerRequestState.Processing
    // When errorHandler.wrap returns null for the error, the generic comments-load-failed text is
    // shown instead.
    safeRun(onError = {
        messageDisplay.showMessage(
            errorHandler.wrap(it) ?: R.string.crm_comments_load_failed.rString
        )
    }) {
        loadVolunteerReviews(profile, currentState)
    }
}
