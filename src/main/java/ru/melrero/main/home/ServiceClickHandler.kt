/*
 * Click listener that forwards a tapped services-adapter item unchanged to the home view model's
 * service click handler.
 */
package ru.melrero.main.home

import ru.melrero.main.home.adapters.ServicesAdapter

/**
 * Обработчик нажатия на сервис
 */
internal class ServiceClickHandler(private val viewModel: HomeViewModel) : (ServicesAdapter.Service) -> Unit {

    override fun invoke(service: ServicesAdapter.Service) {
        viewModel.onServiceClick(service)
    }
}
