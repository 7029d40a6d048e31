package ru.melrero.main.profile.organization

import androidx.navigation.fragment.findNavController
import common.library.android.intent.bundler.intoBundle
import ru.melrero.R
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.domain.AccountType
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.OrganizationStatus
import ru.melrero.main.MainActivity
import ru.melrero.main.profile_edit.editOrganization.EditOrganizationRequest

// Members used here but declared elsewhere in the class:
//   val state: ScreenState<ProfilePersonalOrganizationState>
//   val accountManager: AccountManager
//   val bundler: Bundler
internal enum class TypeDraft {
    Null,
    Preparing,
    Moderation,
    Rejected,
    Blocked,
}

data class OrganizationStatusHelpRequest(
    val shouldHelpScreenShow: Boolean = true,
    val shouldClickOnEdit: Boolean = false,
    val shouldOpenVolunteerProfile: Boolean = false,
    val shouldOpenDeeplinkFromVolunteerProfile: Boolean = false,
)

class ProfilePersonalOrganizationFragment : BaseFragment(), HasCustomToolbar {
    private var typeDraft: TypeDraft = TypeDraft.Null
    private var status: OrganizationStatus? = null

    // Holds which action the organization check should perform next
    object OrganizationStatusHelpRequestData {
        /**
         * This object is a process-wide singleton, so a request set here outlives this fragment
         * and applies to the next check made by any instance.
         */
        var organizationStatusHelpRequest: OrganizationStatusHelpRequest =
            OrganizationStatusHelpRequest(true, false, false, false)
    }

    override fun onResume() {
        super.onResume()
        state.agent send onResumeSendWhen(data = Unit)

        // A plain Physic account has no organization, so status stays null.
        status = when (val accountType = accountManager.accountType) {
            is AccountType.LegalOrganization -> accountType.organizationStatus
            is AccountType.PhysicOrganization -> accountType.organizationStatus
            AccountType.Physic -> null
        }
    }

    override fun onPause() {
        super.onPause()
        // Возвращаем дефолтное значение запросу, когда фрагмент теряет активность
        OrganizationStatusHelpRequestData.organizationStatusHelpRequest =
            OrganizationStatusHelpRequest(true, false, false, false)
    }

    /* -- other --------------------------------------------------------*/

    suspend fun checkOrganizationType(organizationId: OrganizationId? = null) {
        with(OrganizationStatusHelpRequestData.organizationStatusHelpRequest) {
            // While the help-screen flag is set, the other three flags are ignored. With all four
            // flags false, nothing happens.
            if (shouldHelpScreenShow) {
                checkOrganizationTypeWithNavigation(
                    findNavController(),
                    helpMessageTypes = setOf(
                        HelpMessageType.OrganizationOnModeration,
                        HelpMessageType.OrganizationIsRejected,
                        HelpMessageType.OrganizationIsPreparing,
                    )
                )
            } else {
                // Branches are tested in order, so editing wins over the volunteer actions when
                // several flags are set.
                when {
                    // Without an organizationId, the id is taken from the account, which must then
                    // be LegalOrganization or the cast throws.
                    shouldClickOnEdit -> findNavController().navigate(
                        R.id.action_profileMeOrganizationFragment_to_editOrganizationFragment,
                        bundler.intoBundle(
                            EditOrganizationRequest.DeepLink(
                                organizationId = organizationId ?: OrganizationId.restore(
                                    (accountManager.accountType as AccountType.LegalOrganization).organizerId.unwrap()
                                )
                            )
                        )
                    )
                    shouldOpenVolunteerProfile -> {
                        // The account is switched to Physic before navigating and refreshing the
                        // bottom navigation, so both already see the volunteer account.
                        accountManager.accountType = AccountType.Physic
                        findNavController().navigate(
                            R.id.action_profileMeOrganizationFragment_to_main__profile_me
                        )
                        (requireActivity() as? MainActivity)?.updateBottomNav()
                    }
                    // This branch makes the same switch, then replays the last opened deep link
                    // once the volunteer profile is shown.
                    shouldOpenDeeplinkFromVolunteerProfile -> {
                        accountManager.accountType = AccountType.Physic
                        findNavController().navigate(
                            R.id.action_profileMeOrganizationFragment_to_main__profile_me
                        )
                        (requireActivity() as? MainActivity)?.updateBottomNav()
                        (requireActivity() as? MainActivity)?.triggerLastOpenedDeeplink()
                    }
                }
            }
        }
    }

    private fun showOrganizationHelpFragment() {
        // Blocked and Null have no help message, so no help screen opens for them.
        val type = when (typeDraft) {
            TypeDraft.Blocked -> null
            TypeDraft.Moderation -> HelpMessageType.OrganizationOnModeration
            TypeDraft.Null -> null
            TypeDraft.Rejected -> HelpMessageType.OrganizationIsRejected
            TypeDraft.Preparing -> HelpMessageType.OrganizationIsPreparing
        }

        type?.let {
            HelpMessageFragment
                .navigate(findNavController(), bundler)
                .to(R.id.organizationStatusHelpFragment, it)
        }
    }
}
