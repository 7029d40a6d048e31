/*
 * Lets a fragment get a ViewModel built by a plain lambda, by wrapping the lambda in a provider
 * factory for viewModels.
 */
package ru.melrero.api.view_model

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified VM : ViewModel> Fragment.viewModel(noinline factory: () -> VM) =
    viewModels<VM> {
        object : ViewModelProvider.Factory {
            /**
             * modelClass is ignored, and the provider calls this only when its store has no
             * instance yet.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return factory() as T
            }
        }
    }
