/*
 * Shows a bottom sheet for choosing a post type and returns the choice to the caller as a fragment
 * result. A non-recycle type is returned at once. The recycle type moves the motion layout to its
 * end state instead, where recycle kinds are toggled and each selected kind gets a row with a unit
 * and an amount before saving. The request arrives in the arguments and the response leaves under
 * request.requestKey, both serialized by Bundler with a TypeToken. onViewCreated must build the
 * lateinit adapters before it starts the coroutines that collect their event flows. Every closing
 * path goes through handleClosingDialog, which asks for confirmation only when edited rows differ
 * from the initial selection.
 */
package ru.melrero.main.posts.createPost.selectPostType

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.reflect.TypeToken
import common.library.android.BasicBottomSheetDialogFragment
import common.library.android.coroutines.throttleUserInput
import common.library.android.dimension.dp
import common.library.android.intent.bundler.Bundler
import common.library.android.widget.gone
import common.library.android.widget.invisible
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import common.library.android.widget.recycler_view.addSpacingItemDecoration
import common.library.core.collection.create
import common.library.core.orFalse
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.api.analytics.AnalyticManager
import ru.melrero.api.metric.MetricManager
import ru.melrero.api.metric.Param
import ru.melrero.databinding.FragmentSelectPostTypeBinding
import ru.melrero.domain.profile.posts.postType.PostTypeId
import ru.melrero.images
import ru.melrero.main.profile.achievements.adapter.decorator.GridSpacingItemDecoration

/**
 * The request is read in onViewCreated, so every member that touches request or the adapters must
 * run only after that.
 */
class SelectPostTypeFragment : BasicBottomSheetDialogFragment() {

    internal val _bundler: Bundler by instance()
    internal val firebaseAnalyticManager: AnalyticManager by instance()
    internal val metricManager: MetricManager by instance()

    internal lateinit var binding: FragmentSelectPostTypeBinding
    internal lateinit var adapterRecycleUnits: SelectPostRecycleUnitAdapter
    private lateinit var adapter: SelectPostTypeAdapter
    private lateinit var adapterRecycle: SelectPostRecycleTypeAdapter
    internal lateinit var request: SelectPostTypeRequest
    private lateinit var bottomSheetBehavior : BottomSheetBehavior<*>

    /**
     * Holds unit and amount values per type identity so that a recycle kind which is deselected
     * and then selected again gets its earlier row values back through addUnit.
     */
    private val enteredUnits = mutableMapOf<PostTypeId, String>()
    private val enteredAmounts = mutableMapOf<PostTypeId, Double>()

    /**
     * Converts dp to pixels with the system display metrics, not the fragment's context; for
     * example, 1 at density 2.0 gives 2f.
     */
    private val Number.toDp get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Application_BottomSheet_Shade)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view built by super is ignored; the sheet shows the inflated binding root.
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentSelectPostTypeBinding.inflate(inflater)

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        // Kept so observeRecycleUnitAmount can switch isHideable, and must be set before that
        // collector runs.
        bottomSheetBehavior = bottomSheetDialog.behavior

        return bottomSheetDialog
    }

    override fun onStart() {
        super.onStart()

        // Taps outside the sheet go through the same closing check as the close button
        val bottomSheet = dialog?.window?.decorView?.findViewById<View>(
            com.google.android.material.R.id.touch_outside
        )
        bottomSheet?.setOnClickListener {
            handleClosingDialog(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the arguments are missing or do not hold a SelectPostTypeRequest, this logs a
        // warning, dismisses and returns, so no adapters or collectors are set up.
        val request = arguments?.let {
            _bundler.fromBundle(object : TypeToken<SelectPostTypeRequest>() {}.type, it) as? SelectPostTypeRequest
        } ?: return logger.warning { "Illegal input field params." }.also { dismiss() }

        this.request = request

        // Clears a result left under the same key, so a listener is not handed an earlier
        // selection.
        clearFragmentResult(request.requestKey)

        setupAdapters()

        // Each child coroutine collects one source until lifecycleScope is cancelled, so all five
        // run side by side.
        lifecycleScope.launch {
            launch { observeButtonsClick() }
            launch { observeTypeClick() }
            launch { observeRecycleTypeClick() }
            launch { observeRecycleUnitClick() }
            launch { observeRecycleUnitAmount() }
        }
    }

    private fun setupAdapters() {
        adapter = SelectPostTypeAdapter(request.postTypes)

        binding.typesList.apply {
            // Vertical scrolling is turned off for this list.
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean = false
            }
            adapter = this@SelectPostTypeFragment.adapter

            addSpacingItemDecoration {
                verticalSpacing(10.dp)
            }
        }

        var postRecycles: PersistentSet<SelectPostRecycleTypeAdapter.PostRecycleTypeItem> =
            request.postRecycleTypes.create()
        for (type in request.postRecycleTypes) {
            // A type starts selected when any earlier selected item has a name equal to its title;
            // with no earlier selection, orFalse gives false.
            val isSelected = request.selectedRecycleItems?.any { item ->
                item.name == type.title
            }.orFalse()

            postRecycles = postRecycles.add(SelectPostRecycleTypeAdapter.PostRecycleTypeItem(type, isSelected))
        }
        adapterRecycle = SelectPostRecycleTypeAdapter(postRecycles)
        binding.recycleItems.apply {
            adapter = this@SelectPostTypeFragment.adapterRecycle
            addItemDecoration(
                GridSpacingItemDecoration(
                    6, 1.toDp.toInt(), true
                )
            )
        }

        // Rebuilds a unit row for each earlier selected item by matching its name to a type title.
        // Items with no matching type are dropped, and a null selection gives an empty list.
        val postRecycleItems = request.selectedRecycleItems?.mapNotNull { item ->
            val selectedType = request.postRecycleTypes.firstOrNull { type ->
                type.title == item.name
            }

            return@mapNotNull selectedType?.let {
                return@let SelectPostRecycleUnitAdapter.RecycleUnitItem(
                    selectedType,
                    false,
                    item.unit,
                    item.amount,
                    null,
                    null
                )
            }
        }?.toPersistentList() ?: persistentListOf()

        adapterRecycleUnits = SelectPostRecycleUnitAdapter(postRecycleItems)
        binding.recycleUnitItems.apply {
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean = false
            }
            adapter = adapterRecycleUnits

            addSpacingItemDecoration {
                verticalSpacing(8.dp)
            }
        }

        // An existing selection opens the sheet straight in the recycle state, with the recycle
        // type's icon loaded.
        if (postRecycleItems.isNotEmpty()) {
            images.load(request.postTypes.firstOrNull { it.isRecycleType() }?.icon)
                .into(binding.selectCategoryImage)

            binding.motionLayout.transitionToEnd()
        }

        // The rows container and the save button are shown only when there is at least one row.
        // The separator needs three or more rows, so two rows leave it gone.
        binding.recycleUnitContainerItems.isGoneVisible = adapterRecycleUnits.itemCount != 0
        binding.save.isGoneVisible = adapterRecycleUnits.itemCount != 0

        binding.recycleUnitItemsSeparator.isGoneVisible = adapterRecycleUnits.itemCount >= 3
    }

    /**
     * The launched children only set click listeners and then finish. The close button passes
     * true, which ends the whole sheet; the category close button and the category image pass
     * false, which return to the type list.
     */
    suspend fun observeButtonsClick() = coroutineScope {
        launch {
            binding.close.setOnClickListener {
                handleClosingDialog(true)
            }
        }
        launch {
            binding.selectCategoryClose.setOnClickListener {
                handleClosingDialog(false)
            }
        }
        launch {
            binding.selectCategoryImage.setOnClickListener {
                handleClosingDialog(false)
            }
        }
        launch {
            binding.save.setOnClickListener {
                // Saving sends the recycle type with a set made from the current rows. If no post
                // type is a recycle type, nothing happens.
                val recyclePostType = request.postTypes.firstOrNull { it.isRecycleType() }
                    ?: return@setOnClickListener
                val result = SelectPostTypeResponse(
                    recyclePostType,
                    adapterRecycleUnits.getData().toPersistentSet()
                )
                val bundle = _bundler.intoBundle(
                    object : TypeToken<SelectPostTypeResponse>() {}.type,
                    result,
                    Bundle()
                )
                setFragmentResult(request.requestKey, bundle)
                dismiss()
            }
        }
    }

    suspend fun observeTypeClick() {
        // Clicks are throttled. The recycle type opens the recycle state and shows save only when
        // rows already exist. Any other type is returned right away with a null recycle set, and
        // the sheet is dismissed.
        adapter.onTypeClick.throttleUserInput().collectLatest {
            if (it.isRecycleType()) {
                metricManager.sendSimpleEvent("create_post_enter_recycle_type")
                firebaseAnalyticManager.sendSimpleEvent("create_post_enter_recycle_type")

                images.load(it.icon).into(binding.selectCategoryImage)
                if (adapterRecycleUnits.itemCount != 0)
                    binding.save.visible()
                binding.recycleContainerRecycle.visible()
                binding.motionLayout.transitionToEnd()
            }
            else {
                val result = SelectPostTypeResponse(
                    it,
                    null
                )
                val bundle = _bundler.intoBundle(
                    object : TypeToken<SelectPostTypeResponse>() {}.type,
                    result,
                    Bundle()
                )
                setFragmentResult(requestKey = request.requestKey, bundle)
                dismiss()
            }
        }
    }

    suspend fun observeRecycleTypeClick() {
        // A selected item adds a row that reuses any cached unit and amount. On deselection, the
        // values of every current row are cached first, so none is lost when this row is removed,
        // and then the amount-entered state is computed again.
        adapterRecycle.onRecycleTypeClick.collectLatest {
            if (it.isSelected) {
                metricManager.sendSimpleEvent("create_post_enter_recycle_title", Param(it.postType.title, "title"))
                adapterRecycleUnits.addUnit(it.postType, enteredUnits[it.postType.identity], enteredAmounts[it.postType.identity])
            }
            else {
                adapterRecycleUnits.getData().forEach {
                    enteredUnits[it.id] = it.unit
                    enteredAmounts[it.id] = it.amount
                }

                adapterRecycleUnits.removeUnit(it.postType)
                adapterRecycleUnits.updateAmountEnteredState()
            }

            binding.recycleUnitContainerItems.isGoneVisible = adapterRecycleUnits.itemCount != 0
            binding.save.isGoneVisible = adapterRecycleUnits.itemCount != 0

            binding.recycleUnitItemsSeparator.isGoneVisible = adapterRecycleUnits.itemCount >= 3
        }
    }

    suspend fun observeRecycleUnitClick() {
        // The arrow is rotated when the popup opens and rotated again on dismiss, so it returns to
        // its first position. The popup lists the type's units, and choosing one sets that row's
        // unit to the item title.
        adapterRecycleUnits.onRecycleTypeClick.collectLatest {
            adapterRecycleUnits.changeUnitArrowRotation(it.recycleType)

            val context = binding.root.context

            PopupMenu(context, it.anchor).apply {
                it.recycleType.units.forEach {
                    menu.add(it)
                }

                setOnMenuItemClickListener { menuItem ->
                    adapterRecycleUnits.changeUnit(it.recycleType, menuItem.title.toString())
                    true
                }

                setOnDismissListener { _ ->
                    adapterRecycleUnits.changeUnitArrowRotation(it.recycleType)
                }
            }.show()
        }
    }

    /**
     * True only when the adapter reports an entered amount and the ordered list of name, amount
     * and unit triples differs from the initial selection. With no initial selection, the left
     * side is null, so any entered rows count as a change. Reopening with the same rows in the
     * same order gives false.
     */
    internal fun isRecycleUnitEntered(): Boolean {
        if (adapterRecycleUnits.isAmountEntered())
            return request.selectedRecycleItems?.map {
                Triple(it.name, it.amount, it.unit)
            } != adapterRecycleUnits.getData().map {
                Triple(it.name, it.amount, it.unit)
            }

        return false
    }

    suspend fun observeRecycleUnitAmount() {
        adapterRecycleUnits.amountEnteredState.collectLatest {
            // Hiding the sheet by swiping is blocked while there are unsaved changes and allowed
            // again when they match the initial selection.
            bottomSheetBehavior.isHideable = !isRecycleUnitEntered()
        }
    }

    internal fun handleClosingDialog(isMainCancel: Boolean) {
        // Confirmation is asked only in the motion layout's end state; from the type list, the
        // sheet always closes at once.
        if (binding.motionLayout.currentState == R.id.end && isRecycleUnitEntered())
            showClosingDialog(isMainCancel)
        else
            dismiss()
    }

    /**
     * The dialog cannot be cancelled, so the user has to answer yes or no. For a non-main cancel,
     * yes returns to the type list but leaves the rows in the adapter.
     */
    private fun showClosingDialog(isMainCancel: Boolean) {
        val dialogBuilder = MaterialAlertDialogBuilder(requireContext())
        dialogBuilder.setMessage(getString(R.string.create_post_cancel))

        dialogBuilder.setPositiveButton(getString(R.string.common_yes)) { _, _ ->
            if (isMainCancel)
                dismiss()
            else {
                binding.save.gone()
                binding.recycleContainerRecycle.invisible()
                binding.motionLayout.transitionToStart()
            }
        }
        dialogBuilder.setNegativeButton(R.string.common_no) { dialog, _ ->
            dialog.dismiss()
        }

        dialogBuilder.setCancelable(false)
        dialogBuilder.show()
    }

    companion object {

        /**
         * Merges the serialized request into the fragment's arguments; a new fragment has none, so
         * a fresh Bundle is used.
         */
        fun create(request: SelectPostTypeRequest, bundler: Bundler): SelectPostTypeFragment {
            val fragment = SelectPostTypeFragment()
            val params = bundler.intoBundle(
                object : TypeToken<SelectPostTypeRequest>() {}.type,
                request,
                fragment.arguments ?: Bundle()
            )

            fragment.arguments = params

            return fragment
        }

        /**
         * Turns the fragment result under resultKey into a Flow. The listener is registered
         * through the given fragment, and the listener is removed when collection ends. A bundle
         * that does not decode to a SelectPostTypeResponse is skipped, and no value is emitted for
         * it.
         */
        fun awaitResult(
            fragment: Fragment,
            resultKey: String,
            bundler: Bundler
        ): Flow<SelectPostTypeResponse> {
            return callbackFlow {
                fragment.setFragmentResultListener(resultKey) { _, bundle ->
                    val response = bundler.fromBundle(
                        object : TypeToken<SelectPostTypeResponse>() {}.type,
                        bundle
                    ) as? SelectPostTypeResponse

                    if (response != null) {
                        trySend(response)
                    }
                }

                awaitClose { fragment.clearFragmentResultListener(resultKey) }
            }
        }
    }
}
