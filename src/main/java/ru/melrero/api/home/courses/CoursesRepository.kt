/*
 * Declares the courses replica keyed by authorization state, plus a page size constant.
 */
package ru.melrero.api.home.courses

import me.brabebex.replica.keyed_paged.KeyedPagedReplica
import ru.melrero.domain.courses.CoursesListData

interface CoursesRepository {
    val coursesByAuthorizationReplica: KeyedPagedReplica<Boolean, CoursesListData>

    companion object {
        const val PAGE_SIZE = 30
    }
}
