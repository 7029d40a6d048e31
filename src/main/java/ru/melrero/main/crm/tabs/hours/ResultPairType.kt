/*
 * Gson type token that keeps the Float and List<CrmVacancyRequest> arguments of the Pair at
 * runtime.
 */
package ru.melrero.main.crm.tabs.hours

import com.google.gson.reflect.TypeToken
import ru.melrero.domain.CrmVacancyRequest

private class ResultPairType : TypeToken<Pair<Float, List<CrmVacancyRequest>>>()
