/*
 * Shows a bottom sheet that asks the user to confirm one map item, then sends the choice back to
 * the screen that opened it. Callers use navigate(...).toServiceMapConfirm, which packs a
 * RequestToServiceMapConfirm into the destination's arguments with Bundler. onViewCreated unpacks
 * the request, fills the item card and sets up two buttons. Confirm posts the MapItem as a
 * fragment result under the caller's resultKey and closes the sheet. Decline closes it with no
 * result.
 */
package ru.melrero.main.home.centers.map.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.google.gson.reflect.TypeToken

import common.library.android.dimension.DimensionContext
import common.library.android.dimension.px
import common.library.android.intent.bundler.Bundler

import org.kodein.di.generic.instance

import ru.melrero.R
import ru.melrero.core.BaseBottomSheetDialogFragment
import ru.melrero.databinding.FragmentBottomSheetServiceMapConfirmBinding
import ru.melrero.domain.map.MapItem

class ServiceMapBottomSheetFragment : BaseBottomSheetDialogFragment() {
    override val screenName: String = "map_confirm_center"
    /**
     * Reads the arguments, so it must use the same format as the Bundler that was passed to
     * NavigationContext.
     */
    private val bundler: Bundler by instance()

    init {
        // Set in init so the style is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Application_BottomSheet)
    }

    private lateinit var binding: FragmentBottomSheetServiceMapConfirmBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        FragmentBottomSheetServiceMapConfirmBinding.inflate(inflater, container, false)
            .also {
                // Stored here because onViewCreated and the click listeners use binding, and it
                // stays unset until this point.
                binding = it
            }
            .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when there are no arguments or when they do not hold a RequestToServiceMapConfirm.
        val requestToServiceMapConfirm = arguments?.let {
            bundler.fromBundle(
                object : TypeToken<RequestToServiceMapConfirm>() {}.type,
                it
            ) as? RequestToServiceMapConfirm
        }
        // Without a request there is nothing to show or report, so the sheet closes at once.
        if (requestToServiceMapConfirm == null) {
            logger.warning { "Invalid request to ServiceMapConfirmDialog" }
            findNavController().navigateUp()
            return
        }

        binding.mapItem.root.strokeWidth = DimensionContext(requireContext()).toDP(12.px).toInt()
        binding.mapItem.title.text = requestToServiceMapConfirm.mapItem.value.name
        binding.mapItem.phone.text = requestToServiceMapConfirm.mapItem.value.phone
        // Null when the item has no settlement, which leaves the address empty.
        binding.mapItem.address.text = requestToServiceMapConfirm.mapItem.value.settlement?.title

        binding.confirm.setOnClickListener {
            // Only a listener registered for this resultKey receives the result, and the bundle
            // carries the MapItem alone, not the key.
            setFragmentResult(
                requestToServiceMapConfirm.resultKey,
                bundler.intoBundle(
                    object : TypeToken<MapItem>() {}.type,
                    requestToServiceMapConfirm.mapItem,
                    Bundle()
                )
            )
            findNavController().navigateUp()
        }
        binding.decline.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    companion object {
        /**
         * Takes the caller's Bundler so the arguments are written in the format this fragment
         * reads back.
         */
        fun navigate(
            navigation: NavController,
            bundler: Bundler
        ): NavigationContext = NavigationContext(navigation, bundler)

        class NavigationContext(
            private val navigation: NavController,
            private val bundler: Bundler
        ) {
            fun toServiceMapConfirm(
                mapItem: MapItem,
                resultKey: String
            ) {
                navigation.navigate(
                    R.id.main__dobro_center_map_confirm,
                    bundler.intoBundle(
                        object : TypeToken<RequestToServiceMapConfirm>() {}.type,
                        RequestToServiceMapConfirm(mapItem, resultKey),
                        Bundle()
                    )
                )
            }
        }
    }

}
