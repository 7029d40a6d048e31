/*
 * Tells DiffUtil how to compare CustomField items: identity by id, contents by equality, and a
 * payload when a Radio, Checkboxes or TextArea value changes.
 */
package ru.melrero.main.home.centers.details.sign_up_service

import android.os.Bundle

import androidx.recyclerview.widget.DiffUtil

import kotlin.Unit

internal class CustomFieldsDiffCallback : DiffUtil.ItemCallback<CustomField>() {
    /**
     * Matching ids mark the same field across two lists, so an edited value updates that row
     * instead of removing and re-inserting it.
     */
    override fun areItemsTheSame(
        oldItem: CustomField,
        newItem: CustomField
    ): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: CustomField,
        newItem: CustomField
    ): Boolean = oldItem == newItem

    /**
     * DiffUtil calls this only when ids match but contents differ; a non-null result lets the
     * adapter apply a partial rebind to the existing view holder.
     */
    override fun getChangePayload(oldItem: CustomField, newItem: CustomField): Any? {
        val bundle = Bundle()
        // A change in the selected value returns Unit at once; other changes fall through to the
        // final line.
        if (oldItem is CustomField.Radio && newItem is CustomField.Radio) {
            if (oldItem.selectedValue != newItem.selectedValue) {
                bundle.putString("selected", newItem.selectedValue)
                return Unit
            }
        }
        if (oldItem is CustomField.Checkboxes && newItem is CustomField.Checkboxes) {
            if (oldItem.selectedValues != newItem.selectedValues) {
                bundle.putString("selected", newItem.selectedValues.toString())
                return Unit
            }
        }
        if (oldItem is CustomField.TextArea && newItem is CustomField.TextArea) {
            if (oldItem.text != newItem.text) {
                bundle.putString("text", newItem.text.toString())
                return Unit
            }
        }
        return if (bundle.size() == 0) null else bundle
    }
}
