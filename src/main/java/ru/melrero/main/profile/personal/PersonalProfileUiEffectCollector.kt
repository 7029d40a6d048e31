/*
 * Turns each one-off UI effect from the personal profile view model into an action on the
 * fragment: a navigation, a dialog, a popup menu or an external activity. collectUiEffects feeds
 * uiEffectsFlow into emit, which branches on the effect's type. Most branches navigate through the
 * fragment's NavController, some through navigator helpers built with the fragment's bundler, and
 * the rest show UI directly. Request codes and adapter lists are read from the fragment when an
 * effect arrives.
 */
package ru.melrero.main.profile.personal

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import common.library.android.intent.bundler.intoBundle
import common.library.android.intent.newTask
import common.library.android.intent.tryStartActivityBy
import common.library.android.intent.view
import common.library.android.showWarningDialog
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.R
import ru.melrero.authorization.AuthorizationFragment
import ru.melrero.categories_selector.CategoriesSelectorFragment
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.main.event.EventFragment
import ru.melrero.main.events.EventsFragment
import ru.melrero.main.search.SearchFragment

/**
 * Holds only the fragment, and every branch reaches navigation, the bundler, request codes and
 * adapters through it. findNavController needs the fragment to sit in a navigation host, so
 * effects must be collected only while it is attached.
 */
internal class PersonalProfileUiEffectCollector(
    private val fragment: PersonalProfileFragment,
) : FlowCollector<PersonalProfileViewModel.UiEffect> {

    /**
     * Called by collect once for each effect. The branch depends only on the effect's runtime
     * type, and each branch combines that effect's own fields with state read from the fragment.
     */
    override suspend fun emit(uiEffect: PersonalProfileViewModel.UiEffect) {
        when (uiEffect) {
            is PersonalProfileViewModel.UiEffect.NavigateToPersonalOrganization -> {
                // Arguments use plain string keys, so the destination must read exactly
                // "OrganizerId" and "OrganizationStatus". The id is unwrapped to its raw value and
                // the status is sent as its code, so the bundle holds only simple values.
                fragment.findNavController().navigate(
                    R.id.action_main__profile_me_to_profileMeOrganizationFragment,
                    bundleOf(
                        "OrganizerId" to uiEffect.organizerId.unwrap(),
                        "OrganizationStatus" to uiEffect.organizationStatus.code,
                    )
                )
            }
            is PersonalProfileViewModel.UiEffect.NavigateToAuthorization -> {
                // Opens authorization for a result, tagged with the fragment's
                // requestCodeAuthorization so that the reply can be matched to this request.
                AuthorizationFragment.navigate(fragment.findNavController(), fragment.bundler)
                    .toAuthorizationForResult(
                        R.id.main__profile_me__to__main__authorization,
                        fragment.requestCodeAuthorization
                    )
            }
            is PersonalProfileViewModel.UiEffect.NavigateToAllTrophies -> {
                // The trophies, certificates and edu certificates branches share one destination,
                // and the bundle key, a request code, tells it which list was asked for. Here the
                // value is the trophies adapter's list as currently displayed.
                fragment.findNavController().navigate(
                    R.id.action_main__profile_me_to_achievementInfoFragment,
                    bundleOf(fragment.requestCodeTrophiesList to fragment.trophiesAdapter.currentList)
                )
            }
            is PersonalProfileViewModel.UiEffect.NavigateToAllCertificates -> {
                // Only the key matters here, because the value is null and no certificate list is
                // passed from this screen.
                fragment.findNavController().navigate(
                    R.id.action_main__profile_me_to_achievementInfoFragment,
                    bundleOf(fragment.requestCodeCertificatePagingList to null)
                )
            }
            is PersonalProfileViewModel.UiEffect.NavigateToAllEduCertificates -> {
                // Like the trophies branch, this passes the edu certificate adapter's current list
                // under its own request-code key.
                fragment.findNavController().navigate(
                    R.id.action_main__profile_me_to_achievementInfoFragment,
                    bundleOf(fragment.requestCodeEduCertificateList to fragment.eduCertificateAdapter.currentList)
                )
            }
            is PersonalProfileViewModel.UiEffect.NavigateToRequests -> {
                fragment.findNavController().navigate(R.id.main__profile_me__to__main__requests)
            }
            is PersonalProfileViewModel.UiEffect.NavigateToFavorites -> {
                fragment.findNavController().navigate(R.id.main__profile_me__to__main__profile___favorites)
            }
            is PersonalProfileViewModel.UiEffect.NavigateToFriends -> {
                fragment.findNavController().navigate(R.id.profileMeFragment_to_friendsFragment)
            }
            is PersonalProfileViewModel.UiEffect.NavigateToOrganizations -> {
                fragment.findNavController().navigate(R.id.profileMeFragment_to_myOrganizationsFragment)
            }
            is PersonalProfileViewModel.UiEffect.NavigateToBecomeOrganizer -> {
                fragment.findNavController().navigate(R.id.action_main__profile_me_to_becomeOrganizerFragment)
            }
            is PersonalProfileViewModel.UiEffect.NavigateToTrophy -> {
                // Trophy details are passed by value under four string keys rather than by id, so
                // the info screen shows exactly what the effect carried.
                fragment.findNavController().navigate(
                    R.id.action_main__profile_me_to_trophyInfoFragment,
                    bundleOf(
                        "name" to uiEffect.title,
                        "description" to uiEffect.description,
                        "imageUrl" to uiEffect.imageUrl,
                        "progress" to uiEffect.progress,
                    )
                )
            }
            is PersonalProfileViewModel.UiEffect.NavigateToCertificate -> {
                // The request object is packed with the fragment's bundler instead of string keys,
                // as in the volunteer book, comments, posts and profile edit branches below.
                fragment.findNavController().navigate(
                    R.id.action_main__profile_me_to_media_viewer___image_pager,
                    fragment.bundler.intoBundle(
                        uiEffect.request)
                )
            }
            is PersonalProfileViewModel.UiEffect.NavigateToSearch -> {
                // Categories are turned into a persistent set before search opens, so duplicate
                // categories in the effect collapse to one entry.
                SearchFragment.navigate(fragment.findNavController(), fragment.bundler)
                    .toSearch(
                        R.id.main_search,
                        uiEffect.categories.toPersistentSet()
                    )
            }
            is PersonalProfileViewModel.UiEffect.NavigateToVolunteerBook -> {
                fragment.findNavController().navigate(
                    R.id.main__profile_me__to__main__profile___volunteer_book,
                    fragment.bundler.intoBundle(uiEffect.userId)
                )
            }
            is PersonalProfileViewModel.UiEffect.NavigateToCategoriesSelector -> {
                // Shown as a dialog on the parent fragment manager with a null tag instead of
                // through navigation. The user's categories, medical-history and driver-licence
                // flags and id are passed in, along with requestCodeSelectCategories so the result
                // can be matched.
                CategoriesSelectorFragment.createAuthorized(
                    uiEffect.user.categories,
                    uiEffect.user.hasMedicalHistory,
                    uiEffect.user.hasDriverLicence,
                    fragment.requestCodeSelectCategories,
                    fragment.bundler,
                    uiEffect.user.id
                ).show(fragment.parentFragmentManager, null)
            }
            is PersonalProfileViewModel.UiEffect.NavigateToComments -> {
                fragment.findNavController().navigate(
                    R.id.action_main__profile_to__main__profile___comments,
                    fragment.bundler.intoBundle(uiEffect.userId)
                )
            }
            is PersonalProfileViewModel.UiEffect.NavigateToMyPosts -> {
                fragment.findNavController().navigate(
                    R.id.action_main__profile_to__my_posts,
                    fragment.bundler.intoBundle(uiEffect.userId)
                )
            }
            is PersonalProfileViewModel.UiEffect.NavigateToProfileEdit -> {
                fragment.findNavController().navigate(
                    R.id.main__profile_me__to__main__profile_edit,
                    fragment.bundler.intoBundle(uiEffect.user)
                )
            }
            is PersonalProfileViewModel.UiEffect.NavigateToAllEvents -> {
                // Both cases use the same action id, and isFull only picks which navigator method
                // runs. The raw organizationId is first wrapped back into an OrganizerId with
                // restore.
                EventsFragment.navigate(fragment.findNavController(), fragment.bundler).let {
                    if (uiEffect.isFull) {
                        it.toFullOrganizationEvents(
                            R.id.action_profileMeFragment_to__main__events,
                            OrganizerId.restore(uiEffect.organizationId),
                        )
                    } else {
                        it.toOrganizationEvents(
                            R.id.action_profileMeFragment_to__main__events,
                            OrganizerId.restore(uiEffect.organizationId),
                        )
                    }
                }
            }
            is PersonalProfileViewModel.UiEffect.NavigateToAddEvent -> {
                fragment.findNavController().navigate(
                    R.id.action_profileMeFragment_to_addEventFragment
                )
            }
            is PersonalProfileViewModel.UiEffect.NavigateToEvent -> {
                EventFragment.navigate(fragment.findNavController(), fragment.bundler).let {
                    it.toEvent(
                        R.id.action_profileMeFragment_to__main__event,
                        uiEffect.eventId
                    )
                }
            }
            is PersonalProfileViewModel.UiEffect.NavigateToExternalLink -> {
                // Opens the uri with a view intent marked as a new task, and the launch goes
                // through tryStartActivityBy rather than a direct startActivity call.
                fragment.tryStartActivityBy { it.view(uiEffect.uri).newTask() }
            }
            is PersonalProfileViewModel.UiEffect.ShowProfileChangeMenu -> {
                // Reuses the fragment's popupMenu property instead of building a menu here.
                fragment.popupMenu.show()
            }
            is PersonalProfileViewModel.UiEffect.ShowLogoutDialog -> {
                // logoutDialog() is a call, so each effect asks the fragment for a dialog and
                // shows whatever it returns.
                fragment.logoutDialog().show()
            }
            is PersonalProfileViewModel.UiEffect.ShowDirectionsTechnicalWindowPopup -> {
                // Only text is passed: the message and the button label, both read from string
                // resources when the effect arrives.
                fragment.showWarningDialog(
                    fragment.getString(R.string.directions_technical_window_text),
                    fragment.getString(R.string.common_ok)
                )
            }
        }
    }

}
