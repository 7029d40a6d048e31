package ru.melrero.main.crm.request

import com.google.gson.reflect.TypeToken

/**
 * Parameter token for fragment arguments.
 */
class CrmVolunteerRequestParamsToken : TypeToken<Pair<Long, String>>()
