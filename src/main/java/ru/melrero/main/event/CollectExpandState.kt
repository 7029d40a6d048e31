package ru.melrero.main.event

/**
 * Отслеживание состояния развернутости блоков события.
 *
 * Вторым аргументом в renderExpandState передаётся false для первого состояния и true для всех последующих.
 */
internal suspend fun EventFragment.collectExpandState() {
    // Local to each call, so every new collection renders its first state with false.
    var isFirstExpandStateEmission = true
    viewModel.expandState.collect { state ->
        renderExpandState(state, !isFirstExpandStateEmission)
        isFirstExpandStateEmission = false
    }
}
