/*
 * Lists vacancy conditions as single text rows. submitData swaps in a whole list and redraws all
 * rows, and each holder inflates the condition layout and writes the condition's title into it.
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
import ru.melrero.domain.Condition

class ConditionsAdapter : RecyclerView.Adapter<ConditionsAdapter.ConditionViewHolder>() {
    private var list: PersistentList<Condition> = persistentListOf()

    fun submitData(data: PersistentList<Condition>) {
        list = data
        // This is a full refresh: every row rebinds, even when only one item changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConditionViewHolder =
        ConditionViewHolder(parent, R.layout.layout_vacancy_condition)

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ConditionViewHolder, position: Int) {
        holder.bind(list[position])
    }

    class ConditionViewHolder(container: ViewGroup, @LayoutRes layoutResId: Int) :
        RecyclerView.ViewHolder(inflateBy(layoutResId, container)) {

        /**
         * The inflated root is cast to MaterialTextView, so the layout's root must be one or bind
         * throws ClassCastException.
         */
        fun bind(condition: Condition) {
            (itemView as MaterialTextView).text = condition.title
        }
    }
}
