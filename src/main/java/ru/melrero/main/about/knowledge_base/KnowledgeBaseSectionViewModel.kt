/*
 * Backs a knowledge base section screen. The section passed to setSection keys the repository's
 * paged articles replica, and the result is observed into articlesState, which reports load
 * failures through errorHandler with a load-failed message. Article and no-answer taps become
 * one-shot UiEffects that the screen collects to navigate to an article or to email.
 */
package ru.melrero.main.about.knowledge_base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.library.android.string.rString
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import me.brabebex.replica.algebra.paged.withKey
import me.brabebex.replica.view_model.Activable
import me.brabebex.replica.view_model.activable
import ru.melrero.R
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.knowledge_base.KnowledgeBaseRepository
import ru.melrero.api.replica.observe
import ru.melrero.domain.knowledge_base.KnowledgeBaseArticle
import ru.melrero.domain.knowledge_base.KnowledgeBaseSectionTitle

class KnowledgeBaseSectionViewModel(
    private val knowledgeBaseRepository: KnowledgeBaseRepository,
    errorHandler: ErrorHandler
) : ViewModel(), Activable by activable() {

    /**
     * Same shared flow setup as elsewhere: no replay, so effects emitted while the screen is not
     * collecting are lost.
     */
    private val uiEffects = MutableSharedFlow<UiEffect>()
    val uiEffectsFlow = uiEffects.asSharedFlow()

    /**
     * Starts as null until setSection is called; withKey ties the articles replica to this flow's
     * current value.
     */
    private val section = MutableStateFlow<KnowledgeBaseSectionTitle?>(null)

    private val articlesReplica = knowledgeBaseRepository.articlesBySectionReplica.withKey(section)

    /**
     * Passes this ViewModel as the observing owner.
     */
    val articlesState  = articlesReplica.observe(this, errorHandler, R.string.error_load_failed.rString)

    fun setSection(section: KnowledgeBaseSectionTitle) {
        this.section.value = section
    }

    /**
     * Asks the paged replica for its next page of articles in the current section.
     */
    fun onLoadMoreArticles() {
        articlesReplica.loadNext()
    }

    /**
     * The parameter named section is the tapped article, and only its id goes into the effect.
     */
    fun onArticleClick(section: KnowledgeBaseArticle) = viewModelScope.launch {
        uiEffects.emit(UiEffect.NavigateToArticle(section.id))
    }

    fun onNoAnswerClick() = viewModelScope.launch {
        uiEffects.emit(UiEffect.NavigateToEmail)
    }

    sealed interface UiEffect {

        data class NavigateToArticle(val id: Long) : UiEffect

        data object NavigateToEmail : UiEffect
    }
}
