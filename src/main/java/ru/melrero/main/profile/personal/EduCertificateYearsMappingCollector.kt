package ru.melrero.main.profile.personal

import kotlinx.coroutines.flow.FlowCollector

import me.brabebex.replica.single.Loadable

import ru.melrero.domain.profile.User

class EduCertificateYearsMappingCollector(
    private val downstream: FlowCollector<List<Int>?>
) : FlowCollector<Loadable<User>> {
    /**
     * For example, "a/b/2019" gives 2019; a non-numeric or empty last segment, such as a trailing
     * "/", throws NumberFormatException and ends the flow.
     */
    override suspend fun emit(value: Loadable<User>) {
        // Takes the number after the last "/" of each certificate path
        downstream.emit(value.data?.eduCertificates?.map { it.split("/").last().toInt() })
    }
}
