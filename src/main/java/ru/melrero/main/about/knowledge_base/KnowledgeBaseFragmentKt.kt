/*
 * Holds a file-private delay of 100 milliseconds used for selecting tabs.
 */
package ru.melrero.main.about.knowledge_base

private const val TABS_SELECT_DELAY_MILLIS = 100L
