/*
 * Shows a paged, refreshable list of organizations filtered by a request read from the fragment
 * arguments. The view model is built from that request plus injected dependencies. The fragment
 * forwards adapter clicks, end-of-list and swipe-refresh events to it, and renders its
 * organizations state and join or leave progress. One-shot effects from the view model become
 * navigation through an optional pager click handler, a leave confirmation dialog, or a join
 * dialog. The join dialog's result returns through the parent fragment manager under a key
 * specific to this fragment.
 */
package ru.melrero.main.organizations.all

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.reflect.TypeToken
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.throttleUserInput
import common.library.android.dimension.dp
import common.library.android.intent.bundler.Bundler
import common.library.android.widget.addOnEndReachedListener
import common.library.android.widget.gone
import common.library.android.widget.onRefresh
import common.library.android.widget.isGoneVisible
import common.library.android.widget.recycler_view.addSpacingItemDecoration
import common.library.android.widget.visible
import common.library.android.widget.wrapIntoSwipeRefresh
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import me.brabebex.replica.view_model.bindToLifecycle
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.replica.toUiState
import ru.melrero.core.BaseFragment
import ru.melrero.core.setShimmerAnimated
import ru.melrero.databinding.FragmentOrganizationsBinding
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.organizations.OrganizationsFilterRequest
import ru.melrero.main.organization.OrganizationJoinFragment
import ru.melrero.main.organization.OrganizationJoinResult
import ru.melrero.main.organizations.pager.OrganizationsPagerClickHandler

class AllOrganizationsFragment : BaseFragment({
  /**
   * The adapter is bound as a singleton in the module passed to BaseFragment, so each lookup of it
   * from that container gets the same instance.
   */
  bind<AllOrganizationsAdapter>() with singleton { AllOrganizationsAdapter(instance()) }
}) {
  override val screenName: String
    get() = "all_organizations"

  private val bundler: Bundler by instance()
  private val adapter: AllOrganizationsAdapter by instance()

  private lateinit var binding: FragmentOrganizationsBinding

  // Set from outside the fragment and nullable. Every navigation call goes through a safe call, so
  // effects and join results are dropped silently while it is unset.
  var organizationsPagerClickHandler: OrganizationsPagerClickHandler? = null

  private lateinit var swipeRefreshLayout: SwipeRefreshLayout
  // The same key is passed to OrganizationJoinFragment.create and to setFragmentResultListener. If
  // they differ, join results never arrive.
  private val requestCodeJoinOrganization =
    AllOrganizationsFragment::class.qualifiedName + ":join_organization"

  // A custom factory is needed because the view model takes constructor arguments. viewModels
  // calls it only when the store holds no instance yet, so createViewModel runs once per store.
  private val viewModel: AllOrganizationsViewModel by viewModels {
    object : ViewModelProvider.Factory {
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return createViewModel() as T
      }
    }
  }

  private fun createViewModel(): AllOrganizationsViewModel {
    // Throws IllegalArgumentException when arguments are null or when the bundle does not
    // deserialize to an AllOrganizationsRequest, because the safe cast then yields null.
    val request = requireNotNull(
      arguments?.let {
        bundler.fromBundle(object : TypeToken<AllOrganizationsRequest>() {}.type, it) as? AllOrganizationsRequest
      }
    )
    // Only the three filter fields of the request are used. The remaining constructor arguments
    // are resolved from the container by their parameter types.
    return AllOrganizationsViewModel(
      OrganizationsFilterRequest(
        request.filterCategories,
        request.location,
        request.verificationStatus
      ),
      kodein.direct.instance(),
      kodein.direct.instance(),
      kodein.direct.instance(),
      kodein.direct.instance(),
      kodein.direct.instance()
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)

    binding = FragmentOrganizationsBinding.inflate(inflater)

    // The swipe refresh wrapper becomes the fragment's root view. It is kept in a field for the
    // refresh stream and the isRefreshing indicator.
    swipeRefreshLayout = binding.root.wrapIntoSwipeRefresh()

    return swipeRefreshLayout
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewModel.bindToLifecycle(viewLifecycleOwner.lifecycle)

    binding.organizationsList.adapter = adapter
    binding.organizationsList.addSpacingItemDecoration {
      verticalSpacing(8.dp)
    }
    binding.organizationsList.addOnEndReachedListener {
      viewModel.onLoadMoreOrganizations()
    }

    // Visibility is set synchronously from the current state value. A recreated view with cached
    // data then shows the list at once rather than a skeleton until the collector's first
    // emission.
    if (viewModel.organizationsState.value.data != null) {
      binding.organizationsList.isGoneVisible = true
      binding.skeleton.organizationsSkeletonShimmer.isGoneVisible = false
      binding.skeleton.organizationsSkeletonShimmer.setShimmerAnimated(false)
    } else {
      binding.organizationsList.isGoneVisible = false
      binding.skeleton.organizationsSkeletonShimmer.isGoneVisible = true
      binding.skeleton.organizationsSkeletonShimmer.setShimmerAnimated(true)
    }

    viewLifecycleOwner.repeatOnResume {
      launch {
        viewModel.uiEffectsFlow.collect { effect ->
          when (effect) {
            is AllOrganizationsViewModel.UiEffect.NavigateToOrganization -> {
              organizationsPagerClickHandler?.onOrganizationClick(
                effect.organizationId,
                effect.organizerId
              )
            }

            is AllOrganizationsViewModel.UiEffect.NavigateToAuthorization -> {
              organizationsPagerClickHandler?.onAuthClick()
            }

            is AllOrganizationsViewModel.UiEffect.ShowLeaveDialog -> {
              leaveDialog(effect.organizationId).show()
            }

            is AllOrganizationsViewModel.UiEffect.ShowJoinDialog -> {
              OrganizationJoinFragment
                .create(requestCodeJoinOrganization, effect.organizerId, bundler)
                .show(parentFragmentManager, null)
            }
          }
        }
      }

      launch {
        // Each user-driven stream passes through throttleUserInput before reaching the view model.
        adapter.onItemClick
          .throttleUserInput()
          .collect {
            viewModel.onOrganizationClick(it)
          }
      }

      launch {
        adapter.onItemJoinClick
          .throttleUserInput()
          .collect {
            viewModel.onJoinClick(it)
          }
      }

      launch {
        adapter.onItemLeaveClick
          .throttleUserInput()
          .collect {
            viewModel.onLeaveClick(it)
          }
      }

      launch {
        swipeRefreshLayout.onRefresh().throttleUserInput().collect {
          viewModel.onRefresh()
        }
      }

      launch {
        viewModel.organizationsState
          .map { it.toUiState() }
          .collect { state ->
            adapter.submitList(state.data?.organizations ?: listOf())

            // The list and the skeleton are mutually exclusive. The shimmer animates only during
            // the initial load, and the refresh spinner mirrors the refreshing flag.
            binding.organizationsList.isGoneVisible = state.data != null
            binding.skeleton.organizationsSkeletonShimmer.isGoneVisible = state.data == null
            binding.skeleton.organizationsSkeletonShimmer.setShimmerAnimated(state.initialLoading)
            swipeRefreshLayout.isRefreshing = state.refreshing
          }
      }

      launch {
        viewModel.isJoinOrLeaveInProgress.collect { inProgress ->
          if (inProgress) {
            binding.mainOrganizationsProgress.visible()
          } else {
            binding.mainOrganizationsProgress.gone()
          }
        }
      }
    }

    // The listener is tied to the view lifecycle. A bundle that does not deserialize to
    // OrganizationJoinResult is ignored. Otherwise the handler opens vacancies for the returned
    // organizer.
    parentFragmentManager.setFragmentResultListener(
      requestCodeJoinOrganization,
      viewLifecycleOwner
    ) { _, bundle ->
      (bundler.fromBundle(object : TypeToken<OrganizationJoinResult>() {}.type, bundle) as? OrganizationJoinResult)?.let { result ->
        organizationsPagerClickHandler?.onVacanciesClick(result.organizerId)
      }
    }
  }

  // Returns the unshown builder. Only the positive button reports anything to the view model,
  // passing the organization id captured here. Cancel just dismisses.
  private fun leaveDialog(organizationId: OrganizationId): AlertDialog.Builder =
    MaterialAlertDialogBuilder(requireContext()).apply {
      setTitle(R.string.organization_leave_title)
      setMessage(R.string.organization_leave_message)

      setPositiveButton(getString(R.string.organization_leave_button)) { _, _ ->
        viewModel.onLeaveConfirmed(organizationId)
      }

      setNegativeButton(R.string.common_cancel) { dialog: DialogInterface, _ ->
        dialog.dismiss()
      }
    }
}
