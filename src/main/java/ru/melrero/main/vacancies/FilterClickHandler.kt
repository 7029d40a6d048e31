/*
 * When the filter button is clicked, sends the same event to both analytics managers and then
 * navigates to the filter screen. The fragment's current request goes along in a new Bundle,
 * written by the fragment's bundler.
 */
package ru.melrero.main.vacancies

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.google.gson.reflect.TypeToken
import ru.melrero.R

/**
 * Click on filter button handler
 */
internal class FilterClickHandler(private val fragment: VacanciesFragment) : suspend (Unit) -> Unit {

    override suspend fun invoke(value: Unit) {
        fragment.firebaseAnalyticManager.sendSimpleEvent("vacancies_on_filter_click")
        fragment.metricManager.sendSimpleEvent("vacancies_on_filter_click")

        // The request must be set before a click, or the non-null assertion throws. The TypeToken
        // gives the bundler the full VacanciesRequest type.
        fragment.findNavController().navigate(
            R.id.main__vacancies__to__main__vacancies_filter,
            fragment.bundler.intoBundle(
                paramsType = object : TypeToken<VacanciesRequest>() {}.type,
                params = fragment.request!!,
                bundle = Bundle()
            )
        )
    }
}
