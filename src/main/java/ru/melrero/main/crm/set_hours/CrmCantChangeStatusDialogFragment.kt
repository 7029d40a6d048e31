/*
 * Shows a dialog with a transparent, untitled window around its own layout. Its close button
 * dismisses the dialog.
 */
package ru.melrero.main.crm.set_hours

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import ru.melrero.core.BaseDialogFragment
import ru.melrero.databinding.FragmentDialogCantChangeStatusBinding

class CrmCantChangeStatusDialogFragment(
    override val screenName: String = "CrmSetApplicationHoursExceptionFragment"
) : BaseDialogFragment() {

    private lateinit var binding: FragmentDialogCantChangeStatusBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentDialogCantChangeStatusBinding.inflate(inflater, container, false)

        dialog?.window?.let {
            // The transparent background lets the layout's own shape show instead of the default
            // dialog frame.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Android requires a window feature to be requested before the window's content is
            // set, which is why this happens while the view is still being created.
            it.requestFeature(Window.FEATURE_NO_TITLE)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.close.setOnClickListener {
            dismiss()
        }
    }
}
