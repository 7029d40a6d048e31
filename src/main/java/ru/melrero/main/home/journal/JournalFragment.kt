/*
 * Shows a journal of articles: the first article fills a large header card and the rest go into a
 * RecyclerView through JournalArticleAdapter. While resumed, the fragment collects two flows from
 * JournalViewModel, one of navigation effects that open a web view with an article URL and one of
 * article state mapped to a UI state. A transparent toolbar overlapping the content gets a scroll
 * factor derived from the app bar's vertical offset, fed both by an offset listener and by a
 * pre-draw pass. The status bar is green between onStart and onStop.
 */
package ru.melrero.main.home.journal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.MaterialToolbar
import common.library.android.inflateBy
import common.library.android.coroutines.repeatOnResume
import common.library.android.dimension.dp
import common.library.android.widget.recycler_view.addSpacingItemDecoration
import common.library.android.widget.gone
import common.library.android.widget.isVisible
import common.library.android.widget.visible
import common.library.core.lazyGet
import common.library.core.math.max
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import me.brabebex.replica.view_model.bindToLifecycle
import org.kodein.di.direct
import org.kodein.di.generic.instance
import kotlin.math.abs
import ru.melrero.R
import ru.melrero.api.replica.toUiState
import ru.melrero.api.view_model.viewModel
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.setBackgroundAndIconsColorByScroll
import ru.melrero.core.utils.setStatusBarColor
import ru.melrero.core.window.StatusBarColor
import ru.melrero.databinding.FragmentJournalBinding
import ru.melrero.images

class JournalFragment(override val screenName: String = "JournalFragment") : BaseFragment(),
    HasCustomToolbar {

    private val viewModel: JournalViewModel by viewModel {
        JournalViewModel(direct.instance(), direct.instance())
    }

    /**
     * List items and the header card both call viewModel.onArticleClick, so either path produces
     * the same effect.
     */
    private val articleAdapter by lazyGet { JournalArticleAdapter(viewModel::onArticleClick) }

    /**
     * Assigned in getToolbar; until then syncToolbar does nothing because of the safe call.
     */
    private var applicationToolbar: MaterialToolbar? = null

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar =
        object : HasCustomToolbar.CustomToolbar.Layout(HasCustomToolbar.CustomToolbarStyle.OverlapContent) {
            override fun onCreateView(container: ViewGroup): View =
                inflateBy(R.layout.layout_toolbar_transparent_accent, container)

            override fun getToolbar(view: View): Toolbar =
                view.findViewById<MaterialToolbar>(R.id.application_toolbar).also {
                    applicationToolbar = it
                    // Syncs at once from the app bar's current top, so the toolbar's first colors
                    // match any existing scroll; binding must already be set here.
                    syncToolbar(abs(binding.appBar.top))
                }

            // No app bar layout is handed over; the fragment's own appBar drives the toolbar
            // through its offset listener.
            override fun getAppBarLayout(view: View) = null
        }

    lateinit var binding: FragmentJournalBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentJournalBinding.inflate(layoutInflater)
        // Starts invisible and is faded in by the pre-draw callback in setupAppBar.
        binding.list.alpha = 0f

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        setStatusBarColor(StatusBarColor.GREEN)
    }

    override fun onStop() {
        super.onStop()
        setStatusBarColor(StatusBarColor.DEFAULT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.bindToLifecycle(viewLifecycleOwner.lifecycle)

        val journalArticleAdapter = articleAdapter
        binding.list.adapter = journalArticleAdapter

        val journalBinding = binding
        journalBinding.list.addSpacingItemDecoration {
            verticalSpacing(4.dp)
        }

        setupAppBar()

        viewLifecycleOwner.repeatOnResume {
            // Each collector runs in its own launch because collect suspends for as long as the
            // flow is active, so one would otherwise block the other.
            launch {
                viewModel.uiEffectsFlow.collect {
                    when (it) {
                        is JournalViewModel.UiEffect.NavigateToWebView ->
                            findNavController().navigate(
                                R.id.SimpleWebViewFragment,
                                bundleOf("URL" to it.url)
                            )
                    }
                }
            }

            launch {
                // For example, with five articles the header shows article 0 and the adapter gets
                // the other four. With one article the adapter gets an empty list. With null data
                // the adapter gets null and the header keeps its previous content.
                viewModel.journalState.map {
                    it.toUiState()
                }.collect { resource ->
                    binding.progress.isVisible = resource.initialLoading
                    // The first article is shown as the large header card, the rest go to the list
                    resource.data?.getOrNull(0)?.let { imageArticle ->
                        binding.imageArticle.apply {
                            title.text = imageArticle.title
                            reading.text =
                                root.context.getString(
                                    R.string.home_journal_reading_duration,
                                    imageArticle.readTime.toString()
                                )

                            images.load(imageArticle.iconUrl)
                                .centerCrop()
                                .into(image)

                            // Reassigned on every emission, so a click always uses the latest
                            // first article.
                            root.setOnClickListener {
                                viewModel.onArticleClick(imageArticle)
                            }
                        }
                        binding.imageArticle.root.visible()
                        // Hidden once there is a first article, even if the line above has just
                        // made it visible.
                        binding.progress.gone()
                    }
                    articleAdapter.submitList(resource.data?.drop(1))
                }
            }
        }
    }

    override fun onDetach() {
        // Sent before super.onDetach.
        metricManager.sendSimpleEvent("journal_exit_click")
        super.onDetach()
    }

    private fun setupAppBar() {
        binding.appBar.addOnOffsetChangedListener { _, verticalOffset ->
            syncToolbar(abs(verticalOffset))
        }

        // Runs once before the next draw, when the app bar's height and top are laid out.
        binding.appBar.doOnPreDraw {
            syncToolbar(abs(binding.appBar.top))

            binding.list.animate()
                .alpha(1f)
                .setDuration(LIST_ANIMATION_DURATION)
                .start()
        }
    }

    private fun syncToolbar(verticalOffset: Int) {
        // With appBar height 300 and offset 250, the factor is 250 - 300 + 100 = 50. Any offset up
        // to 200 gives 0, so the factor grows only over the last 100 px of collapse.
        val collapsingOffset =
            max(0, verticalOffset - binding.appBar.height + APP_BAR_HEIGHT_OFFSET)

        // The initial and target controls colors are both color_primary, so the icon color stays
        // the same.
        applicationToolbar?.setBackgroundAndIconsColorByScroll(
            scrollFactor = collapsingOffset,
            initBackgroundColor = ContextCompat.getColor(requireContext(), common.library.android.R.color.transparent_bg),
            initControlsColor = ContextCompat.getColor(requireContext(), R.color.color_primary),
            targetControlsColor = ContextCompat.getColor(requireContext(), R.color.color_primary)
        )
    }

    companion object {
        /**
         * Milliseconds for the list fade-in.
         */
        private const val LIST_ANIMATION_DURATION = 150L
        /**
         * Pixels of app bar travel over which the toolbar's scroll factor rises.
         */
        private const val APP_BAR_HEIGHT_OFFSET = 100
    }
}
