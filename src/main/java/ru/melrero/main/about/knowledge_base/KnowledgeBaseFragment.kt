/*
 * Shows the knowledge base screen: category tabs above a category list, plus a separate search
 * results list that replaces them whenever the search query is not empty. View model state flows
 * are collected while the view is resumed and pushed into two adapters. User actions go back to
 * the view model through adapter callbacks, the tab listener and the debounced search text. The
 * view model answers with one-off UI effects, which this fragment turns into scrolling, navigation
 * with bundles built by the bundler, opening the support URL or going back. The tab strip always
 * has an extra "Все статьи" entry at index 0, so tab positions are one higher than category
 * indices.
 */
package ru.melrero.main.about.knowledge_base

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.inflateBy
import common.library.android.intent.bundler.Bundler
import common.library.android.intent.tryStartActivityBy
import common.library.android.intent.view
import common.library.android.widget.addOnEndReachedListener
import common.library.android.widget.gone
import common.library.android.widget.onTextChanged
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import common.library.core.lazyGet
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import me.brabebex.replica.view_model.bindToLifecycle
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.api.replica.processLoadable
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.format.DisplayFormat
import ru.melrero.databinding.FragmentKnowledgeBaseBinding
import ru.melrero.domain.knowledge_base.KnowledgeBaseCategory
import ru.melrero.domain.knowledge_base.KnowledgeBaseElementId
import ru.melrero.domain.knowledge_base.KnowledgeBaseSectionTitle

/**
 * Фрагмент для базы знаний
 */
class KnowledgeBaseFragment(override val screenName: String = "knowledge_base") : BaseFragment(), HasCustomToolbar {

    /**
     * Assigned in onCreateView; reading it earlier throws, because it is lateinit.
     */
    lateinit var binding: FragmentKnowledgeBaseBinding

    /**
     * Supplies the transparent accent toolbar layout; the toolbar view is looked up by id inside
     * that inflated layout.
     */
    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar {
        return object : HasCustomToolbar.CustomToolbar.Layout() {
            override fun getToolbar(view: View): Toolbar {
                return view.findViewById(R.id.application_toolbar)
            }

            override fun onCreateView(container: ViewGroup): View {
                return inflateBy(R.layout.layout_toolbar_transparent_accent, container)
            }

            override fun getAppBarLayout(view: View): AppBarLayout? = null
        }
    }

    /**
     * The factory ignores modelClass and always builds KnowledgeBaseViewModel from two Kodein
     * instances, which is why the cast back to T is unchecked.
     */
    internal val viewModel by viewModels<KnowledgeBaseViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                KnowledgeBaseViewModel(
                    kodein.direct.instance(),
                    kodein.direct.instance(),
                ) as T
        }
    }

    private val displayFormat: DisplayFormat by instance()

    internal val bundler: Bundler by instance()

    /**
     * Adapter for the category list; every click callback goes straight to the view model, which
     * replies through uiEffectsFlow.
     */
    internal val adapter: KnowledgeBaseAdapter by lazyGet {
        KnowledgeBaseAdapter(
            displayFormat,
            viewModel::onSectionClick,
            viewModel::onArticleClick,
            viewModel::onNoAnswerClick,
        )
    }

    /**
     * Same callbacks as adapter, but built inside KnowledgeBaseAdapter.run, so
     * withSectionInfoTitle is resolved with the adapter's companion as receiver.
     */
    internal val searchAdapter: KnowledgeBaseAdapter by lazyGet {
        KnowledgeBaseAdapter.run {
            KnowledgeBaseAdapter(
                displayFormat,
                viewModel::onSectionClick,
                viewModel::onArticleClick,
                viewModel::onNoAnswerClick,
            ).withSectionInfoTitle()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without the container; the root view is returned as the fragment's view.
        binding = FragmentKnowledgeBaseBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.bindToLifecycle(viewLifecycleOwner.lifecycle)
        binding.categories.adapter = adapter
        binding.searchResults.adapter = searchAdapter
        // Reaching the end of the search results asks the view model for the next page of
        // articles.
        binding.searchResults.addOnEndReachedListener {
            viewModel.onLoadMoreArticles()
        }

        // Every collector below is launched as a child of this repeatOnResume block.
        viewLifecycleOwner.repeatOnResume {

            // ui effects
            launch {
                viewModel.uiEffectsFlow.collect { uiEffect ->
                    fun handleUiEffect(uiEffect: KnowledgeBaseViewModel.UiEffect) {
                        when (uiEffect) {
                            is KnowledgeBaseViewModel.UiEffect.ScrollToPosition -> {
                                // post delays the scroll until the queued layout pass has run; the
                                // cast assumes categories uses a LinearLayoutManager and throws
                                // otherwise.
                                binding.categories.post {
                                    val layoutManager =
                                        binding.categories.layoutManager as LinearLayoutManager
                                    layoutManager.scrollToPositionWithOffset(
                                        uiEffect.position,
                                        uiEffect.offset,
                                    )
                                }
                            }

                            is KnowledgeBaseViewModel.UiEffect.NavigateToSection -> {
                                // The section title and id are packed into a
                                // KnowledgeBaseSectionTitle, and the bundler serializes it using
                                // the explicit TypeToken type.
                                findNavController().navigate(
                                    R.id.action_knowledgeBaseFragment_to_knowledgeBaseSectionFragment,
                                    bundler.intoBundle(
                                        object : TypeToken<KnowledgeBaseSectionTitle>() {}.type,
                                        KnowledgeBaseSectionTitle(
                                            uiEffect.title,
                                            uiEffect.id,
                                        )
                                    )
                                )
                            }

                            is KnowledgeBaseViewModel.UiEffect.NavigateToArticle -> {
                                // Only the article id is passed, serialized as a Long.
                                findNavController().navigate(
                                    R.id.action_knowledgeBaseFragment_to_KnowledgeBaseArticleFragment,
                                    bundler.intoBundle(object : TypeToken<Long>() {}.type, uiEffect.id)
                                )
                            }

                            is KnowledgeBaseViewModel.UiEffect.NavigateToEmail -> {
                                // Despite the effect's name, this opens the support_chat_url
                                // string through a view intent.
                                tryStartActivityBy { it.view(Uri.parse(getString(R.string.support_chat_url))) }
                            }

                            is KnowledgeBaseViewModel.UiEffect.NavigateToBack -> {
                                findNavController().popBackStack()
                            }
                        }
                    }

                    handleUiEffect(uiEffect)
                }
            }

            // bind categories
            launch {
                // Example of the selected index: with categories [A(id 5), B(id 7)] and selectedId
                // 7, B is at index 1 and the tab index is 2, because tab 0 is the added "Все
                // статьи" entry; if no id matches, the index is 0.
                viewModel.categoriesTabsState.collect { categoriesWithId ->
                    val (loadable, selectedId) = categoriesWithId
                    loadable.processLoadable { _, categories ->
                        binding.progress.gone()

                        // When the data is null, the progress bar is still hidden, but the tabs
                        // are not rebuilt.
                        if (categories == null) return@processLoadable

                        bindTabs(
                            categories,
                            selectedIndex = categories
                                .find { it.id == selectedId }
                                ?.let { categories.indexOf(it) + 1 }
                                ?: 0,
                        )
                    }
                }
            }

            // bind search query
            launch {
                viewModel.searchQueryState.collect { query ->
                    when (query.value.isEmpty()) {
                        true -> {
                            binding.tabs.visible()
                            binding.tabsLine.visible()
                            binding.categories.visible()
                            binding.searchResults.gone()
                            binding.search.clearFocus()
                        }

                        false -> {
                            binding.tabs.gone()
                            binding.tabsLine.gone()
                            binding.categories.gone()
                            binding.searchResults.visible()
                        }
                    }
                }
            }

            // bind categories with selected id
            launch {
                // The category list gets the same kind of pair as the tabs and receives the
                // selected id unchanged, not shifted by one.
                viewModel.categoriesWithSelectedIdState.collect { categoriesWithId ->
                    val (loadable, selectedId) = categoriesWithId
                    loadable.processLoadable { _, categories ->
                        adapter.setCategory(categories, selectedId)
                    }
                }
            }

            // bind filter articles
            launch {
                viewModel.filterArticlesState.collect {
                    it.processLoadable { isLoading, data ->
                        if (isLoading) searchAdapter.submitList(emptyList())
                        binding.progress.isGoneVisible = isLoading
                        searchAdapter.setArticles(data)
                    }
                }
            }

            // search text
            launch {
                // Text must stay unchanged for 300 ms before it is sent, and the same text is not
                // sent twice in a row.
                binding.search.onTextChanged()
                    .debounce(300)
                    .distinctUntilChanged()
                    .subscribeToFlow { event ->
                        viewModel.onSearchTextChanged(event)
                    }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Removes the tab listener so tab changes are not reported while stopped; the next
        // bindTabs call adds it again.
        binding.tabs.clearOnTabSelectedListeners()
    }

    internal fun bindTabs(
        categories: List<KnowledgeBaseCategory>,
        selectedIndex: Int,
    ) {
        // A copy is made so the synthetic first category does not change the caller's list.
        val allCategories = categories.toMutableList()
        allCategories.add(
            0,
            KnowledgeBaseCategory(
                KnowledgeBaseElementId.restore(-1), "Все статьи", emptyList()
            )
        )
        binding.progress.gone()
        binding.searchContainer.visible()
        binding.tabsLine.visible()

        binding.tabs.run {
            // Clearing the listener first keeps removeAllTabs and addTab from reporting selections
            // to the view model.
            clearOnTabSelectedListeners()
            removeAllTabs()
            allCategories.forEachIndexed { index, category ->
                addTab(newTab().apply { text = category.title }, index == selectedIndex)
            }
            // Selects the tab again 100 ms later, after the listener below is attached; if that
            // tab is already selected, TabLayout reports a reselection, which is ignored.
            postDelayed(
                {
                    binding.tabs.getTabAt(selectedIndex)
                        ?.select()
                },
                100,
            )
        }
        // The listener is attached only after all tabs are added, so the selection made while
        // rebuilding does not call onTabClick. Every bindTabs call replaces the previous listener;
        // onStop clears it.
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The position is looked up in allCategories, so position 0 yields the synthetic
                // category with id -1; getOrNull skips positions outside that list.
                val clickedCategory = allCategories.getOrNull(tab.position)
                if (clickedCategory != null) {
                    viewModel.onTabClick(clickedCategory)
                }
            }

            // Leaving a tab drops focus from the search field.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                binding.search.clearFocus()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }
}
