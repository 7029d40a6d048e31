/*
 * Picks the status bar color and icon style for each screen, keyed by navigation destination id.
 * Each enum entry pairs a color resource with a flag for light status bar icons. byId searches the
 * private COLORS_MAP lists for the given id and falls back to DEFAULT.
 */
package ru.melrero.core.window

import ru.melrero.R

/**
 * Перечисление с цветами верхних баров на скринах.
 *
 * [isLight] - цвет картинок в статус баре,
 *
 * [colorRes] - цвет статус бара.
 *
 * В классе содержится [byId] по [Int] для получения нужного значения из [COLORS_MAP].
 */
enum class StatusBarColor(
    val isLight: Boolean,
    val colorRes: Int
    ) {
    DEFAULT(true, R.color.color_general_background),
    DEFAULT_DARK(true, R.color.color_general_background_dark),
    WHITE(true, R.color.color_white),
    WHITE_LIGHT(true, R.color.color_white_80),
    PRIMARY_LIGHT(true, R.color.color_primary_light),
    /**
     * BLACK and ERROR are the only entries with isLight false.
     */
    BLACK(false, R.color.color_black),
    ORANGE(true, R.color.color_orange),
    GREEN(true, R.color.color_green_variant),
    VIOLET(true, R.color.color_violet),
    ERROR(false, R.color.color_accent_variant);

    companion object {
        /**
         * Scans the map entries in declaration order, since mapOf keeps insertion order, so an id
         * listed under two colors resolves to the earlier one; a null or unlisted id matches
         * nothing and yields DEFAULT, and R.id.image_picker, for example, yields BLACK.
         */
        fun byId(id: Int?): StatusBarColor {
            return COLORS_MAP.entries.firstOrNull { it.value.contains(id) }?.key ?: DEFAULT
        }
    }
}

/**
 * To give a screen a color, add its destination id to exactly one list; DEFAULT's list is empty,
 * so DEFAULT is returned only through the fallback in byId.
 */
private val COLORS_MAP: Map<StatusBarColor, List<Int>> = mapOf(
    StatusBarColor.DEFAULT to listOf(),
    StatusBarColor.DEFAULT_DARK to listOf(R.id.becomeOrganizerFragment),
    StatusBarColor.WHITE to listOf(
        R.id.main_notifications,
        R.id.main_search,
        R.id.main__events_search_filter,
        R.id.eventsMapFragment,
        R.id.main__events_search_map,
        R.id.requestsStatusFilterFragment,
        R.id.main__profile_edit,
        R.id.main__event,
        R.id.main__vacancies,
        R.id.main__profile_edit___password_edit,
        R.id.main__profile_edit___passport_edit,
        R.id.main__map,
        R.id.editOrganizationFragment,
        R.id.main__dobro_center_sign_up
    ),
    StatusBarColor.WHITE_LIGHT to listOf(
        R.id.posts_onboarding_fragment
    ),
    StatusBarColor.PRIMARY_LIGHT to listOf(
        R.id.donorOnboardingFragment,
    ),
    StatusBarColor.BLACK to listOf(
        R.id.image_picker,
        R.id.media_viewer_image_pager
    ),
    StatusBarColor.ORANGE to listOf(
        R.id.main_dobro_center
    ),
    StatusBarColor.GREEN to listOf(
        R.id.main__dobro_journal
    ),
    StatusBarColor.VIOLET to listOf(
        R.id.allCoursesFragment
    ),
)
