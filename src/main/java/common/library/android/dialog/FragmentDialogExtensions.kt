/*
 * Shows a confirmation dialog whose content is an inflated DialogAlertBinding layout, with header,
 * title and button texts supplied by the caller and clicks routed to callbacks.
 */
package common.library.android.dialog

import android.annotation.SuppressLint

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import common.library.android.databinding.DialogAlertBinding

object FragmentDialogExtensions {

    @Suppress("unused")
    @SuppressLint("SetTextI18n")
    fun Fragment.showConfirmationDialog(
        header: String = "Вы уверены?",
        title: String,
        cancel: String,
        confirm: String,
        onConfirm: (AlertDialog) -> Unit,
        onCancel: (AlertDialog) -> Unit
    ) {
        // Created before inflating so both click listeners can capture it; requireContext needs
        // the fragment to be attached.
        val dialog = MaterialAlertDialogBuilder(requireContext()).create()
        val binding = DialogAlertBinding.inflate(layoutInflater).apply {
            this.header.text = header
            this.title.setText(title)
            this.cancel.setText(cancel)
            this.confirm.setText(confirm)
            // Neither listener dismisses the dialog here; the callbacks receive it instead.
            this.confirm.setOnClickListener { onConfirm(dialog) }
            this.cancel.setOnClickListener { onCancel(dialog) }
        }
        dialog.setView(binding.root)
        dialog.show()
    }
}
