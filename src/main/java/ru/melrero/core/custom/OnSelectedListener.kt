/*
 * Callback interface for reporting a selected year as an integer.
 */
package ru.melrero.core.custom

interface OnSelectedListener {
    fun onYearSelected(year: Int)
}
