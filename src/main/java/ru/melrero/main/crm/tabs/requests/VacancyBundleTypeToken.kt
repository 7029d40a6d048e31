/*
 * Gson type token that captures CrmEventAdapterData.Vacancy for generic-aware (de)serialization.
 */
package ru.melrero.main.crm.tabs.requests

import com.google.gson.reflect.TypeToken

import ru.melrero.main.crm.adapter.CrmEventAdapterData

class VacancyBundleTypeToken : TypeToken<CrmEventAdapterData.Vacancy>()
