package ru.melrero.main.home

/**
 * Обработчик нажатия кнопки "Поиск" на последней плашке.
 */
internal class LastCardSearchHandler(private val viewModel: HomeViewModel) : () -> Unit {

    /**
     * The last and first cards report to separate view model methods.
     */
    override fun invoke() {
        viewModel.onLastCardSearchClick()
    }
}
