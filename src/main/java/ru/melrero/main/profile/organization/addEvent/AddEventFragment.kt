package ru.melrero.main.profile.organization.addEvent

private const val MAX_DAYS_TO_SHOW = 7
