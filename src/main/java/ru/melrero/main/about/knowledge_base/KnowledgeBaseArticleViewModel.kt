/*
 * Runs a knowledge base article screen. One nullable article id state keys two repository
 * replicas, one for the article details and one for its info (including the liked flag). Each
 * replica is observed into UI state with the same load-failure message. The loading and error
 * flags merge both states. Clicks become one-off effects on a shared flow that the screen
 * collects. Nothing is keyed until setArticleId is called, and liking waits for both the id and
 * the info data.
 */
package ru.melrero.main.about.knowledge_base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import common.library.android.string.RString
import common.library.android.string.r
import common.library.android.string.rString

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import me.brabebex.replica.algebra.normal.withKey
import me.brabebex.replica.view_model.Activable
import me.brabebex.replica.view_model.activable

import ru.melrero.R
import ru.melrero.api.account.AccountInfo
import ru.melrero.api.account.AccountManager
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.error_handler.safeLaunch
import ru.melrero.api.knowledge_base.KnowledgeBaseRepository
import ru.melrero.api.replica.observe
import ru.melrero.domain.knowledge_base.KnowledgeBaseArticle
import ru.melrero.domain.knowledge_base.KnowledgeBaseArticleBlockImageData

class KnowledgeBaseArticleViewModel(
    private val knowledgeBaseRepository: KnowledgeBaseRepository,
    private val errorHandler: ErrorHandler,
    private val accountManager: AccountManager
) : ViewModel(), Activable by activable() {

    sealed interface UiEffect {
        data class ShowMessage(val message: RString) : UiEffect
        data class NavigateToImage(val images: List<KnowledgeBaseArticleBlockImageData>, val index: Int) :
            UiEffect
        data class NavigateToVideo(val url: String) : UiEffect
        data class NavigateToRecommendation(val section: KnowledgeBaseArticle) : UiEffect
        data object NavigateToEmail : UiEffect
    }

    /**
     * This flow has no replay or buffer. An effect emitted while nothing collects is dropped, and
     * emit suspends until every active collector takes it.
     */
    private val uiEffects = MutableSharedFlow<UiEffect>()
    val uiEffectsFlow = uiEffects.asSharedFlow()

    val accountInfo: AccountInfo?
        get() = accountManager.info

    private val articleId = MutableStateFlow<Long?>(null)
    val articleIdState = articleId.asStateFlow()

    private val articleDetailsReplica = knowledgeBaseRepository.articleDetailsByIdReplica.withKey(articleId)
    private val articleInfoReplica = knowledgeBaseRepository.articleInfoByIdReplica.withKey(articleId)

    val articleState = articleDetailsReplica.observe(
        viewModel = this,
        errorHandler = errorHandler,
        customErrorMessage = R.string.error_load_failed.rString
    )

    val articleInfoState = articleInfoReplica.observe(
        viewModel = this,
        errorHandler = errorHandler,
        customErrorMessage = R.string.error_load_failed.rString
    )

    /**
     * This is true while either replica loads. For example, loaded details with info still loading
     * still gives true.
     */
    val loadingState = combine(articleState, articleInfoState) { article, articleInfo ->
        article.loading || articleInfo.loading
    }

    /**
     * One failed replica is enough to flag the whole screen as failed, even if the other has data.
     */
    val errorState = combine(articleState, articleInfoState) { article, articleInfo ->
        article.error != null || articleInfo.error != null
    }

    fun setArticleLike() = viewModelScope.safeLaunch(
        customErrorMessage = "Не удалось поставить лайк".r ,
        errorHandler = errorHandler
    ) {
        // The launch quietly ends if no id is set yet or the info has not loaded, so no request is
        // sent.
        val id = articleId.value ?: return@safeLaunch
        val isLiked = articleInfoState.value.data?.isLiked ?: return@safeLaunch
        // The current liked flag is passed on as read from state, not inverted here.
        knowledgeBaseRepository.setArticleLike(id, isLiked)
    }

    fun setArticleId(articleId: Long) {
        // Both replicas share this state, so one assignment switches details and info to the new
        // article together.
        this.articleId.value = articleId
    }

    fun onImageClick(
        images: List<KnowledgeBaseArticleBlockImageData>,
        index: Int,
    ) = viewModelScope.launch {
        uiEffects.emit(UiEffect.NavigateToImage(images, index))
    }

    fun onVideoClick(url: String) = viewModelScope.launch {
        uiEffects.emit(UiEffect.NavigateToVideo(url))
    }

    fun onRecommendationClick(section: KnowledgeBaseArticle) = viewModelScope.launch {
        uiEffects.emit(UiEffect.NavigateToRecommendation(section))
    }

    fun onNoAnswerClick() = viewModelScope.launch {
        uiEffects.emit(UiEffect.NavigateToEmail)
    }
}
