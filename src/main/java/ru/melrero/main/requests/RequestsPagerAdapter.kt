/*
 * Supplies two ViewPager2 pages, both RequestsViewerFragment instances, that differ only in the
 * RequestType inside the RequestsFilterRequest bundled as their arguments. The constructor's
 * optional status and period filters reach both pages unchanged, including null.
 */
package ru.melrero.main.requests

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import common.library.android.intent.bundler.Bundler
import common.library.android.intent.bundler.intoBundle
import common.library.core.contract.ContractException

import java.time.ZonedDateTime

class RequestsPagerAdapter(
    private val fragment: Fragment,
    private val filterByStatus: Set<Int>? = null,
    private val filterByPeriod: Pair<ZonedDateTime, ZonedDateTime>? = null,
    private val bundler: Bundler
) : FragmentStateAdapter(fragment) {
    /**
     * This count must match the branches in createFragment, since any extra position falls through
     * to the exception.
     */
    override fun getItemCount(): Int = 2

    /**
     * Position 0 shows vacancies and position 1 shows variants.
     */
    override fun createFragment(position: Int): Fragment = when(position) {
        0 -> RequestsViewerFragment().apply {
            // The labeled this is needed because a plain this inside apply is the new fragment.
            arguments = this@RequestsPagerAdapter.bundler.intoBundle<RequestsFilterRequest>(
                RequestsFilterRequest(
                    RequestType.Vacancies,
                    filterByPeriod,
                    filterByStatus
                )
            )
        }

        1 -> RequestsViewerFragment().apply {
            arguments = this@RequestsPagerAdapter.bundler.intoBundle<RequestsFilterRequest>(RequestsFilterRequest(
                RequestType.Variants,
                filterByPeriod,
                filterByStatus
            ))
        }

        else -> throw ContractException("No more pages supported.")
    }

}
