/*
 * Builds any requested ViewModel by calling the lambda and casting the result, without consulting
 * modelClass.
 */
package ru.melrero.main.home.centers.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactory(private val factory: () -> ViewModel) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = factory() as T
}
