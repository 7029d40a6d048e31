/*
 * Navigates from the requests fragment to the volunteer request screen, passing the request id and
 * the fragment's vacancy title as arguments.
 */
package ru.melrero.main.crm.tabs.requests

import android.os.Bundle

import androidx.navigation.fragment.findNavController

import com.google.gson.reflect.TypeToken

import ru.melrero.R
import ru.melrero.domain.CrmVacancyRequest

class OpenVolunteerRequest(val f:CrmRequestsFragment)
{
    operator suspend fun invoke(request: CrmVacancyRequest) {
        f.findNavController().navigate(
            R.id.action_crmSetApplicationHoursFragment_to_crmVolunteerRequestFragment,
            f.bundler.intoBundle(
                object : TypeToken<Pair<Long, String?>>() {}.type,
                request.id to f.vacancy?.title,
                Bundle(),
            )
        )
    }
}
