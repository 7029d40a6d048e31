package ru.melrero.main.about.knowledge_base

import android.net.Uri
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.google.gson.reflect.TypeToken
import common.library.android.intent.tryStartActivityBy
import common.library.android.intent.view
import common.library.android.widget.isGoneVisible
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNot
import ru.melrero.R
import ru.melrero.main.about.knowledge_base.KnowledgeBaseArticleViewModel.UiEffect
import ru.melrero.media_viewer.MediaViewerPagerRequest

/**
 * The article's rows, with the progress shown while the article or its info is loading.
 */
internal suspend fun observeArticle(fragment: KnowledgeBaseArticleFragment) =
    combine(fragment.viewModel.articleState, fragment.viewModel.loadingState) { article, loading ->
        article to loading
    }.collect { (article, loading) ->
        fragment.binding.progress.isGoneVisible = loading
        // Null data while loading or after an error leaves the rows as they were.
        article.data?.let(fragment.adapter::setArticle)
    }

/**
 * The like count in the menu follows the article's info.
 */
internal suspend fun observeLikes(fragment: KnowledgeBaseArticleFragment): Unit =
    fragment.viewModel.articleInfoState.collect {
        fragment.bindMenu(it.data, fragment.viewModel.articleIdState.value)
    }

/**
 * The shared link follows the article id.
 */
internal suspend fun observeShare(fragment: KnowledgeBaseArticleFragment): Unit =
    fragment.viewModel.articleIdState.collect {
        fragment.bindMenu(fragment.viewModel.articleInfoState.value.data, it)
    }

/**
 * A recommended article opens in a new article screen.
 */
internal suspend fun observeRecommendations(fragment: KnowledgeBaseArticleFragment) =
    fragment.viewModel.uiEffectsFlow.filterIsInstance<UiEffect.NavigateToRecommendation>().collect {
        fragment.findNavController().navigate(
            R.id.KnowledgeBaseArticleFragment,
            fragment.bundler.intoBundle(object : TypeToken<Long>() {}.type, it.section.id, Bundle())
        )
    }

/**
 * Every other effect: messages, images, videos and the support chat.
 */
internal suspend fun observeNavigation(fragment: KnowledgeBaseArticleFragment) =
    fragment.viewModel.uiEffectsFlow.filterNot { it is UiEffect.NavigateToRecommendation }.collect { effect ->
        when (effect) {
            is UiEffect.ShowMessage -> fragment.messageDisplay.showMessage(effect.message)
            is UiEffect.NavigateToImage -> fragment.findNavController().navigate(
                R.id.action_KnowledgeBaseArticleFragment_to_mediaViewerImagePager,
                fragment.bundler.intoBundle(
                    object : TypeToken<MediaViewerPagerRequest>() {}.type,
                    MediaViewerPagerRequest(effect.images.map { it.url }, effect.index),
                    Bundle()
                )
            )
            is UiEffect.NavigateToVideo -> fragment.tryStartActivityBy { it.view(Uri.parse(effect.url)) }
            is UiEffect.NavigateToEmail -> fragment.tryStartActivityBy {
                it.view(Uri.parse(fragment.getString(R.string.support_chat_url)))
            }
            is UiEffect.NavigateToRecommendation -> Unit
        }
    }
