/*
 * A full-screen debug dialog that lets the user switch the backend environment, toggle cleartext
 * mode, sign in with a pasted bearer token, and save logs to a file. Settings, the account manager
 * and the API come from Kodein. The view binding is inflated in onCreateView, and every listener
 * wired in onViewCreated uses it. Each listener runs inside repeatOnResume on the view lifecycle
 * owner. Picking an environment or applying a token ends by killing the process, so the new state
 * only takes effect after the app starts again.
 */
package ru.melrero.environment_switcher

import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import com.google.android.material.snackbar.Snackbar
import common.library.android.BasicDialogFragment
import common.library.android.Processes
import common.library.android.accountManager
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleUserInput
import common.library.android.removeAccountsExplicitly
import common.library.android.widget.onCheckedChange
import common.library.android.widget.onClick
import common.library.android.widget.onThrottleClick
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.account.AccountManager
import ru.melrero.api.account.UserAccountType
import common.library.api.errors.UnauthorizedException
import ru.melrero.api.error_handler.safeRun
import ru.melrero.api.settings.Environment
import ru.melrero.api.settings.Settings
import ru.melrero.core.validation.Ui
import ru.melrero.databinding.FragmentEnvironmentSwitcherBinding
import ru.melrero.domain.AccessToken
import ru.melrero.domain.UserId
import ru.melrero.logs.LogInternalWriter

internal class EnvironmentSwitcherFragment : BasicDialogFragment() {

    private val settings: Settings by instance()
    private val accountManager: AccountManager by instance()
    private val api: DobroApi by instance()
    lateinit var binding: FragmentEnvironmentSwitcherBinding
    val adapter = EnvironmentAdapter()
    /**
     * The launcher is registered as a field because activity result launchers must be registered
     * before the fragment is created. The callback does not read the granted flag. It tries
     * writeLogsToFile either way, then shows a 6000 ms snackbar on success or a 2000 ms one on
     * failure.
     */
    private val writeExternalStoragePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (LogInternalWriter.writeLogsToFile(requireActivity()))
                Snackbar.make(binding.root, getString(R.string.profile_environment_switcher_logs_saved), 6000).show()
            else
                Snackbar.make(binding.root, getString(R.string.profile_environment_switcher_error_save), 2000).show()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, androidx.appcompat.R.style.Theme_AppCompat_Dialog_Alert)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentEnvironmentSwitcherBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.environmentSwitcherSelector.adapter = adapter

        // Clears the error styling set by makeAccent as soon as the user edits the token, so an
        // old error does not stay shown.
        binding.authToken.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                with(Ui) {
                    binding.authTokenContainer.makeDefault(binding.authToken)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        viewLifecycleOwner.repeatOnResume {
            binding.applyToken.onClick.subscribeToFlow {
                val tokenRaw = binding.authToken.text?.toString()
                if (!tokenRaw.isNullOrEmpty()) {
                    // Example: "Bearer abc123" becomes "abc123". A bare "abc123" stays "abc123",
                    // because substringAfter returns the whole string when "Bearer" is missing.
                    val token = tokenRaw.substringAfter("Bearer").trim()
                    // The stored account is removed before the profile call, so the request is
                    // authorised only by the explicit header built from the pasted token.
                    accountManager.removeAccount()
                    // If the profile request throws UnauthorizedException, the token is still
                    // stored, under UserId.restore(-1). Any other error creates no account and
                    // does not restart the app.
                    safeRun(
                        onError = {
                            if (it is UnauthorizedException) createAccByToken(token, UserId.restore(-1))
                        }
                    ) {
                        val user = api.profile().getUserMe(authorization = "Bearer $token")
                        createAccByToken(token, user.id)
                    }
                } else with(Ui) {
                    binding.authTokenContainer.makeAccent(
                        binding.authToken,
                        getString(R.string.profile_environment_switcher_error_token)
                    )
                }
            }
        }

        // The environment is read once here. Both list builders compare against this captured
        // value, so the stored environment stays marked after the cleartext toggle changes.
        val environment = settings.environment.getOrDefault()
        val isCleartextDefault = settings.isCleartextMode()
        binding.environmentSwitcherCleartextMode.isChecked = isCleartextDefault
        // Each throttled toggle saves the new mode and rebuilds the list from the predefined
        // environments for that mode.
        viewLifecycleOwner.repeatOnResume {
            binding.environmentSwitcherCleartextMode.onCheckedChange()
                .throttleUserInput()
                .map { it.isChecked }
                .subscribeToFlow { isCleartext ->
                    settings.setCleartextMode(isCleartext)
                    adapter.submitList(
                        Environment.getAllPredefined(isCleartext)
                            .asSequence()
                            .map { EnvironmentAdapter.Item(environment = it, isSelected = it == environment) }
                            .toPersistentList()
                    )
                }
        }

        // The first list is built from the stored mode, so it is shown before the user touches the
        // toggle.
        adapter.submitList(
            Environment.getAllPredefined(isCleartextDefault)
                .asSequence()
                .map { EnvironmentAdapter.Item(environment = it, isSelected = it == environment) }
                .toPersistentList()
        )

        viewLifecycleOwner.repeatOnResume {
            // The first click saves the chosen environment and removes every account of
            // UserAccountType. After a 500 ms pause it kills the process. Because of take(1),
            // later clicks in the same resume cycle are ignored.
            adapter.onClick
                .take(1) // After environment selection we should restart app
                .onEach { environment ->
                    settings.environment.set(environment)
                    requireContext().accountManager.removeAccountsExplicitly(UserAccountType)
                }
                .onEach { delay(500) } // short pause before the restart
                .onEach { Processes.killMyself() }
                .subscribeToFlow {}
        }

        viewLifecycleOwner.repeatOnResume {
            binding.writeLogs.onThrottleClick {
                writeExternalStoragePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    /**
     * The layout is set here rather than in onCreateView because the dialog window exists by
     * onStart.
     */
    override fun onStart() {
        super.onStart()
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.setLayout(width, height)
    }

    /**
     * The token is stored as a mocked access token for the given id. The process is then killed,
     * so the next launch starts with that account.
     */
    private fun createAccByToken(token: String, id: UserId) {
        accountManager.mockAccessToken(AccessToken.restore(token), id)
        Processes.killMyself()
    }

    companion object {

        /**
         * Creates a new instance each time and shows it as a dialog under the optional tag.
         */
        fun show(fragmentManager: FragmentManager, tag: String? = null) =
            EnvironmentSwitcherFragment().show(fragmentManager, tag)
    }
}
