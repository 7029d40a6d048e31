/*
 * Carries out the action for each kind of click on the organization screen, given the click type
 * together with the organization it applies to. handle branches on the click type; six of its
 * eleven branches first report an event to both the Firebase analytics manager and the metric
 * manager. The branches then navigate through the fragment's NavController, start an external
 * activity, copy to the clipboard, update the socials list or show a dialog. Every service and
 * piece of state comes from the fragment passed in, so handle depends on that fragment being
 * attached: findNavController needs it, and context is null once it is detached.
 */
package ru.melrero.main.organization

import android.content.ClipData
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import common.library.android.clipboardManager
import common.library.android.intent.newTask
import common.library.android.intent.sendTo
import common.library.android.intent.tryStartActivityBy
import common.library.android.intent.view
import common.library.android.string.rString
import common.library.core.collection.create
import kotlinx.collections.immutable.PersistentList
import ru.melrero.R
import ru.melrero.api.metric.Param
import ru.melrero.authorization.AuthorizationStubFragment
import ru.melrero.core.socials.SocialsAdapter
import ru.melrero.domain.organization.Organization
import ru.melrero.main.events.EventsFragment
import ru.melrero.main.vacancies.VacanciesFragment
import ru.melrero.media_viewer.MediaViewerListFragment

class OrganizationClickHandler(
    private val fragment: OrganizationFragment
) {
    suspend fun handle(
        pair: Pair<OrganizationFragment.ClickType, Organization>
    ) {
        // Every branch below acts on this organization snapshot, the one paired with the click,
        // rather than on any later reload.
        val (clickType, organization) = pair
        when (clickType) {
            OrganizationFragment.ClickType.Join -> {
                // The join click is reported before the sign-in check, so it is counted even when
                // the user ends up on the authorization stub instead of joining.
                fragment.firebaseAnalyticManager.sendEventWithId(
                    name = "organization_on_join_click",
                    param = organization.identity
                )
                fragment.metricManager.sendSimpleEvent(
                    eventName = "organization_on_join_click",
                    Param(organization.identity, "id")
                )
                val accountInfo = fragment.accountManager.info
                // Only a signed-in user can join; otherwise go to the authorization stub
                if (fragment.accountManager.hasUserAccount() && accountInfo != null) {
                    // Joining goes through the fragment's join-or-leave state holder, whose send
                    // block calls joinOrganization with the block's own argument and this
                    // organization.
                    fragment.joinOrLeaveOrganizationState.send { joinOrganization(it, organization) }
                } else {
                    AuthorizationStubFragment.navigate(
                        navigation = fragment.findNavController(),
                        bundler = fragment.bundler
                    ).toAuthorizationStub(
                        requestKey = fragment.requestCodeAuthorizationStub
                    )
                }
            }
            OrganizationFragment.ClickType.Leave -> {
                fragment.firebaseAnalyticManager.sendEventWithId(
                    name = "organization_on_leave_click",
                    param = organization.identity
                )
                fragment.metricManager.sendSimpleEvent(
                    eventName = "organization_on_leave_click"
                )
                // This branch only builds and shows a dialog for this identity; nothing is sent to
                // the join-or-leave state from here.
                fragment.leaveDialog(organization.identity)
                    .show()
            }
            OrganizationFragment.ClickType.Id -> {
                // The identity is unwrapped and converted with toString, so the clipboard holds
                // the raw id value as plain text under the label "text".
                val clip = ClipData.newPlainText("text", organization.identity.unwrap().toString())
                // If the fragment has no context or the clipboard manager is null, the safe calls
                // skip both the copy and the confirmation message.
                fragment
                    .context
                    ?.clipboardManager
                    ?.run {
                        setPrimaryClip(clip)
                        fragment.messageDisplay.showMessage(
                            message = R.string.profile_organization_id_copied.rString
                        )
                    }
            }
            OrganizationFragment.ClickType.SocialsExpand -> {
                // Builds one adapter item per social
                var items: PersistentList<SocialsAdapter.Item> = organization.socials.create()
                for (social in organization.socials) {
                    items = items.add(SocialsAdapter.Item.SocialItem(social))
                }
                // submitList replaces the adapter's contents, so each expand click rebuilds the
                // socials list from the current organization instead of appending to it.
                fragment.socialsAdapter.submitList(items)
            }
            OrganizationFragment.ClickType.Site -> {
                // When site is null, the branch does nothing and shows no message; otherwise
                // starting the activity is left to tryStartActivityBy with a view selector in a
                // new task.
                organization.site
                    ?.let { site ->
                        fragment
                            .tryStartActivityBy { selector ->
                                selector.view(site).newTask()
                            }
                    }
            }
            OrganizationFragment.ClickType.Email -> {
                // This follows the same pattern as Site but uses a sendTo selector for the email
                // address, and a null email also does nothing.
                organization.email
                    ?.let { email ->
                        fragment
                            .tryStartActivityBy { selector ->
                                selector.sendTo(email).newTask()
                            }
                    }
            }
            OrganizationFragment.ClickType.Videos -> {
                fragment.firebaseAnalyticManager.sendEventWithId(
                    name = "organization_all_videos_click",
                    param = organization.identity
                )
                fragment.metricManager.sendSimpleEvent(
                    eventName = "organization_all_videos_click"
                )
                // The Videos and Images branches use the same navigation action and differ only in
                // the helper and list they pass: toVideos with videos, or toImages with images.
                MediaViewerListFragment.navigate(
                    navigation = fragment.findNavController(),
                    bundler = fragment.bundler
                ).toVideos(
                    actionId = R.id.main__organization__to__media_viewer___list,
                    videos = organization.videos
                )
            }
            OrganizationFragment.ClickType.Images -> {
                fragment.firebaseAnalyticManager.sendEventWithId(
                    name = "organization_all_images_click",
                    param = organization.identity
                )
                fragment.metricManager.sendSimpleEvent(
                    eventName = "organization_all_images_click"
                )
                MediaViewerListFragment.navigate(
                    navigation = fragment.findNavController(),
                    bundler = fragment.bundler
                ).toImages(
                    actionId = R.id.main__organization__to__media_viewer___list,
                    photos = organization.images
                )
            }
            OrganizationFragment.ClickType.Events -> {
                fragment.firebaseAnalyticManager.sendEventWithId(
                    name = "organization_all_events_click",
                    param = organization.identity
                )
                fragment.metricManager.sendSimpleEvent(
                    eventName = "organization_all_events_click"
                )
                // The Events and Vacancies lists are scoped by organizer.id, while their analytics
                // events carry organization.identity, so the two ids are not interchangeable here.
                EventsFragment.navigate(
                    navigation = fragment.findNavController(),
                    bundler = fragment.bundler
                ).toOrganizationEvents(
                    actionId = R.id.main__organization__to__main__events,
                    organizerId = organization.organizer.id
                )
            }
            OrganizationFragment.ClickType.Reviews -> {
                // Reviews sends no analytics and passes the unwrapped organizer id in a plain
                // bundle under the literal key "OrganizationId", so renaming that key has to
                // happen on both sides.
                fragment
                    .findNavController()
                    .navigate(
                        R.id.action_main__organization_to_organizationsAllReviews,
                        bundleOf(
                            "OrganizationId" to organization.organizer.id.unwrap()
                        )
                    )
            }
            OrganizationFragment.ClickType.Vacancies -> {
                fragment.firebaseAnalyticManager.sendEventWithId(
                    name = "organization_all_vacancies_click",
                    param = organization.identity
                )
                fragment.metricManager.sendSimpleEvent(
                    eventName = "organization_all_vacancies_click"
                )
                VacanciesFragment.navigate(
                    navigation = fragment.findNavController(),
                    bundler = fragment.bundler
                ).toOrganizationVacancies(
                    actionId = R.id.main__organization__to__main__vacancies,
                    organizerId = organization.organizer.id
                )
            }
        }
    }
}
