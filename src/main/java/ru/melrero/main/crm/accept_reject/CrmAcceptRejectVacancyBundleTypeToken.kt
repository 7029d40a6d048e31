/*
 * Gson type token that captures the CRM adapter's Vacancy type.
 */
package ru.melrero.main.crm.accept_reject

import com.google.gson.reflect.TypeToken
import ru.melrero.main.crm.adapter.CrmEventAdapterData

class CrmAcceptRejectVacancyBundleTypeToken : TypeToken<CrmEventAdapterData.Vacancy>()
