package ru.melrero.main.requests

import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.melrero.domain.common.vacancy.VacancyRequest
import ru.melrero.domain.common.vacancy.VacancyRequestId

/**
 * Removes the request with this id by resubmitting the remaining loaded items as a single fixed
 * page.
 */
fun RequestsAdapter.removeItemById(vacancyRequestId: VacancyRequestId) {
    val list = this.snapshot()
    CoroutineScope(Dispatchers.Main).launch {
        val newList = ArrayList<VacancyRequest?>()
        list.forEach {
            if (it?.id != vacancyRequestId) newList.add(it)
        }
        // Null placeholders are dropped here. The new PagingData is built from a list, so no
        // further pages load after this.
        val concatAdapter = PagingData.from(newList.filterNotNull())
        this@removeItemById.submitData(concatAdapter)
    }
    notifyDataSetChanged()
}
