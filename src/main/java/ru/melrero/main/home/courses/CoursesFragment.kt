/*
 * Shows a paged list of courses under a transparent toolbar that takes on a white background and
 * main-colored controls as the app bar scrolls away. While the view is resumed, three coroutines
 * run: one collects navigation effects from CoursesViewModel, one forwards adapter item clicks to
 * it, and one feeds course state into the adapter and progress bar. Reaching the list end asks the
 * view model for more courses. The list scroll state is held in pendingListState across recreation
 * and applied only after a list is committed. A non-cancelable login dialog appears if the user is
 * unauthorized when the view is created.
 */
package ru.melrero.main.home.courses

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.throttleUserInput
import common.library.android.dimension.dp
import common.library.android.inflateBy
import common.library.android.widget.addOnEndReachedListener
import common.library.android.widget.recycler_view.addSpacingItemDecoration
import common.library.core.math.max
import kotlin.math.abs
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map
import me.brabebex.replica.view_model.bindToLifecycle
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.direct
import ru.melrero.R
import ru.melrero.api.account.AccountManager
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.home.courses.CoursesRepository
import ru.melrero.api.metric.MetricManager
import ru.melrero.api.replica.toUiState
import ru.melrero.api.settings.Settings
import ru.melrero.api.view_model.viewModel
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.setBackgroundAndIconsColorByScroll
import ru.melrero.core.utils.setStatusBarColor
import ru.melrero.core.window.StatusBarColor
import ru.melrero.databinding.FragmentAllCoursesBinding

class CoursesFragment : BaseFragment(), HasCustomToolbar {

  companion object {

    /**
     * Raw pixels, added without dp conversion, so fading starts this far before the app bar is
     * fully scrolled: with height 400 and scroll 350, the factor is 50; with scroll 250, it is
     * clamped to 0.
     */
    private const val APP_BAR_HEIGHT_OFFSET = 100
    private const val LIST_STATE_KEY = "all_courses_list_state"
  }

  override val screenName: String
    get() = "targeted_help_tasks"

  /**
   * Set in onCreateView and nulled in onDestroyView, so requireBinding throws outside that window.
   */
  private var binding: FragmentAllCoursesBinding? = null
  private var logInDialog: AlertDialog? = null
  private var applicationToolbar: MaterialToolbar? = null
  /**
   * Layout manager state waiting for items to exist; it is cleared once applied.
   */
  private var pendingListState: Parcelable? = null

  private val requireBinding: FragmentAllCoursesBinding
    get() = binding!!

  private val viewModel: CoursesViewModel by viewModel {
    CoursesViewModel(
      kodein.direct.Instance(TT(object : TypeReference<AccountManager>() {}), null),
      kodein.direct.Instance(TT(object : TypeReference<CoursesRepository>() {}), null),
      kodein.direct.Instance(TT(object : TypeReference<ErrorHandler>() {}), null),
      kodein.direct.Instance(TT(object : TypeReference<Settings>() {}), null),
      kodein.direct.Instance(TT(object : TypeReference<MetricManager>() {}), null),
    )
  }
  private val coursesAdapter = CoursesAdapter()

  override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar =
    object : HasCustomToolbar.CustomToolbar.Layout(
      style = HasCustomToolbar.CustomToolbarStyle.OverlapContent
    ) {
      override fun onCreateView(container: ViewGroup): View =
        inflateBy(R.layout.layout_toolbar_transparent_accent, container)

      // Caches the toolbar for the offset listener in setupAppBar. When the binding already
      // exists, it also applies the current app bar offset at once, so the toolbar color matches a
      // scroll that happened before any offset change reaches the listener.
      override fun getToolbar(view: View): Toolbar =
        view.findViewById<MaterialToolbar>(R.id.application_toolbar).also {
          it.title = getString(R.string.courses_all_title)
          applicationToolbar = it
          binding?.appBar?.let { appBar ->
            syncToolbarWithScroll(applicationToolbar, abs(appBar.top))
          }
        }

      override fun getAppBarLayout(view: View): AppBarLayout? = null
    }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    // Only stored here, because the adapter is still empty and restoring now would have no items
    // to position.
    pendingListState = savedInstanceState?.getParcelable(LIST_STATE_KEY)
    binding = FragmentAllCoursesBinding.inflate(inflater, container, false)
    return requireBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.bindToLifecycle(viewLifecycleOwner.lifecycle)
    setupList()
    setupAppBar()
    // Each launch below runs while the view lifecycle is resumed and is restarted on the next
    // resume.
    viewLifecycleOwner.repeatOnResume {
      launch {
        viewModel.uiEffectsFlow.collect { effect ->
          when (effect) {
            CoursesViewModel.UiEffect.NavigateBack -> findNavController().navigateUp()
            CoursesViewModel.UiEffect.NavigateToAuthorization -> findNavController()
              .navigate(R.id.authorization)

            is CoursesViewModel.UiEffect.NavigateToWebView -> findNavController()
              .navigate(
                R.id.action_allCoursesFragment_to_webView,
                bundleOf("URL" to effect.url)
              )
          }
        }
      }

      launch {
        coursesAdapter.onItemClick
          .throttleUserInput()
          .collect { viewModel.onCourseClick(it) }
      }

      launch {
        viewModel.coursesState
          .map { it.toUiState() }
          .collect {
            // A null data value leaves the current list in place. The submitList callback runs
            // after the new list is committed, so restoreListState finds real items to scroll to.
            it.data?.courses?.let { courses ->
              coursesAdapter.submitList(courses) { restoreListState() }
            }

            // One progress indicator covers both the first load and later page loads.
            requireBinding.progress.isVisible = it.initialLoading || it.loadingNext
          }
      }
    }

    // Reads the current value once rather than collecting, so the dialog reflects authorization
    // only at view creation.
    val isAuthorized = viewModel.isUserAuthorizedFlow.value
    if (!isAuthorized) {
      showLogInRequiredDialog()
    }
  }

  private fun setupList() {
    requireBinding.list.apply {
      adapter = coursesAdapter
      addSpacingItemDecoration { verticalSpacing(4.dp) }
      addOnEndReachedListener { viewModel.onLoadMoreCourses() }
    }
  }

  private fun setupAppBar() {
    requireBinding.appBar.addOnOffsetChangedListener { _, verticalOffset ->
      val offset = abs(verticalOffset)
      applicationToolbar?.let { syncToolbarWithScroll(it, offset) }
    }
  }

  private fun restoreListState() {
    // Clearing the pending state after the first successful restore keeps later submissions, such
    // as next pages, from jumping back to the saved position.
    val state = pendingListState ?: return
    val list = binding?.list ?: return
    list.layoutManager?.onRestoreInstanceState(state)
    pendingListState = null
  }

  private fun syncToolbarWithScroll(toolbar: MaterialToolbar?, scrollY: Int) {
    // With no binding, the height counts as 0, so the fade factor is just scrollY plus the offset.
    val appBarHeight = binding?.appBar?.height ?: 0
    val startFading = max(0, scrollY - appBarHeight + APP_BAR_HEIGHT_OFFSET)
    toolbar?.setBackgroundAndIconsColorByScroll(
      scrollFactor = startFading,
      initBackgroundColor = ContextCompat.getColor(
        requireContext(),
        common.library.android.R.color.transparent_bg
      ),
      targetBackgroundColor = ContextCompat.getColor(requireContext(), R.color.color_white),
      targetControlsColor = ContextCompat.getColor(requireContext(), R.color.color_main),
    )
  }

  override fun onStart() {
    super.onStart()
    // The violet status bar applies only between onStart and onStop. The default color is put back
    // when the fragment stops.
    setStatusBarColor(StatusBarColor.VIOLET)
  }

  override fun onStop() {
    super.onStop()
    setStatusBarColor(StatusBarColor.DEFAULT)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // When the view is already destroyed, the still-pending state from the last restore is saved
    // again, so the position survives repeated recreation.
    outState.putParcelable(
      LIST_STATE_KEY,
      binding?.list?.layoutManager?.onSaveInstanceState() ?: pendingListState
    )
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping view references here avoids holding a destroyed view hierarchy while the fragment
    // itself lives on.
    binding = null
    applicationToolbar = null
  }

  override fun onDetach() {
    // Sent on detach rather than on view destruction, so it is not triggered by back-stack view
    // teardown alone.
    metricManager.sendSimpleEvent("university_exit_click")
    logInDialog?.dismiss()
    logInDialog = null
    super.onDetach()
  }

  private fun showLogInRequiredDialog() {
    // Dismisses any earlier dialog so that logInDialog always refers to the single visible one,
    // which onDetach can then close.
    logInDialog?.dismiss()
    logInDialog = MaterialAlertDialogBuilder(requireContext()).apply {
      setTitle(getString(R.string.authorization_not_authorized_title))
      setMessage(getString(R.string.authorization_not_authorized_description))
      setPositiveButton(getString(R.string.authorization_open_profile)) { _, _ ->
        viewModel.onAuthorizationClick()
      }

      setNegativeButton(getString(R.string.common_action_cancel)) { dialog, _ ->
        dialog.dismiss()
        viewModel.onAuthorizationDismiss()
      }

      // Back presses and outside taps are ignored, so the dialog closes only through one of the
      // two buttons, each of which notifies the view model.
      setCancelable(false)
    }.show()
  }
}
