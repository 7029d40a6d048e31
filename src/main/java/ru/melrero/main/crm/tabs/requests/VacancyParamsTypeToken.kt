/*
 * Captures CrmEventAdapterData.Vacancy for Gson; it is the same type as VacancyBundleTypeToken.
 */
package ru.melrero.main.crm.tabs.requests

import com.google.gson.reflect.TypeToken

import ru.melrero.main.crm.adapter.CrmEventAdapterData

class VacancyParamsTypeToken : TypeToken<CrmEventAdapterData.Vacancy>()
