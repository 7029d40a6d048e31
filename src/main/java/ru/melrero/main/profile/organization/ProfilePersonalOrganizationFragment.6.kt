package ru.melrero.main.profile.organization

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.Menu
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import common.library.android.widget.isGoneVisible
import common.library.core.state.load.LoadDataPlainState
import java.util.Collections
import ru.melrero.R
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentProfilePersonalOrganizationBinding
import ru.melrero.domain.AccountType
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.OrganizationStatus
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.profile.achievements.trophy.Trophy
import ru.melrero.main.MainActivity
import ru.melrero.main.profile.achievements.adapter.TrophiesAdapter
import ru.melrero.main.profile.personal.PersonalProfileFragment
import ru.melrero.main.profile_edit.editOrganization.EditOrganizationRequest

class ProfilePersonalOrganizationFragment : BaseFragment(), HasCustomToolbar {

    private var typeDraft: TypeDraft? = null

    lateinit var binding: FragmentProfilePersonalOrganizationBinding

    private var wasMenuAdded = false

    private fun bindTaskView(countTask: Int) {
        binding.profileMeOrganizatorRequestsCount.text = countTask.toString()
        // Zero hides the badge; every other value, negatives included, is shown.
        binding.profileMeOrganizatorRequestsCount.isGoneVisible = countTask != 0
    }

    private fun logoutDialog(): AlertDialog.Builder =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.profile_logout_title)
            .setMessage(R.string.profile_logout_message)
            .setPositiveButton(
                getString(R.string.profile_logout)
            ) { _, _ ->
                accountManager.removeAccount()
                // The onboarding flag and account type are reset before navigating, so the
                // destination opens with the personal account type already set.
                settings.flags.isDonorOnboardingShown = false
                accountManager.accountType = AccountType.Physic
                // Cached profile data is cleared only while the state is Displaying, so a later
                // return starts empty.
                state.agent.sendWhen<ProfilePersonalOrganizationState, ProfilePersonalOrganizationState.Displaying> {
                    it.copy(profileMeDataState = LoadDataPlainState.Idle.Empty)
                }
                // The toolbar menu is cleared so organization items do not stay visible after
                // logout.
                view?.findViewById<Toolbar>(R.id.application_toolbar)?.menu?.clear()
                findNavController().navigate(R.id.action_profileMeOrganizationFragment_to_main__profile_me)
                (requireActivity() as MainActivity).apply {
                    updateBottomNav()
                    scheduleBottomNavigationAllTabsRefresh()
                    hideNotificationsCountBadge()
                }
            }
            .setNegativeButton(R.string.common_cancel) { dialog, _ -> dialog.dismiss() }

    private fun showAlertDialog(
        title: String,
        description: String,
        firstOrganization: AccountType.LegalOrganization? = null,
        oId: OrganizationId? = null,
        secondOrganization: AccountType.PhysicOrganization? = null
    ) {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(title)
            setMessage(description)
            setPositiveButton(
                getString(R.string.common_got_it)
            ) { _, _ ->
                if (firstOrganization != null &&
                    typeDraft != TypeDraft.Rejected && typeDraft != TypeDraft.Banned
                ) {
                    // Rejected or banned drafts only close the dialog. A given `oId` wins over the
                    // id derived from the legal organization's organizer id.
                    findNavController().navigate(
                        R.id.action_profileMeOrganizationFragment_to_editOrganizationFragment,
                        bundler.intoBundle(
                            EditOrganizationRequest
                                .DeepLink(
                                    oId ?: OrganizationId.restore(
                                        id = firstOrganization.organizerId.unwrap().toLong()
                                    )
                                )
                        )
                    )
                } else if (secondOrganization != null &&
                    typeDraft != TypeDraft.Rejected && typeDraft != TypeDraft.Banned
                ) {
                    findNavController().navigate(
                        R.id.action_profileMeOrganizationFragment_to_editOrganizationFragment,
                        bundler.intoBundle(
                            EditOrganizationRequest
                                .DeepLink(
                                    OrganizationId.restore(
                                        id = secondOrganization.organizerId.unwrap().toLong()
                                    )
                                )
                        )
                    )
                }
            }
        }
            .show()
    }

    /**
     * Dashboard entries are added only while the state is Displaying with loaded profile data; the
     * click listener is installed in every case.
     */
    fun PopupMenu.handleMenuItemClick() {
        (state.value as? ProfilePersonalOrganizationState.Displaying)?.let { newState ->
            (newState.profileMeDataState as? LoadDataPlainState.Idle.Loaded)?.let { data ->
                if ((menu?.size()?.minus(1) ?: 0) <= data.data.userMenuItem?.size ?: 0 && !wasMenuAdded
                ) {
                    // Only "dashboard" entries are added, and `index` is their position among
                    // those entries, not in the full list.
                    data.data.userMenuItem?.filter { it.type == "dashboard" }
                        ?.forEachIndexed { index, userMenuItem ->
                            val item =
                                menu?.children?.firstOrNull { it.title == userMenuItem.name }
                            // A title already in the menu is skipped, so an entry is never added
                            // twice under the same name.
                            if (item == null) {
                                Glide.with(requireActivity())
                                    .asBitmap()
                                    .load(userMenuItem.icon)
                                    .circleCrop()
                                    .into(object : CustomTarget<Bitmap>() {
                                        // Adds the dashboard entry to the popup menu with its loaded icon
                                        override fun onResourceReady(
                                            resource: Bitmap,
                                            transition: Transition<in Bitmap>?
                                        ) {
                                            // The entry exists only after the bitmap arrives; if
                                            // loading never succeeds, no entry appears, yet
                                            // `wasMenuAdded` is already true and the add is not
                                            // retried.
                                            menu?.add(Menu.NONE, Menu.NONE, index, userMenuItem.name)
                                                ?.icon = BitmapDrawable(resources, resource)
                                        }

                                        override fun onLoadCleared(placeholder: Drawable?) = Unit
                                    })
                                wasMenuAdded = true
                            }
                            wasMenuAdded = true
                        }
                }
            }
        }
        setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.main__profile_me___logout -> {
                    metricManager.sendSimpleEvent(
                        "profile_me_logout_click"
                    )
                    firebaseAnalyticManager.sendSimpleEvent("profile_me_logout_click")
                    logoutDialog().show()
                }
                R.id.main_profile_me_become_organizer, R.id.main__profile_me___add_organization -> {
                    findNavController().navigate(
                        R.id.action_profileMeOrganizationFragment_to_becomeOrganizerFragment
                    )
                }
                // Consumed without any action.
                R.id.main_profile_me_change_profile -> {
                }
                else -> {
                    // Accounts are matched by visible menu title; a title with no matching account
                    // does nothing.
                    accounts.firstOrNull { account -> account.title == it.title }?.let { account ->
                        when (account) {
                            is PersonalProfileFragment.AccountType.User ->
                                accountManager.accountType = AccountType.Physic

                            is PersonalProfileFragment.AccountType.LegalOrganization ->
                                accountManager
                                    .accountType =
                                    AccountType.LegalOrganization(
                                        OrganizerId.restore(account.organizationId),
                                        OrganizationStatus.VALID
                                    )

                            is PersonalProfileFragment.AccountType.PhysicOrganization ->
                                accountManager
                                    .accountType =
                                    AccountType.PhysicOrganization(
                                        OrganizerId.restore(account.organizationId),
                                        OrganizationStatus.VALID
                                    )

                            is PersonalProfileFragment.AccountType.ToBeEditOrganization ->
                                accountManager
                                    .accountType =
                                    AccountType.LegalOrganization(
                                        OrganizerId.restore(
                                            account.organizationId
                                        ), OrganizationStatus.DRAFT
                                    )
                        }
                        // User and physic-organization accounts open the personal profile; legal
                        // and draft organizations reopen this organization screen.
                        when (account) {
                            is PersonalProfileFragment.AccountType.User -> {
                                findNavController().navigate(R.id.action_profileMeOrganizationFragment_to_main__profile_me)
                                (requireActivity() as? MainActivity)?.updateBottomNav()
                            }

                            is PersonalProfileFragment.AccountType.LegalOrganization -> {
                                (requireActivity() as? MainActivity)?.updateBottomNav()
                                findNavController().navigate(R.id.action_profileMeOrganizationFragment_to_main__profileMeOrganizationFragment)
                            }

                            is PersonalProfileFragment.AccountType.PhysicOrganization -> {
                                findNavController().navigate(R.id.action_profileMeOrganizationFragment_to_main__profile_me)
                                (requireActivity() as? MainActivity)?.updateBottomNav()
                            }

                            is PersonalProfileFragment.AccountType.ToBeEditOrganization -> {
                                (requireActivity() as? MainActivity)?.updateBottomNav()
                                findNavController().navigate(R.id.action_profileMeOrganizationFragment_to_main__profileMeOrganizationFragment)
                            }
                        }
                    }
                }
            }
            // Every click counts as handled, including ones that matched nothing.
            return@setOnMenuItemClickListener true
        }
    }

    internal enum class ClickType {
        Id, VolunteerBook, ChangeCategories,
        SocialsExpand, Comments, Images, Videos, Events, Reviews,
        Edit, Email, Phone, Leader, Site
    }

    fun List<Trophy>.loadTrophies() {
        // The adapter is filled only while it is empty; after that only the count is refreshed
        // from the list it already holds.
        if (trophiesAdapter.currentList.isEmpty()) {
            // The adapter gets a copy, so later changes to the receiver list do not reach it.
            val list = Collections.synchronizedList(toMutableList())
            binding.profileMeOrganizatorAboutTrophies
                .visibility = if (isEmpty()) View.GONE else View.VISIBLE
            forEach { _ ->
                trophiesAdapter.submitList(
                    list.map {
                        TrophiesAdapter.Trophy(
                            trophies = TrophiesAdapter.Item(
                                id = it.id,
                                title = it.title,
                                description = it.description,
                                percent = it.percent,
                                icon = it.image
                            )
                        )
                    }
                )
                // The count shows the number of trophies received, e.g. 4 trophies give "4".
                binding.profileMeOrganizatorAboutTrophiesCount.text =
                    list.size.toString()
            }
        } else {
            binding.profileMeOrganizatorAboutTrophiesCount.text =
                trophiesAdapter.currentList.size.toString()
        }
    }

    /**
     * This object is shared by every fragment instance in the process; its flags start with only
     * the PR-organization flag set.
     */
    object OrganizationStatusHelpRequestData {
        var organizationStatusHelpRequest = OrganizationStatusHelpRequest(
            isShowedPrOrg = true,
            isShowedReview = false,
            isShowedDraft = false,
            isShowedBlock = false
        )
    }

    private val accounts = setOf<PersonalProfileFragment.AccountType>()
}
