/*
 * Shows a full-height bottom sheet that loads a list of items from a subclass, marks the current
 * selection, appends a deselect entry and filters the list by a search query. onViewCreated reads
 * a SelectMenuRequest from the arguments, clears any earlier result under its request key, then
 * starts the load, which fills both items and filteredItems. The adapter redraws whenever
 * filteredItems changes. Tapping an item or the deselect entry posts a bundle built by
 * putItemIntoBundle under the request key and dismisses; subclasses supply getItems and
 * putItemIntoBundle.
 */
package ru.melrero.core.dialogs.single_select

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.coroutineScope
import arrow.core.Option
import arrow.core.none
import arrow.core.some
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.reflect.TypeToken
import common.library.android.BasicBottomSheetDialogFragment
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleUserInput
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.widget.onTextChanged
import common.library.android.widget.onThrottleClick
import common.library.android.widget.isGoneVisible
import common.library.core.lazyGet
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.error_handler.safeLaunch
import ru.melrero.core.dialogs.DialogItem
import ru.melrero.core.dialogs.InputItemAdapter
import ru.melrero.core.dialogs.SelectMenuRequest
import ru.melrero.core.error.ErrorHandler
import ru.melrero.core.error.ErrorMessages
import ru.melrero.databinding.FragmentSingleSelectSearchMenuBinding

abstract class SingleSelectSearchMenuFragment<Item: Any>(
    @StringRes protected val title: Int,
    protected val itemAdapter: InputItemAdapter<Item>,
    /**
     * Current selected item.
     * Null if nothing is selected.
     */
    private val checkedItem: Item?,
    dependency: Kodein.MainBuilder.(BasicBottomSheetDialogFragment) -> Unit = {},
): BasicBottomSheetDialogFragment(dependency) {

    private val bundler: Bundler by instance()
    private val messageDisplay: MessageDisplay by instance()
    private val errorHandler: ErrorHandler by instance()

    private val adapter by lazyGet {
        SingleSelectMenuAdapter(itemAdapter)
    }

    // True while getItems runs; onFinally resets it whether the load succeeds or fails, and its
    // collector shows or hides the progress view.
    private val isInProgress = MutableStateFlow(false)

    // Full loaded list, null until getItems returns; search filters always start from this list,
    // not from the current filtered one.
    private val items: MutableStateFlow<List<Item>?> = MutableStateFlow(null)
    // List currently shown; null emissions are ignored by its collector, so a search typed before
    // loading finishes leaves the list unchanged.
    private val filteredItems: MutableStateFlow<List<Item>?> = MutableStateFlow(null)
    protected val api: DobroApi by instance()

    private lateinit var binding: FragmentSingleSelectSearchMenuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Application_BottomSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base dialog is a BottomSheetDialog.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Once shown, the sheet is stretched to MATCH_PARENT height and expanded; with
            // skipCollapsed set, dragging it down skips the collapsed state.
            setOnShowListener { di ->
                val sheetDialog = di as BottomSheetDialog
                val bottomSheet =
                    sheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    sheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            behavior.skipCollapsed = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentSingleSelectSearchMenuBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.singleSelectSearchMenuTitle.setText(title)

        val delay = 300L

        binding.singleSelectSearchMenuList.adapter = adapter

        // Missing arguments or a bundle that does not decode to a SelectMenuRequest give null, and
        // the dialog closes without loading.
        val request = arguments?.let {
            bundler.fromBundle(object : TypeToken<SelectMenuRequest>() {}.type, it) as? SelectMenuRequest
        }

        if (request == null) {
            logger.warning { "Illegal input field params." }
            dismiss()
            return
        }

        // Clears a result left under the same key by an earlier showing, so listeners only get
        // this dialog's choice.
        clearFragmentResult(request.requestKey)

        // On failure the dialog is dismissed first, then a message is shown only if ErrorMessages
        // maps the handled error to one.
        viewLifecycleOwner.lifecycle.coroutineScope.safeLaunch(
            onError = {
                logger.warning { "Failed to load data." }
                val msg = ErrorMessages.ofException(errorHandler.ofException(it))
                dismiss()
                msg?.let(messageDisplay::showMessage)
            },
            onFinally = { isInProgress.value = false },
        ) {
            isInProgress.value = true
            getItems().let {
                items.value = it
                filteredItems.value = it
            }
        }

        // The collectors below are started through repeatOnResume on the view lifecycle owner, and
        // each launch runs in that scope.
        viewLifecycleOwner.repeatOnResume {

            launch {
                isInProgress.collect { binding.singleSelectSearchMenuProgress.isGoneVisible = it }
            }

            launch {

                filteredItems.collect {
                    it?.let {
                        // checkedItem is matched with ==, so Item needs equality that identifies
                        // the same entry across loads.
                        adapter.submitList(it.toPersistentList().toDialogItems(checkedItem))
                    }
                }

            }

            launch {
                // Text changes wait 300 ms of quiet and repeats are dropped; empty queries never
                // reach onEach. Example: items Moscow and Kazan with query "mo" leave only Moscow,
                // because the match is a case-insensitive substring test on the adapter's name.
                binding.singleSelectSearchMenuSearch
                    .onTextChanged()
                    .debounce(delay)
                    .distinctUntilChanged()
                    .map { it.text }
                    .filter { it.isNotEmpty() }
                    .onEach { query ->
                        filteredItems.value = items.value?.filter {
                            itemAdapter.getName(it).contains(
                                query, ignoreCase = true,
                            )
                        }
                    }
                    .collect()
            }

            launch {
                adapter
                    .onItemClick
                    .throttleUserInput()
                    .subscribeToFlow {

                        // The chosen item is wrapped in Some so putItemIntoBundle can tell a
                        // choice from a deselection.
                        setFragmentResult(
                            request.requestKey,
                            putItemIntoBundle(it.item.some(), bundler),
                        )
                        dismiss()
                    }
            }

            launch {
                adapter
                    .onDeselectClick
                    .throttleUserInput()
                    .subscribeToFlow {
                        // None is the result for clearing the selection.
                        setFragmentResult(request.requestKey, putItemIntoBundle(none(), bundler))
                        dismiss()
                    }
            }

            launch {
                binding.singleSelectSearchMenuClose.onThrottleClick {
                    dismiss()
                }
            }
        }

        // The end icon restores the full list directly, because the search flow drops empty text
        // and would not reset the filter.
        binding.singleSelectSearchMenuSearchContainer.setEndIconOnClickListener {
            binding.singleSelectSearchMenuSearch.setText("")
            filteredItems.value = items.value
        }
    }

    // Builds the result bundle for the request key: Some holds the chosen item and None means the
    // selection was cleared.
    abstract fun putItemIntoBundle(
        item: Option<Item>,
        bundler: Bundler,
    ): Bundle

    // Called once each time the view is created, inside the view lifecycle scope; a thrown error
    // goes to the onError path.
    abstract suspend fun getItems(): PersistentList<Item>


    // Wraps each item as a MenuItem checked when it equals checkedItem, then adds one DeselectItem
    // at the end. Example: [A, B] with B checked gives MenuItem(false, A), MenuItem(true, B),
    // DeselectItem(false); with nothing checked, only the DeselectItem is checked.
    private fun PersistentList<Item>.toDialogItems(
        checkedItem: Item?
    ): PersistentList<DialogItem<Item>> {

        return this.map {
            DialogItem.MenuItem(it == checkedItem, it)
        }
            .toPersistentList<DialogItem<Item>>()
            .builder()
            .apply {
                add(
                    DialogItem.DeselectItem(
                        isChecked = checkedItem == null,
                    )
                )
            }
            .build()
    }

}
