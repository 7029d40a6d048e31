/*
 * Opens the request screen on each show-request click in the adapter, passing the clicked item's
 * id and the vacancy title.
 */
package ru.melrero.main.crm.accept_reject

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.google.gson.reflect.TypeToken
import common.library.android.coroutines.subscribeToFlow
import ru.melrero.R
import ru.melrero.main.crm.adapter.CrmEventAdapterData

internal suspend fun CrmAcceptRejectApplicationFragment.subscribeShowRequestClicks(vacancy: CrmEventAdapterData.Vacancy) =
    adapter.onShowRequestClick.subscribeToFlow {
        // The anonymous subclass keeps the full Pair<Long, String> type for the bundler.
        val type = object : TypeToken<Pair<Long, String>>() {}.type
        // The pair holds the id first and the title second, so the receiving screen must read this
        // same type.
        val bundle = bundler.intoBundle(type, Pair(it.id, vacancy.title), Bundle())
        findNavController().navigate(
            R.id.action_crmAcceptRejectApplicationFragment_to_crmVolunteerRequestFragment,
            bundle
        )
    }
