/*
 * Provides the screen for changing the account password: three text fields (old, new, repeat) are
 * bound to input controls held by PasswordEditViewModel, and the toolbar save item is enabled only
 * while the view model's validation passes. Each edit invalidates the options menu, so
 * onPrepareOptionsMenu re-runs validate() and updates the item. A save tap sends analytics events
 * and asks the view model to change the password. While the view is resumed, the fragment collects
 * the view model's effect and progress flows to show messages, navigate back or toggle a progress
 * view. A "forgot" control opens the reset-password flow.
 */
package ru.melrero.main.profile_edit.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputLayout

import common.library.android.coroutines.repeatOnResume
import common.library.android.inflateBy
import common.library.android.message.MessageDisplay
import common.library.android.soft_input.SoftInputMode
import common.library.android.string.rString
import common.library.android.widget.enableSoftInputMode
import common.library.android.widget.onThrottleClick
import common.library.android.widget.isGoneVisible
import common.library.core.logging.di.logger

import kotlinx.coroutines.launch

import org.kodein.di.direct
import org.kodein.di.generic.instance

import ru.melrero.R
import ru.melrero.api.profile.ProfileRepository
import ru.melrero.api.view_model.viewModel
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.input.bind
import ru.melrero.core.utils.setStatusBarColor
import ru.melrero.core.window.StatusBarColor
import ru.melrero.databinding.FragmentProfileEditPasswordBinding
import ru.melrero.reset_password.ResetPasswordFragment
import ru.welsavia.kmm_form_validation.control.InputControl

class PasswordEditFragment : BaseFragment(), HasCustomToolbar {

    override val screenName: String
        get() = "profile_password_edit"

    /**
     * The factory pulls the profile repository and a logger tagged with the view model class from
     * the Kodein container.
     */
    private val viewModel: PasswordEditViewModel by viewModel {
        PasswordEditViewModel(
            kodein.direct.instance<ProfileRepository>(),
            kodein.direct.logger(PasswordEditViewModel::class)
        )
    }
    private val messageDisplay: MessageDisplay by instance()

    private lateinit var binding: FragmentProfileEditPasswordBinding

    init {
        // Must run before the fragment is attached so that onCreateOptionsMenu and
        // onPrepareOptionsMenu are called at all.
        setHasOptionsMenu(true)
    }

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = object :
        HasCustomToolbar.CustomToolbar.Layout() {

        override fun onCreateView(container: ViewGroup): View {
            return container.context.inflateBy(R.layout.layout_toolbar_white, container)
        }

        override fun getToolbar(view: View): Toolbar {
            return view.findViewById(R.id.application_toolbar)
        }

        // Returning null means the custom toolbar comes without an app bar layout.
        override fun getAppBarLayout(view: View): AppBarLayout? {
            return null
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main__profile_edit, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Runs again after every invalidateOptionsMenu call from the input bindings, so the item
        // tracks the current field contents.
        menu.findItem(R.id.main__profile_edit___save).isEnabled = viewModel.validate()
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.main__profile_edit___save -> {
            firebaseAnalyticManager.sendSimpleEvent("profile_password_edit_save_click")
            metricManager.sendSimpleEvent("profile_password_edit_save_click")
            // The item is already disabled when invalid, but validate() is checked again so a tap
            // can't submit unvalidated input.
            if (viewModel.validate()) {
                viewModel.onEditPasswordClick()
            }
            // Returning true consumes the tap, even when validation failed and nothing was
            // submitted.
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // binding is lateinit, so any use of it before this line throws.
        binding = FragmentProfileEditPasswordBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // AdjustResize lets the window resize around the keyboard so the form fields stay
        // reachable.
        activity?.window?.enableSoftInputMode(SoftInputMode.AdjustResize)
        setStatusBarColor(StatusBarColor.WHITE)
    }

    override fun onStop() {
        super.onStop()
        // Restores the default status bar color set in onStart, so other screens don't keep the
        // white one.
        setStatusBarColor(StatusBarColor.DEFAULT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindInputs()

        // Each flow gets its own launch because collect suspends while the flow is active, so a
        // single coroutine would never reach the second collector.
        viewLifecycleOwner.repeatOnResume {
            launch { viewModel.uiEffectsFlow.collect { handleUiEffect(it) } }
            launch { viewModel.isInProgressState.collect { showProgress(it) } }
        }

        viewLifecycleOwner.repeatOnResume {
            // The throttled listener keeps rapid repeated taps from starting several navigations.
            binding.profileEditPasswordEditForgot.onThrottleClick {
                firebaseAnalyticManager.sendSimpleEvent("profile_password_edit_forgot_click")
                metricManager.sendSimpleEvent("profile_password_edit_forgot_click")
                ResetPasswordFragment
                    .navigate(findNavController())
                    .toResetPassword(R.id.main__profile_edit___password_edit__to__reset_password)
            }
        }
    }

    private fun bindInputs() = with(binding) {
        viewModel.oldPasswordInputControl.bind(
            profileEditPasswordEditOldPassword,
            profileEditPasswordEditOldPasswordContainer
        )
        viewModel.newPasswordInputControl.bind(
            profileEditPasswordEditNewPassword,
            profileEditPasswordEditNewPasswordContainer
        )
        viewModel.repeatPasswordInputControl.bind(
            profileEditPasswordEditRepeatPassword,
            profileEditPasswordEditRepeatPasswordContainer
        )
    }

    private fun handleUiEffect(uiEffect: PasswordEditViewModel.UiEffect) {
        // A failure whose error is null shows no message; any non-null error text is shown as it
        // is.
        when (uiEffect) {
            is PasswordEditViewModel.UiEffect.EditPasswordFailed -> uiEffect.error?.let { message ->
                messageDisplay.showMessage(message)
            }
            is PasswordEditViewModel.UiEffect.EditPasswordCompleted -> {
                // The screen is left first, and the completion message is then shown through the
                // message display.
                findNavController().navigateUp()
                messageDisplay.showMessage(R.string.profile_edit_password_completed.rString)
            }
        }
    }

    private fun showProgress(inProgress: Boolean) = with(binding) {
        // True shows the progress view and false hides it.
        profileEditPasswordEditProgress.isGoneVisible = inProgress
    }

    // Re-evaluates the save menu item whenever an input changes
    fun InputControl.bind(editText: EditText, textInputLayout: TextInputLayout) {
        // Delegates to the imported four-argument bind and passes the view lifecycle's scope, so
        // the binding work is tied to this fragment's view and not to the fragment itself.
        bind(editText, textInputLayout, viewLifecycleOwner.lifecycleScope) {
            activity?.invalidateOptionsMenu()
        }
    }
}
