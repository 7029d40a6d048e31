/*
 * Feeds each emitted page of organization items into the fragment's paging adapter.
 */
package ru.melrero.main.organizations.my

import androidx.paging.PagingData

private class SubmitPagingDataAction(
    private val fragment: MyOrganizationsFragment
) : suspend (PagingData<MyOrganizationsAdapter.Item>) -> Unit{
    override suspend fun invoke(data: PagingData<MyOrganizationsAdapter.Item>) {
        // Submission is bound to the fragment's lifecycle.
        fragment.adapter.submitData(fragment.lifecycle, data)
    }
}
