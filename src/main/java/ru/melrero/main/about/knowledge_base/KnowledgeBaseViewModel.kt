/*
 * Backs a knowledge base screen with category tabs, a paged list of articles filtered by a search
 * query, and a stream of one-off UI effects such as navigation and scrolling. Category and article
 * data come from repository replicas. Each is observed through observe with this view model and
 * the error handler, and load failures are reported with a load-failed message. User actions come
 * in through the on* methods. Each one either updates the selected-category or search-query state
 * flow, or emits a UiEffect from viewModelScope. The search query flow keys the article replica,
 * so typing changes which article pages are loaded.
 */
package ru.melrero.main.about.knowledge_base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import common.library.android.string.rString
import common.library.android.widget.TextChangedEvent
import common.library.core.common_domain.SearchQuery

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

import me.brabebex.replica.algebra.paged.withKey
import me.brabebex.replica.paged.Paged
import me.brabebex.replica.paged.PagedReplica
import me.brabebex.replica.single.Loadable
import me.brabebex.replica.view_model.Activable
import me.brabebex.replica.view_model.activable

import ru.melrero.R
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.knowledge_base.KnowledgeBaseRepository
import ru.melrero.api.replica.observe
import ru.melrero.domain.knowledge_base.KnowledgeBaseArticle
import ru.melrero.domain.knowledge_base.KnowledgeBaseArticlesPage
import ru.melrero.domain.knowledge_base.KnowledgeBaseCategory
import ru.melrero.domain.knowledge_base.KnowledgeBaseElementId
import ru.melrero.domain.knowledge_base.KnowledgeBaseSection

class KnowledgeBaseViewModel(
    private val knowledgeBaseRepository: KnowledgeBaseRepository,
    errorHandler: ErrorHandler
) : ViewModel(), Activable by activable() {

    companion object {
        /**
         * Initial value of selectedCategoryId, so this id counts as selected until a tab is
         * clicked.
         */
        const val CATEGORY_ALL_ID: Long = -1
    }

    sealed interface UiEffect {
        data object NavigateToEmail : UiEffect
        data object NavigateToBack : UiEffect
        data class NavigateToSection(val id: Long, val title: String) : UiEffect
        data class NavigateToArticle(val id: Long) : UiEffect
        data class ScrollToPosition(val position: Int, val offset: Int) : UiEffect
    }

    /**
     * Has no replay, so an effect emitted while nothing collects uiEffectsFlow is dropped rather
     * than delivered later.
     */
    private val uiEffects = MutableSharedFlow<UiEffect>()

    internal val selectedCategoryId = MutableStateFlow(KnowledgeBaseElementId(CATEGORY_ALL_ID))

    private val searchQuery: MutableStateFlow<SearchQuery> = MutableStateFlow(SearchQuery(""))

    /**
     * The replica is keyed by the searchQuery flow, so the paged data follows whatever query is
     * current.
     */
    private val filterArticlesReplica: PagedReplica<KnowledgeBaseArticlesPage> =
        knowledgeBaseRepository.articlesByFilterReplica.withKey(searchQuery)

    private val categoriesState = knowledgeBaseRepository.categoriesReplica.observe(
        viewModel = this,
        errorHandler = errorHandler,
        customErrorMessage = R.string.error_load_failed.rString
    )

    val uiEffectsFlow: SharedFlow<UiEffect> = uiEffects.asSharedFlow()

    // Re-emits only when the categories change, pairing them with the currently selected id
    val categoriesTabsState: Flow<Pair<Loadable<List<KnowledgeBaseCategory>>, KnowledgeBaseElementId>> =
        categoriesState.map {
            it to selectedCategoryId.value
        }

    /**
     * Emits when either input changes, so clicking a tab yields a new pair even if the categories
     * themselves stay the same.
     */
    val categoriesWithSelectedIdState: Flow<Pair<Loadable<List<KnowledgeBaseCategory>>, KnowledgeBaseElementId>> =
        combine(
            categoriesState,
            selectedCategoryId
        ) { categories, selectedId ->
            categories to selectedId
        }

    val filterArticlesState: StateFlow<Paged<KnowledgeBaseArticlesPage>> = filterArticlesReplica.observe(
        viewModel = this,
        errorHandler = errorHandler,
        customErrorMessage = R.string.error_load_failed.rString
    )

    /**
     * Exposes the mutable query under a read-only StateFlow type; writes go through
     * onSearchTextChanged.
     */
    val searchQueryState: StateFlow<SearchQuery> = searchQuery

    /**
     * Requests the next page for the replica's current key, that is, the current search query.
     */
    fun onLoadMoreArticles() {
        filterArticlesReplica.loadNext()
    }

    /**
     * The selection is updated first, then the view is asked to scroll to position 0 with offset
     * 0.
     */
    fun onTabClick(tab: KnowledgeBaseCategory) = viewModelScope.launch {
        selectedCategoryId.emit(tab.id)
        uiEffects.emit(UiEffect.ScrollToPosition(0, 0))
    }

    fun onSectionClick(element: KnowledgeBaseSection) = viewModelScope.launch {
        uiEffects.emit(UiEffect.NavigateToSection(element.id, element.title))
    }

    fun onArticleClick(section: KnowledgeBaseArticle) = viewModelScope.launch {
        uiEffects.emit(UiEffect.NavigateToArticle(section.id))
    }

    fun onNoAnswerClick() = viewModelScope.launch {
        uiEffects.emit(UiEffect.NavigateToEmail)
    }

    /**
     * Converts the CharSequence to a String, and each text change launches its own coroutine to
     * set the query.
     */
    fun onSearchTextChanged(textChangedEvent: TextChangedEvent) = viewModelScope.launch {
        searchQuery.emit(SearchQuery(textChangedEvent.text.toString()))
    }
}
