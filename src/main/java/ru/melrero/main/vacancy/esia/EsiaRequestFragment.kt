/*
 * Shows a full-screen dialog that can show a description from its arguments and pass a VacancyId
 * to a web view screen. The VacancyId is read from and written back to a Bundle through Bundler
 * with a Gson type token. Whether a description is present decides how far back navigation goes:
 * one pop with a description, two without.
 */
package ru.melrero.main.vacancy.esia

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import com.google.gson.reflect.TypeToken
import common.library.android.intent.bundler.Bundler
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.core.BaseDialogFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentVacancyEsiaBinding
import ru.melrero.domain.VacancyId

class EsiaRequestFragment : BaseDialogFragment(), HasCustomToolbar {

    init {
        // setStyle has to run before onCreateDialog, so it is called from the constructor.
        setStyle(STYLE_NORMAL, R.style.Application_Theme)
    }

    override val screenName: String = "vacancy_request_exception"

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = HasCustomToolbar.CustomToolbar.None

    private val bundler: Bundler by instance()

    private lateinit var binding: FragmentVacancyEsiaBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentVacancyEsiaBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val vacancyId = arguments?.let {
            // The anonymous TypeToken subclass keeps the VacancyId type for Bundler. The safe
            // cast, or missing arguments, gives null.
            val type = object : TypeToken<VacancyId>() {}.type
            return@let bundler.fromBundle(type, it) as? VacancyId
        }
        // A present description sets the subtitle and also makes back and Share pop once instead
        // of twice.
        val defaultText = arguments?.getString("description", null)
        if (defaultText != null) binding.vacancyEsiaSubtitle.text = defaultText
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            // Back and Share keep the same branching, so both exits land on the same destination.
            if (defaultText != null) {
                findNavController().navigateUp()
            } else {
                findNavController().navigateUp()
                findNavController().navigateUp()
            }
            dismiss()
        }
        binding.vacancyEsiaShare.setOnClickListener {
            if (defaultText != null) {
                findNavController().navigateUp()
            } else {
                findNavController().navigateUp()
                findNavController().navigateUp()
            }
            dismiss()
        }
        binding.vacancyEsiaDone.setOnClickListener {
            // When vacancyId is null, the bundle passed is null and the web view screen gets no
            // arguments.
            findNavController().navigate(
                R.id.action_esiaRequestFragment_to_esiaWebViewFragment,
                vacancyId?.let {
                    val type = object : TypeToken<VacancyId>() {}.type
                    // The same type token is used for writing and reading, so the web view screen
                    // can restore the id the same way.
                    bundler.intoBundle(type, it, Bundle())
                }
            )
        }
    }
}
