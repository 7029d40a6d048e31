/*
 * Shows a dialog that cannot be cancelled and asks the user to update the app from a given store.
 * The caller uses create(), which packs the store alias and a result key into the arguments
 * through the bundler. onViewCreated reads them back, and if that fails it closes the dialog at
 * once. Otherwise it picks the title for that store, posts a true result under the key, and sends
 * a metric with a timestamp and the market name. It then wires the update and dismiss buttons,
 * each with its own metric event.
 */
package ru.melrero.app_update

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.setFragmentResult
import com.google.gson.reflect.TypeToken
import common.library.android.coroutines.repeatOnResume
import common.library.android.intent.bundler.Bundler
import common.library.android.widget.onThrottleClick
import common.library.mobile.services.InAppUpdatesProvider
import common.library.mobile.services.models.RemoteStoreAlias
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.api.metric.Param
import ru.melrero.core.BaseDialogFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentAppUpdateRequestBinding

internal class AppUpdateRequestFragment : BaseDialogFragment(), HasCustomToolbar {

    private val bundler: Bundler by instance()

    private val inAppUpdatesProvider: InAppUpdatesProvider by instance()

    override val screenName: String = "app_update_request"

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar {
        return HasCustomToolbar.CustomToolbar.None
    }

    private lateinit var binding: FragmentAppUpdateRequestBinding

    init {
        // The style is set in init because DialogFragment reads it when it builds the dialog.
        setStyle(STYLE_NORMAL, R.style.Application_Theme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside touches can't close the dialog, so only the dismiss button or
        // an invalid request closes it.
        isCancelable = false

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAppUpdateRequestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val request = arguments?.let {
            // The arguments are decoded with the same TypeToken that create() uses. Missing
            // arguments, or an object of another type, give null.
            val params: Any? = bundler.fromBundle(object : TypeToken<RequestToAppUpdate>() {}.type, it)
            params as? RequestToAppUpdate
        }

        // Without a valid request, no title, result or metric is produced.
        request ?: run {
            logger.warning { "Invalid request to AppUpdateFragment" }
            dismiss()
            return
        }

        binding.title.setText(
            getString(
                when (request.alias) {
                    RemoteStoreAlias.GooglePlay -> R.string.app_update_request___go_to_googleplay
                    RemoteStoreAlias.RuStore -> R.string.app_update_request___go_to_rustore
                    RemoteStoreAlias.AppGallery -> R.string.app_update_request___go_to_appgallery
                }
            )
        )

        // The true result goes out as soon as the view is created, before the user taps either
        // button.
        setFragmentResult(
            requestKey = request.resultCode,
            result = bundler.intoBundle(object : TypeToken<Boolean>() {}.type, true, Bundle()),
        )

        // The pattern is day.month.year_hour.minute.second in the default time zone.
        val dateTime = SimpleDateFormat("dd.MM.yyyy_HH.mm.ss", Locale.getDefault())
            .format(Date())

        metricManager.sendSimpleEvent(
            "show_app_update_request",
            Param(dateTime, "time"),
            Param(
                when (request.alias) {
                    RemoteStoreAlias.GooglePlay -> "google_play"
                    RemoteStoreAlias.RuStore -> "ru_store"
                    RemoteStoreAlias.AppGallery -> "app_gallery"
                }, "market"
            )
        )

        // Each button is wired in its own repeatOnResume block, which is tied to the view
        // lifecycle rather than to the fragment.
        viewLifecycleOwner.repeatOnResume {
            binding.update.onThrottleClick {
                metricManager.sendSimpleEvent("update_app_update_request_click")
                // The store is launched without dismissing, so the dialog stays up behind it.
                inAppUpdatesProvider.launchStore()
            }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.dismiss.onThrottleClick {
                metricManager.sendSimpleEvent("dismiss_app_update_request_click")
                dismiss()
            }
        }
    }

    companion object {

        /**
         * The request is stored in the arguments, so it is still there when the fragment is
         * recreated. Reading it needs the matching TypeToken.
         */
        fun create(
            alias: RemoteStoreAlias,
            resultCode: String,
            bundler: Bundler,
        ): AppUpdateRequestFragment {
            return AppUpdateRequestFragment().apply {

                arguments = bundler.intoBundle(
                    object : TypeToken<RequestToAppUpdate>() {}.type,
                    RequestToAppUpdate(
                        alias = alias,
                        resultCode = resultCode,
                    ),
                    Bundle(),
                )
            }
        }
    }
}
