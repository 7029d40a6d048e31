/*
 * Captures CrmEventAdapterData.Vacancy as a Gson type, like the bundle token.
 */
package ru.melrero.main.crm.accept_reject

import com.google.gson.reflect.TypeToken
import ru.melrero.main.crm.adapter.CrmEventAdapterData

class CrmAcceptRejectVacancyParamsTypeToken : TypeToken<CrmEventAdapterData.Vacancy>()
