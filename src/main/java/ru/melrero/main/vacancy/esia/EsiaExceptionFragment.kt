/*
 * Shows a full-screen dialog that loads a user's profile by the "userId" argument and puts that
 * user's name into the subtitle. The name is fetched again on every resume, and the progress view
 * is hidden whatever the result. The Done button opens a confirmation dialog. Confirming removes
 * the account, refreshes the MainActivity bottom navigation and badge, then goes to authorization.
 * The system back and the Back button both pop three destinations and dismiss.
 */
package ru.melrero.main.vacancy.esia

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import common.library.android.widget.gone
import kotlinx.coroutines.launch
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.account.AccountManager
import ru.melrero.core.BaseDialogFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentEsiaExceptionBinding
import ru.melrero.domain.UserId
import ru.melrero.main.MainActivity

class EsiaExceptionFragment : BaseDialogFragment(), HasCustomToolbar {

    init {
        // setStyle has to run before onCreateDialog builds the dialog, so it is called from the
        // constructor.
        setStyle(STYLE_NORMAL, R.style.Application_Theme)
    }

    override val screenName: String = "vacancy_request_esia_exception"

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = HasCustomToolbar.CustomToolbar.None

    private val accountManager by instance<AccountManager>()
    private val api by instance<DobroApi>()

    private lateinit var binding: FragmentEsiaExceptionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base view is ignored; the layout comes from the binding inflated next.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentEsiaExceptionBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // requestWindowFeature only works before content is set, and onCreateDialog runs
            // before the view is attached.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, and it
        // replaces the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            // These are the same three pops as the Back button, so both exits leave the screen the
            // same way.
            findNavController().navigateUp()
            findNavController().navigateUp()
            findNavController().navigateUp()
            dismiss()
        }
        binding.vacancyEsiaExceptionDone.setOnClickListener {
            logoutDialog().show()
        }
        binding.vacancyEsiaExceptionBack.setOnClickListener {
            findNavController().navigateUp()
            findNavController().navigateUp()
            findNavController().navigateUp()
            dismiss()
        }
    }

    private fun logoutDialog(): AlertDialog.Builder {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.profile_logout_title)
            .setMessage(getString(R.string.profile_logout_message))
            .setPositiveButton(getString(R.string.profile_logout)) { _, _ ->
                accountManager.removeAccount()
                // The cast throws if the host activity is not MainActivity.
                val activity = (requireActivity() as MainActivity)
                activity.updateBottomNav()
                activity.scheduleBottomNavigationAllTabsRefresh()
                activity.hideNotificationsCountBadge()
                findNavController().navigate(R.id.action_esiaExceptionFragment_to_authorization)
                dismiss()
            }.setNegativeButton(R.string.common_cancel) { dialog, _ -> dialog.dismiss() }
    }

    /**
     * Silences lint's format check on the subtitle string that is formatted with user.name.
     */
    @SuppressLint("StringFormatInvalid")
    override fun onResume() {
        super.onResume()
        // The viewLifecycleOwner scope cancels the request when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            api
                .runCatching {
                    profile().getUser(
                        arguments
                            ?.getString("userId")
                            .let { UserId.restore(it?.toLong() ?: -1L) })
                }
                .onSuccess { user ->
                    binding.vacancyEsiaExceptionSubtitle.text = getString(
                        R.string.profile_esia_exception__subtitle, user.name
                    )
                }
            // This sits outside onSuccess, so the progress view is hidden after both success and
            // failure.
            binding.vacancyEsiaExceptionProgress.gone()
        }
    }
}
