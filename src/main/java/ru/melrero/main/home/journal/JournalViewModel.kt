/*
 * Holds the journal screen's data and its one-off navigation events. journalState observes the
 * repository's journal replica and sends errors to errorHandler with a generic load-failure
 * message. A tap on an article becomes a NavigateToWebView effect emitted on a shared flow.
 */
package ru.melrero.main.home.journal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.library.android.string.rString
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import me.brabebex.replica.view_model.Activable
import me.brabebex.replica.view_model.activable
import ru.melrero.R
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.home.HomeRepository
import ru.melrero.api.replica.observe
import ru.melrero.domain.common.Article

class JournalViewModel(
    homeRepository: HomeRepository,
    errorHandler: ErrorHandler
) : ViewModel(), Activable by activable() {

    sealed interface UiEffect {
        data class NavigateToWebView(val url: String?) : UiEffect
    }

    val journalState = homeRepository.journalReplica.observe(
        viewModel = this,
        errorHandler = errorHandler,
        customErrorMessage = R.string.error_load_failed.rString
    )

    /**
     * This flow has no replay or buffer. An effect emitted while nothing collects is dropped, and
     * with collectors present, emit suspends until they take it.
     */
    private val uiEffects = MutableSharedFlow<UiEffect>()
    val uiEffectsFlow = uiEffects.asSharedFlow()

    fun onArticleClick(article: Article) = viewModelScope.launch {
        uiEffects.emit(UiEffect.NavigateToWebView(article.link.toString()))
    }
}
