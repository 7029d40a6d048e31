/*
 * Edits a user's email address. The fragment reads a RequestToChangeEmail from its arguments, then
 * wires everything to one ScreenState<ChangeEmailState> bound in its own Kodein module. While the
 * view is resumed, IdleChangeEmailFlow feeds ChangeEmailRequestSender, ChangeEmailFlow reports
 * completions, handleChangeEmailActions reacts to the state, and setupInputFields links the email
 * input to it. On success, an empty fragment result is posted under the request's resultKey. The
 * companion NavigationContext builds the argument bundle that onViewCreated later decodes, so both
 * sides must use the same type token.
 */
package ru.melrero.change_email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.reflect.TypeToken
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.inflateBy
import common.library.android.input.InputFieldDescriptor
import common.library.android.input.setupInputFields
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.core.variable.ScreenState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentChangeEmailBinding
import ru.melrero.domain.UserId

class ChangeEmailFragment :
    BaseFragment({
        /**
         * The binding lives in this fragment's module, so every injection of
         * ScreenState<ChangeEmailState> here gets the same object, and it starts in Idle.
         */
        bind<ScreenState<ChangeEmailState>>() with singleton { ScreenState<ChangeEmailState>(ChangeEmailState.Idle) }
    }),
    HasCustomToolbar {

    private lateinit var binding: FragmentChangeEmailBinding

    /**
     * Состояние экрана "Редактирование email-адреса".
     * Хранится в Kodein как singleton.
     */
    internal val state: ScreenState<ChangeEmailState> by instance()

    // Decodes the navigation arguments, and must read the same type that
    // NavigationContext.toChangeEmailFragment writes.
    private val bundler: Bundler by instance()

    internal val api: DobroApi by instance()

    internal val messageDisplay: MessageDisplay by instance()

    override val screenName: String = "change_email"

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar {
        // The toolbar overlaps the screen content and is inflated from the transparent accent
        // layout. No AppBarLayout is supplied for it.
        return object : HasCustomToolbar.CustomToolbar.Layout(
            style = HasCustomToolbar.CustomToolbarStyle.OverlapContent
        ) {
            override fun onCreateView(container: ViewGroup): View {
                return inflateBy(
                    R.layout.layout_toolbar_transparent_accent,
                    container
                )
            }

            override fun getToolbar(view: View): Toolbar =
                view.findViewById(R.id.application_toolbar)

            override fun getAppBarLayout(view: View): AppBarLayout? = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The lateinit binding is only assigned here, so any access before onCreateView throws
        // UninitializedPropertyAccessException.
        binding = FragmentChangeEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null argument bundle gives null, and so does a bundle that does not decode to
        // RequestToChangeEmail, because of the safe cast.
        val request = arguments?.let {
            bundler.fromBundle(object : TypeToken<RequestToChangeEmail>() {}.type, it) as? RequestToChangeEmail
        }

        // Without a request there is no userId or resultKey to work with. The screen therefore
        // leaves at once and never starts any of the subscriptions below.
        if (request == null) {
            logger.warning { "Invalid request to ChangeEmailFragment" }
            findNavController().navigateUp()
            return
        }

        // Each of the four blocks below runs through repeatOnResume on viewLifecycleOwner, so the
        // work is tied to the view's lifecycle rather than the fragment's.
        viewLifecycleOwner.repeatOnResume {
            // A new sender that captures this fragment and the request is built each time this
            // block runs.
            IdleChangeEmailFlow(state.observe())
                .subscribeToFlow(onEach = ChangeEmailRequestSender(this@ChangeEmailFragment, request)::invoke)
        }

        viewLifecycleOwner.repeatOnResume {
            // handleChangeEmailCompleted receives every completed state, not only Success, and the
            // result is set before it runs.
            ChangeEmailFlow(state.observe()).subscribeToFlow { completed ->
                // The empty Bundle only signals success to whoever listens on request.resultKey.
                if (completed is ChangeEmailState.Completed.Success) {
                    setFragmentResult(request.resultKey, Bundle())
                }
                handleChangeEmailCompleted(completed)
            }
        }

        viewLifecycleOwner.repeatOnResume {
            launch {
                // Receives the shared state object itself rather than a flow derived from it.
                handleChangeEmailActions(state)
            }
        }

        viewLifecycleOwner.repeatOnResume {
            // Only one field is registered, Email, and it is not the commit field. The
            // performChangeEmail view is passed as the commit control.
            state.setupInputFields(
                this,
                persistentListOf(
                    InputFieldDescriptor(
                        id = ChangeEmailField.Email,
                        view = binding.newEmail,
                        viewContainer = binding.newEmailContainer,
                        isCommitField = false
                    )
                ),
                binding.performChangeEmail
            )
        }
    }

    companion object {

        fun navigate(navigation: NavController, bundler: Bundler) = NavigationContext(navigation, bundler)

        class NavigationContext(
            private val navigation: NavController,
            private val bundler: Bundler
        ) {

            // Uses the navigation action from the profile-edit destination. resultKey is the key
            // under which this screen later reports success.
            fun toChangeEmailFragment(userId: UserId, resultKey: String) {
                navigation.navigate(
                    R.id.main__profile_edit__to__change_email,
                    bundler.intoBundle(
                        object : TypeToken<RequestToChangeEmail>() {}.type,
                        RequestToChangeEmail(resultKey, userId),
                        Bundle()
                    )
                )
            }
        }
    }
}
