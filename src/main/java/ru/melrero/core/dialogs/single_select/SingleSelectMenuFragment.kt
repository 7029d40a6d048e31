/*
 * Shows a bottom sheet where the user picks one item from a list or chooses to deselect, and
 * reports the choice as a fragment result. The result key comes from a SelectMenuRequest decoded
 * from the arguments. Items come from the constructor when preloaded, or else from getItems. The
 * isInProgress and items state flows feed the spinner and list while the view is resumed. A tap on
 * an item or on the deselect row builds a result bundle through putItemIntoBundle, sends it and
 * dismisses the dialog.
 */
package ru.melrero.core.dialogs.single_select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import arrow.core.Option
import arrow.core.none
import arrow.core.some
import com.google.gson.reflect.TypeToken
import common.library.android.BasicBottomSheetDialogFragment
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleUserInput
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.widget.onThrottleClick
import common.library.android.widget.isGoneVisible
import common.library.core.collection.create
import common.library.core.lazyGet
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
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
import ru.melrero.databinding.FragmentSingleSelectMenuBinding

/**
 * Subclasses supply getItems to load data and putItemIntoBundle to encode the outcome. checkedItem
 * marks the row that starts checked; when it is null, the deselect row is checked instead.
 */
abstract class SingleSelectMenuFragment<Item: Any>(
  @StringRes protected val title: Int,
  protected val itemAdapter: InputItemAdapter<Item>,
  internal val checkedItem: Item?,
  private val preloadedItems: PersistentList<Item>,
  dependency: Kodein.MainBuilder.(BasicBottomSheetDialogFragment) -> Unit = {},
) : BasicBottomSheetDialogFragment(dependency) {

  internal lateinit var binding: FragmentSingleSelectMenuBinding
  internal val bundler: Bundler by instance()

  private val messageDisplay: MessageDisplay by instance()
  private val errorHandler: ErrorHandler by instance()

  internal val adapter: SingleSelectMenuAdapter<Item> by lazyGet {
    SingleSelectMenuAdapter(
      itemAdapter,
    )
  }

  // True only while getItems runs: the load block sets it and onFinally resets it, whether the
  // load succeeds or fails.
  internal val isInProgress = MutableStateFlow(false)
  // Stays null until data arrives, so the list collector submits nothing before then.
  internal val items = MutableStateFlow<List<Item>?>(null)

  protected val api: DobroApi by instance()

  abstract suspend fun getItems(): PersistentList<Item>
  abstract fun putItemIntoBundle(item: Option<Item>, bundler: Bundler): Bundle

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.Application_BottomSheet)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    binding = FragmentSingleSelectMenuBinding.inflate(inflater)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.singleSelectMenuTitle.setText(title)
    binding.singleSelectMenuList.adapter = adapter

    // The arguments are decoded into a SelectMenuRequest through the injected bundler; missing
    // arguments or a value of another type give null.
    val requestOrNull = arguments?.let { args ->
      val type = object : TypeToken<SelectMenuRequest>() {}.type
      bundler.fromBundle(type, args) as? SelectMenuRequest
    }

    if (requestOrNull == null) {
      logger.warning {
        "Illegal input field params."
      }
      dismiss()
      return
    }

    // Any earlier result under this key is cleared first, so a listener can only receive a result
    // sent by this dialog.
    clearFragmentResult(requestOrNull.requestKey)

    // A non-empty preloaded list skips loading; an empty one makes the dialog fetch items through
    // getItems.
    if (preloadedItems.isEmpty()) {
      viewLifecycleOwner.lifecycleScope.safeLaunch(
        onError = { exception ->
          logger.warning {
            "Не удалось загрузить данные."
          }
          val message = ErrorMessages.ofException(errorHandler.ofException(exception))
          dismiss()
          if (message != null) {
            messageDisplay.showMessage(message)
          }
        },
        onFinally = { isInProgress.value = false },
        block = {
          isInProgress.value = true
          items.value = getItems()
        },
      )
    } else {
      items.value = preloadedItems
    }

    // These collectors run only while the view is resumed and restart on each resume.
    viewLifecycleOwner.repeatOnResume {
      launch {
        isInProgress.collect {
          binding.singleSelectMenuProgress.isGoneVisible = it
        }
      }

      launch {
        items.collect { items ->
          if (items != null) {
            adapter.submitList(items.toPersistentList().toDialogItems(checkedItem))
          }
        }
      }

      launch {
        adapter.onItemClick
          .throttleUserInput()
          .subscribeToFlow { item ->
            setFragmentResult(requestOrNull.requestKey, putItemIntoBundle(item.item.some(), bundler))
            dismiss()
          }
      }

      launch {
        adapter.onDeselectClick
          .throttleUserInput()
          .subscribeToFlow {
            setFragmentResult(requestOrNull.requestKey, putItemIntoBundle(none(), bundler))
            dismiss()
          }
      }

      launch {
        binding.singleSelectMenuClose.onThrottleClick {
          dismiss()
        }
      }
    }
  }

  // Turns each item into a MenuItem, checked when it equals checkedItem, and appends one
  // DeselectItem, checked when checkedItem is null. For example, items [A, B] with checkedItem B
  // give [A unchecked, B checked, Deselect unchecked].
  internal fun PersistentList<Item>.toDialogItems(checkedItem: Item?): PersistentList<DialogItem<Item>> =
    buildList<DialogItem<Item>> {
      addAll(fold<Item, PersistentList<DialogItem<Item>>>(create()) { acc, item ->
        acc.add(
          DialogItem.MenuItem(
            isChecked = checkedItem == item,
            item = item,
          )
        )
      })
      add(
        DialogItem.DeselectItem(
          isChecked = checkedItem == null,
        )
      )
    }.toPersistentList()
}
