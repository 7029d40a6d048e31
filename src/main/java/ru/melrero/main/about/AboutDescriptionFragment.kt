/*
 * Renders the about screen's description text, which ends with a coloured operator title and a
 * tappable operator name, and turns a tap on that name into navigation to the organization screen.
 * A tap does not navigate directly: the click span calls the view model, the view model emits a
 * `NavigateToOrganization` effect, and the effect collector serializes the effect's request into
 * the argument bundle with the bundler before navigating. The binding is created in `onCreateView`
 * and is first used in `onViewCreated`, so that order must hold.
 */
package ru.melrero.main.about

import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.reflect.TypeToken
import common.library.android.coroutines.repeatOnResume
import common.library.android.getSupportColor
import common.library.android.inflateBy
import common.library.android.intent.bundler.Bundler
import common.library.android.string.span.spannedString
import kotlinx.coroutines.launch
import me.brabebex.replica.view_model.bindToLifecycle
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.api.view_model.viewModel
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentAboutDescriptionBinding
import ru.melrero.main.organization.OrganizerRequest
import java.lang.reflect.Type

class AboutDescriptionFragment(
    override val screenName: String = "about_description"
) : BaseFragment(), HasCustomToolbar {

    /**
     * Assigned in `onCreateView`, so reading it before that throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var binding: FragmentAboutDescriptionBinding

    private val viewModel by viewModel {
        AboutDescriptionViewModel()
    }

    private val bundler: Bundler by instance()

    /**
     * The toolbar comes from an empty toolbar layout, and the screen has no app bar layout, so
     * `getAppBarLayout` returns null.
     */
    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = object : HasCustomToolbar.CustomToolbar.Layout() {
        override fun onCreateView(container: ViewGroup) =
            inflateBy(R.layout.layout_toolbar_empty, container)

        override fun getToolbar(view: View): Toolbar = view.findViewById(R.id.application_toolbar)

        override fun getAppBarLayout(view: View): AppBarLayout? = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentAboutDescriptionBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Ties the view model to the view's lifecycle, not the fragment's.
        viewModel.bindToLifecycle(viewLifecycleOwner.lifecycle)

        // Effects are collected inside `repeatOnResume` on the view lifecycle owner, so navigation
        // effects are handled from the view lifecycle.
        viewLifecycleOwner.repeatOnResume {
            launch {
                viewModel.uiEffectsFlow.collect { effect ->
                    when (effect) {
                        is AboutDescriptionViewModel.UiEffect.NavigateToOrganization -> with(findNavController()) {
                            // Full generic type of the request, used by the bundler for serialization
                            val type: Type = object : TypeToken<OrganizerRequest>() {}.type
                            // The destination receives the request only through this bundle, which
                            // the bundler builds from the type token and `effect.request`.
                            navigate(
                                R.id.action_main__about___description_to_main__organization,
                                bundler.intoBundle(type, effect.request, Bundle())
                            )
                        }
                    }
                }
            }
        }

        with(binding.aboutDescription) {
            // Without `LinkMovementMethod`, taps do not reach `ClickableSpan`, and `onClick` would
            // never fire.
            movementMethod = LinkMovementMethod.getInstance()
            // Builds the text as the description, an empty line from the two newlines, the title
            // in the main colour, a space, then the clickable name.
            text = requireContext().spannedString { (append(R.string.about_description_text))
                .append('\n')
                .append('\n')
                .append(R.string.about_operator_title).spans { ForegroundColorSpan(context.getColor(R.color.color_main)) }
                .append(' ')
                .append(R.string.about_operator_name).spans {
                    object : ClickableSpan() {
                        override fun onClick(view: View) {
                            // Delegates to the view model; the actual navigation happens in the
                            // effect collector above.
                            viewModel.onOrganizationClick()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            // Replaces the default link look, removing the underline and painting
                            // the span in the primary colour.
                            ds.isUnderlineText = false
                            requireContext().getSupportColor(R.color.color_primary).let { color ->
                                ds.color = color
                            }
                        }
                    }
                }
            }
        }
    }
}
