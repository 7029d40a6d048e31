/*
 * Gives Gson the full Option<EducationLevel> type, which runtime generic erasure would otherwise
 * lose.
 */
package ru.melrero.main.vacancy_request

import arrow.core.Option
import com.google.gson.reflect.TypeToken
import ru.melrero.domain.EducationLevel

private class EducationLevelOptionToken : TypeToken<Option<EducationLevel>>()
