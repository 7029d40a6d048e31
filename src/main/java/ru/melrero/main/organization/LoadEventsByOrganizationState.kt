package ru.melrero.main.organization

import common.library.core.variable.ScreenState

/**
 * The organization screen's state, read and written by its events load.
 */
typealias LoadEventsByOrganizationState = ScreenState<OrganizationState>
