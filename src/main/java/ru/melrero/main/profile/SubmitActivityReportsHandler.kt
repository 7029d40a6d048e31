/*
 * Hands each activity report list to the fragment's adapter through submitList, so the adapter
 * shows that list.
 */
package ru.melrero.main.profile

internal class SubmitActivityReportsHandler(private val fragment: VolunteerBookFragment) :
    suspend (List<UserActivityAdapter.Item>) -> Unit {
    override suspend operator fun invoke(list: List<UserActivityAdapter.Item>) {
        fragment.adapter.submitList(list)
    }
}
