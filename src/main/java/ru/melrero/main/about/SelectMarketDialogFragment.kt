/*
 * Shows a dialog with two store buttons whose clicks go to the view model, which answers through
 * uiEffectsFlow. The fragment collects those effects while the view is resumed and turns each
 * NavigateToLink into a plain-text share chooser rather than opening the link directly.
 */
package ru.melrero.main.about

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import common.library.android.coroutines.repeatOnResume
import common.library.android.intent.send
import common.library.android.intent.text
import common.library.android.intent.tryStartActivityBy
import common.library.core.data.MimeType
import kotlinx.coroutines.launch
import me.brabebex.replica.view_model.bindToLifecycle
import ru.melrero.R
import ru.melrero.api.view_model.viewModel
import ru.melrero.core.BaseDialogFragment
import ru.melrero.databinding.FragmentDialogSelectMarketBinding

class SelectMarketDialogFragment(
    override val screenName: String = "select_market",
): BaseDialogFragment() {
    private lateinit var binding: FragmentDialogSelectMarketBinding
    private val viewModel: SelectMarketDialogViewModel by viewModel { SelectMarketDialogViewModel() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        dialog?.apply {
            window?.apply {
                // A transparent window background lets the layout's own root shape show.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // requestFeature must run before the dialog's content is set, which happens after
                // onCreateView returns.
                requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
        binding = FragmentDialogSelectMarketBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding to the view lifecycle rather than the fragment's ties the view model to this
        // dialog's visible view.
        viewModel.bindToLifecycle(viewLifecycleOwner.lifecycle)
        viewLifecycleOwner.repeatOnResume {
            launch {
                viewModel.uiEffectsFlow.collect { uiEffect ->
                    when (uiEffect) {
                        is SelectMarketDialogViewModel.UiEffect.NavigateToLink -> tryStartActivityBy {
                            // The shared text is the app_share string, a newline, then the URL
                            // from the effect.
                            it.send(MimeType.Text.plain)
                                .text(getString(R.string.app_share) + "\n" + Uri.parse(uiEffect.url))
                        }
                    }
                }
            }
        }
        // Clicks only notify the view model; any resulting action arrives back through
        // uiEffectsFlow.
        binding.googlePlay.setOnClickListener { viewModel.onGooglePlayClick() }
        binding.ruStore.setOnClickListener { viewModel.onRuStoreClick() }
    }
}
