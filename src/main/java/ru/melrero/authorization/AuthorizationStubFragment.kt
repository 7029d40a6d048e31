/*
 * Shows unauthorized users a modal dialog that either closes or sends them on to sign in. A caller
 * opens it through NavigationContext, which packs a request key into the arguments with Bundler.
 * onViewCreated unpacks that key, clears any old result stored under it, and subscribes to both
 * buttons. Each click logs two analytics events and navigates up. Only the perform button then
 * posts AuthorizationStubResult under the caller's key.
 */
package ru.melrero.authorization

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.google.gson.reflect.TypeToken

import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleUserInput
import common.library.android.intent.bundler.Bundler
import common.library.android.widget.onClick

import org.kodein.di.generic.instance

import ru.melrero.R
import ru.melrero.core.BaseDialogFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentAuthorizationStubBinding

/**
 * Модальная страница с описанием действий, которые не доступны неавторизованным пользователям
 * и для доступа к которым требуется перейти на страницу авторизации.
 */
class AuthorizationStubFragment : BaseDialogFragment(), HasCustomToolbar {

    /**
     * Resolved lazily from Kodein. It must pack and unpack the key with the same String type token
     * that toAuthorizationStub uses, or the key read back here is null.
     */
    internal val bundler: Bundler by instance()

    /** @see FragmentAuthorizationStubBinding */
    private lateinit var binding: FragmentAuthorizationStubBinding

    /**
     * Аналитика сервиса.
     */
    override val screenName: String = "authorization_stub"

    init {
        // Runs in the constructor, so the style is set before onCreateDialog builds the dialog
        // with it.
        setStyle(0, R.style.Application_Theme)
    }

    /**
     * Страница показывается без кастомного toolbar.
     */
    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar =
        HasCustomToolbar.CustomToolbar.None

    /**
     * Создаем представление страницы из разметки.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The base view is discarded. This call is kept only for any side effects the base class
        // has.
        super.onCreateView(inflater, container, savedInstanceState)

        // The binding is stored in the field because the click subscriptions in onViewCreated read
        // both buttons from it.
        val binding = FragmentAuthorizationStubBinding.inflate(inflater).also { this.binding = it }

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Must run before the dialog gets its content view, which the fragment sets only after
        // this method returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null if the arguments are missing or if the unpacked value is not a String.
        val requestKey = arguments?.let { bundle ->
            bundler.fromBundle(object : TypeToken<String>() {}.type, bundle) as? String
        }

        if (requestKey == null) {
            // At this point requestKey can only be null, so the log shows "null".
            logger.warning { "Invalid request $requestKey" }
            findNavController().navigateUp()

            return
        }

        // Removes a result left by an earlier stub under the same key, so the caller does not see
        // an old "performed" when this one is closed.
        clearFragmentResult(requestKey = requestKey)

        // Tied to the view's lifecycle owner, so the subscription never outlives the binding it
        // reads.
        viewLifecycleOwner.repeatOnResume {
            binding.authorizationStubClose
                .onClick
                .throttleUserInput()
                .subscribeToFlow {
                    firebaseAnalyticManager.sendSimpleEvent("authorization_stub_close_click")
                    metricManager.sendSimpleEvent("authorization_stub_close_click")
                    findNavController().navigateUp()
                }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.authorizationStubPerform
                .onClick
                .throttleUserInput()
                .subscribeToFlow {
                    firebaseAnalyticManager.sendSimpleEvent("authorization_stub_perform_click")
                    metricManager.sendSimpleEvent("authorization_stub_perform_click")

                    // The stub leaves first: a resumed caller gets the result at once and navigates
                    // from its own destination. Closing sends no result, so its absence means "not performed".
                    findNavController().navigateUp()
                    // The result carries no data, only the singleton. Receiving anything under the
                    // key means the user chose to proceed.
                    setFragmentResult(
                        requestKey = requestKey,
                        result = bundler
                            .intoBundle(
                                object : TypeToken<AuthorizationStubResult>() {}.type,
                                AuthorizationStubResult,
                                Bundle(),
                            )
                    )
                }
        }
    }

    /**
     * Контекст навигации из другого фрагмента в текущий.
     *
     * @see NavController
     */
    companion object {

        /** Создать контекст перехода. */
        fun navigate(navigation: NavController, bundler: Bundler): NavigationContext =
            NavigationContext(navigation, bundler)

        /**
         * Binds a controller and Bundler so the key is packed exactly as onViewCreated expects to
         * unpack it.
         */
        class NavigationContext(
            private val navigation: NavController,
            private val bundler: Bundler,
        ) {

            /** Перейти на страницу-заглушку авторизации. */
            fun toAuthorizationStub(requestKey: String) {
                navigation.navigate(
                    R.id.authorizationStubFragment,
                    bundler.intoBundle(object : TypeToken<String>() {}.type, requestKey, Bundle()),
                )
            }
        }
    }

    /**
     * Marker object with no state. One instance serves every result.
     */
    object AuthorizationStubResult
}
