/*
 * Turns a stream of loadable users into a stream of certificate number lists. The list is null
 * whenever the user data or its certificate list is absent.
 */
package ru.melrero.main.profile.personal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import me.brabebex.replica.single.Loadable

import ru.melrero.domain.profile.User

class EduCertificateYearsMappingFlow(
    private val source: Flow<Loadable<User>>
) : Flow<List<Int>?> {
    override suspend fun collect(collector: FlowCollector<List<Int>?>) {
        // Each call collects the source again.
        source.collect(EduCertificateYearsMappingCollector(collector))
    }
}
