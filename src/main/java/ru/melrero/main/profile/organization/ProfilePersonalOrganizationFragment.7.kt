package ru.melrero.main.profile.organization

import android.content.Context
import android.content.res.ColorStateList
import androidx.navigation.NavController
import common.library.android.intent.bundler.Bundler
import common.library.core.logging.Logger
import common.library.core.logging.di.logger
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.account.AccountManager
import ru.melrero.databinding.FragmentProfilePersonalOrganizationBinding
import ru.melrero.domain.AccountType
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.OrganizationStatus
import ru.melrero.domain.getOrganizationStatus

/**
 * Maps a server status label to a TypeDraft and, only when both binding and context are non-null,
 * tints the status icon and text to match.
 */
private fun mapStatusToTypeDraft(
    status: String,
    initial: TypeDraft,
    binding: FragmentProfilePersonalOrganizationBinding?,
    context: Context?
): TypeDraft {
    return when (status) {
        "\u041d\u0430 \u043c\u043e\u0434\u0435\u0440\u0430\u0446\u0438\u0438" -> {
            if (context != null && binding != null) {
                binding.organizationStatusIcon.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.color_requests_status_reserved))
                binding.organizationStatus.setTextColor(context.getColor(R.color.color_requests_status_reserved))
            }
            TypeDraft.Moderation
        }
        "\u041f\u0440\u043e\u0444\u0438\u043b\u044c \u043d\u0435 \u0437\u0430\u043f\u043e\u043b\u043d\u0435\u043d" -> {
            if (context != null && binding != null) {
                binding.organizationStatusIcon.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.color_requests_status_new))
                binding.organizationStatus.setTextColor(context.getColor(R.color.color_requests_status_new))
            }
            TypeDraft.Preparing
        }
        "\u041e\u0442\u043a\u043b\u043e\u043d\u0435\u043d\u0430" -> {
            if (context != null && binding != null) {
                binding.organizationStatusIcon.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.color_alizarin_crimson))
                binding.organizationStatus.setTextColor(context.getColor(R.color.color_alizarin_crimson))
            }
            TypeDraft.Rejected
        }
        "\u0417\u0430\u0431\u043b\u043e\u043a\u0438\u0440\u043e\u0432\u0430\u043d\u0430" -> {
            if (context != null && binding != null) {
                binding.organizationStatusIcon.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.color_alizarin_crimson))
                binding.organizationStatus.setTextColor(context.getColor(R.color.color_alizarin_crimson))
            }
            TypeDraft.Banned
        }
        "\u0410\u043a\u0442\u0438\u0432\u043d\u0430\u044f" -> {
            if (context != null && binding != null) {
                binding.organizationStatusIcon.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.color_requests_status_accepted))
                binding.organizationStatus.setTextColor(context.getColor(R.color.color_requests_status_accepted))
            }
            TypeDraft.NotDraft

        }
        "\u0423\u0434\u0430\u043b\u0435\u043d\u0430\u044f" -> {
            if (context != null && binding != null) {
                binding.organizationStatusIcon.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.color_alizarin_crimson))
                binding.organizationStatus.setTextColor(context.getColor(R.color.color_alizarin_crimson))
            }
            TypeDraft.Removed
        }
        else -> initial
    }
}

suspend fun KodeinAware.checkOrganizationTypeWithNavigation(
    navController: NavController,
    type: HelpMessageType? = null,
    typesFilter: Set<HelpMessageType>
) {
    val accountManager: AccountManager by instance()
    val dobroApi: DobroApi by instance()
    val bundler: Bundler by instance()
    val logger: Logger by logger("OrganizationType")
    val organizerId = when (val account = accountManager.accountType) {
        is AccountType.PhysicOrganization -> account.organizerId
        is AccountType.LegalOrganization -> account.organizerId
        AccountType.Physic -> null
    }

    // Accounts without an organizer id have no organization to check, so nothing is fetched or
    // shown.
    if (organizerId == null)
        return
    // Only draft organizations are looked up; any other status returns before the network call.
    if (getOrganizationStatus(accountManager.accountType) != OrganizationStatus.DRAFT)
        return

    try {
        val request = dobroApi.organization().getOrganization(
            organizerId.unwrap().toLong().let(OrganizationId::restore)
        )

        // Null binding and context make this a pure mapping with no view changes.
        val newType = mapStatusToTypeDraft(request.status, TypeDraft.Default, null, null)

        // Default, Removed and NotDraft have no help screen of their own, so they fall back to the
        // caller's type.
        val setType = when (newType) {
            TypeDraft.Default -> null
            TypeDraft.Moderation -> HelpMessageType.OrganizationOnModeration
            TypeDraft.Rejected -> HelpMessageType.OrganizationIsRejected
            TypeDraft.Preparing -> HelpMessageType.OrganizationIsPreparing
            TypeDraft.Banned -> HelpMessageType.OrganizationIsBanned
            TypeDraft.Removed -> null
            TypeDraft.NotDraft -> null
        }
        val typeToNavigate = setType ?: type
        // The result is shown only if the caller allowed it in typesFilter; an empty filter never
        // navigates.
        if (typeToNavigate != null && typeToNavigate in typesFilter) {
            // The rejected screen also receives the server's reject comment.
            if (typeToNavigate == HelpMessageType.OrganizationIsRejected) {
                HelpMessageFragment.navigate(navController, bundler).toWithRejectReason(
                    R.id.organizationStatusHelpFragment,
                    typeToNavigate,
                    request.rejectComment
                )
            } else {
                HelpMessageFragment.navigate(navController, bundler)
                    .to(R.id.organizationStatusHelpFragment, typeToNavigate)
            }
        }
    } catch (e: Exception) {
        // Any failure during the fetch or navigation is logged and swallowed, so the caller
        // continues without a help screen.
        logger.warning { "Organization fetch failed ${e.message}" }
    }
}
