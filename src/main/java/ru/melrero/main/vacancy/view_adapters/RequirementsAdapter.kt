/*
 * Lists requirement previews as text rows in the same way as the conditions adapter. A submitted
 * list replaces the old one wholesale, and each row, inflated from the requirement layout, shows
 * only the preview's title.
 */
package ru.melrero.main.vacancy.view_adapters

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import common.library.android.inflateBy
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import ru.melrero.R
import ru.melrero.domain.RequirementPreview

class RequirementsAdapter : RecyclerView.Adapter<RequirementsAdapter.RequirementViewHolder>() {
    /**
     * Empty until the first submitData call, so getItemCount is zero before then.
     */
    private var list: PersistentList<RequirementPreview> = persistentListOf()

    fun submitData(data: PersistentList<RequirementPreview>) {
        list = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequirementViewHolder =
        RequirementViewHolder(parent, R.layout.layout_vacancy_requirement)

    override fun onBindViewHolder(holder: RequirementViewHolder, position: Int) {
        holder.bind(list[position])
    }

    class RequirementViewHolder(container: ViewGroup, @LayoutRes layoutReId: Int) :
        RecyclerView.ViewHolder(inflateBy(layoutReId, container)) {

        /**
         * Relies on the layout root being a MaterialTextView; any other root makes the cast throw.
         */
        fun bind(item: RequirementPreview) {
            (itemView as MaterialTextView).text = item.title
        }
    }
}
