package ru.melrero.main.home

/**
 * Обработчик нажатия кнопки "Поиск" на первой плашке.
 */
internal class FirstCardSearchHandler(private val viewModel: HomeViewModel) : () -> Unit {

    /**
     * The first and last cards report to separate view model methods.
     */
    override fun invoke() {
        viewModel.onFirstCardSearchClick()
    }
}
