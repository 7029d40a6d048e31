/*
 * Shows a full-screen, title-less dialog saying hours were set but some volunteers could not
 * receive the attempted amount. The request params travel through the fragment arguments: `create`
 * encodes them with the Bundler, and `onViewCreated` decodes them with the same TypeToken. The
 * decoded request drives the title and both buttons. "Show list" navigates on with a rebuilt copy
 * of the params. "Back" and every other dismissal hand a rebuilt copy to `onBack`, and
 * `backHandled` keeps that button from triggering it twice.
 */
package ru.melrero.main.crm.set_hours.exception

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.navigation.fragment.findNavController

import com.google.gson.reflect.TypeToken

import common.library.android.intent.bundler.Bundler

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

import org.kodein.di.generic.instance

import ru.melrero.R
import ru.melrero.core.BaseDialogFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentCrmSetHoursExceptionBinding
import ru.melrero.domain.VacancyId
import ru.melrero.domain.nav_params.CrmSetUnsetHoursParams
import ru.melrero.domain.nav_params.CrmSetUnsetHoursParamsData

/**
 * When the system recreates the fragment, it goes through the all-defaults constructor, so only an
 * instance built by `create` carries a non-empty `onBack`.
 */
class CrmSetApplicationHoursExceptionFragment(
    override val screenName: String = "CrmSetApplicationHoursExceptionFragment",
    private val onBack: (CrmSetUnsetHoursParams) -> Unit = {},
) : BaseDialogFragment(),
    HasCustomToolbar {

    companion object {
        fun create(
            bundler: Bundler,
            request: CrmSetUnsetHoursParams,
            onBack: (CrmSetUnsetHoursParams) -> Unit,
        ): CrmSetApplicationHoursExceptionFragment {
            val f = CrmSetApplicationHoursExceptionFragment(onBack = onBack)
            // The arguments hold the encoded request, which `onViewCreated` decodes with an
            // identical TypeToken.
            f.arguments = bundler.intoBundle(object : TypeToken<CrmSetUnsetHoursParams>() {}.type, request, Bundle())
            return f
        }
    }

    init {
        // Runs in `init` so the style is already set when the dialog is created.
        setStyle(STYLE_NORMAL, R.style.Application_Theme)
    }

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar {
        return HasCustomToolbar.CustomToolbar.None
    }

    private lateinit var binding: FragmentCrmSetHoursExceptionBinding

    // Stays null until `onViewCreated` decodes the arguments.
    var request: CrmSetUnsetHoursParams? = null

    // Set only by the back button, and read in `onDismiss`.
    private var backHandled = false

    private val bundler: Bundler by instance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentCrmSetHoursExceptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        request = arguments?.let {
            // The `as?` cast yields null if the decoded value is not the expected type.
            bundler.fromBundle(object : TypeToken<CrmSetUnsetHoursParams>() {}.type, it) as? CrmSetUnsetHoursParams
        }
        // With missing or undecodable arguments, the dialog closes and navigation pops without
        // showing anything.
        if (request == null) {
            dismiss()
            findNavController().navigateUp()
            return
        }
        // With an `attemptHours` of 5 the count shows as 5, while 0 is replaced by the word
        // "столько".
        binding.title.text = "Часы проставлены!\nОднако есть волонтеры, которым невозможно проставить ${if (request?.data?.attemptHours == 0) "столько" else request?.data?.attemptHours} часов"
        binding.showList.setOnClickListener {
            // The fallbacks (vacancy id -1, zero hours, empty list) apply only when the request's
            // data fields are null.
            findNavController().navigate(R.id.crmSetApplicationHoursExceptionFragment_to_CrmSetUnsetApplicationsHoursFragment,
                bundler.intoBundle(object : TypeToken<CrmSetUnsetHoursParams>() {}.type, CrmSetUnsetHoursParams.restore(
                    CrmSetUnsetHoursParamsData(
                        request?.data?.vacancyId ?: VacancyId.restore(-1),
                        request?.data?.attemptHours ?: 0,
                        request?.data?.crmVacancyRequests?.toPersistentList() ?: persistentListOf()
                    )
                ), Bundle())
            )
            // `backHandled` is still false here, so the `onDismiss` that follows also calls
            // `onBack`.
            dismiss()
        }
        binding.back.setOnClickListener {
            onBack(
                CrmSetUnsetHoursParams.restore(
                    CrmSetUnsetHoursParamsData(
                        request?.data?.vacancyId ?: VacancyId.restore(-1),
                        request?.data?.attemptHours ?: 0,
                        request?.data?.crmVacancyRequests?.toPersistentList() ?: persistentListOf(),
                    )
                )
            )
            // onBack has already run here, so onDismiss does not call it again.
            backHandled = true
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Covers taps outside the dialog, the system back key and the "show list" path, each
        // passing the same rebuilt params as the back button.
        if (!backHandled) onBack(
            CrmSetUnsetHoursParams.restore(
                CrmSetUnsetHoursParamsData(
                    request?.data?.vacancyId ?: VacancyId.restore(-1),
                    request?.data?.attemptHours ?: 0,
                    request?.data?.crmVacancyRequests?.toPersistentList() ?: persistentListOf()
                )
            )
        )
        super.onDismiss(dialog)
    }
}
