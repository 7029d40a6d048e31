/*
 * Shows a RecyclerView list of environments with the selected one highlighted, and publishes row
 * taps as a flow of Environment. The ListAdapter's diff callback is built from the two comparisons
 * that Item implements. Equality by environment alone decides whether two Items are the same row.
 * Content comparison also checks isSelected, so toggling selection counts as a change to an
 * existing row. Every ViewHolder gets the adapter's single MutableSharedFlow, and bind fills a
 * name and a three-part description.
 */
package ru.melrero.environment_switcher

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.R as MaterialR
import common.library.android.string.r
import common.library.android.string.rString
import common.library.android.string.span.spannedString
import common.library.android.widget.scope
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.core.EqualityComparable
import common.library.core.EqualityComparators
import common.library.core.EqualityContentComparable
import java.util.Objects
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.melrero.R
import ru.melrero.api.settings.Environment
import ru.melrero.databinding.LayoutItemEnvironmentSwitcherBinding

class EnvironmentAdapter : ListAdapter<EnvironmentAdapter.Item, EnvironmentAdapter.ViewHolder>(
    ItemCallbacks.of(EqualityComparators.natural(), EqualityComparators.content())
) {
    /**
     * Exposed to callers only as the read-only onClick. It has no replay or buffer, so a tap
     * emitted while nothing collects is dropped, and emit suspends until the current collectors
     * have taken it.
     */
    private val _onClick = MutableSharedFlow<Environment>()
    val onClick: Flow<Environment> get() = _onClick

    data class Item(
        val environment: Environment,
        val isSelected: Boolean
    ) : EqualityComparable<Item>, EqualityContentComparable<Item> {
        // Identity is the environment only; selection state is part of the content.
        override fun equalTo(other: Item): Boolean = other != null && environment == other.environment

        override fun equals(other: Any?): Boolean = other is Item && equalTo(other)

        override fun hashCode(): Int = environment.hashCode()

        /**
         * The environment is compared by reference here, together with isSelected. For example,
         * Item(env, false) against Item(env, true) is the same item with different content, so the
         * row is rebound with its new color.
         */
        override fun contentEqualTo(other: Item): Boolean =
            environment === other.environment && isSelected == other.isSelected

        override fun contentHashCode(): Int = Objects.hash(environment, isSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutItemEnvironmentSwitcherBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Each holder gets the same flow, so clicks from any row reach the one onClick stream.
        return ViewHolder(binding, _onClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class ViewHolder(
        private val binding: LayoutItemEnvironmentSwitcherBinding,
        val onClick: MutableSharedFlow<Environment>
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs on every rebind and replaces the click listener each time. A recycled row therefore
         * emits the environment it now shows, not the one from its earlier item.
         */
        fun bind(item: Item) = with(itemView) {
            val environment = item.environment
            setOnClickListener {
                // Emission runs on binding.scope. When that scope is null, the tap does nothing.
                binding.scope?.launch { onClick.emit(environment) }
            }
            // The selected row uses the Material error color; all others use black.
            val textColor =
                if (item.isSelected) context.getColor(MaterialR.color.design_default_color_error)
                else context.getColor(R.color.color_black)
            binding.environmentSwitcherItemName.setTextColor(textColor)
            binding.environmentSwitcherItemName.text = environment.name.asString(context)
            binding.environmentSwitcherItemDescription.text = context.spannedString {
                // Each of the three bold labels is followed by a newline and its value: main
                // server, targeted help server, then notifications.
                append(R.string.profile_environment_switcher_main_server_label).styleBold()
                    .append('\n')
                    .append(
                        when (val api = environment.api) {
                            Environment.Api.Mock -> R.string.common_no.rString
                            is Environment.Api.Real -> (Uri.Builder()
                                    .scheme(api.server.scheme.asString())
                                    .encodedAuthority(api.server.mainHost)
                                    .appendEncodedPath(api.server.mainPath)
                                    .build().toString()).r
                        }
                    )
                    .append('\n')
                    .append(R.string.profile_environment_switcher_targeted_help_server_label)
                    .styleBold().append('\n')
                    .append(
                        when (val api = environment.api) {
                            // Same construction as the main server, but using the targeted-help
                            // host and path.
                            Environment.Api.Mock -> R.string.common_no.rString
                            is Environment.Api.Real -> (Uri.Builder()
                                    .scheme(api.server.scheme.asString())
                                    .encodedAuthority(api.server.targetedHelpHost)
                                    .appendEncodedPath(api.server.targetedHelpPath)
                                    .build().toString()).r
                        }
                    )
                    .append('\n')
                    .append(R.string.profile_environment_switcher_notifications).styleBold().append('\n')
                    .append(
                        when (val clientId = environment.notificationsClientId) {
                            // A missing notifications client id shows the "no" string; otherwise
                            // its key is shown.
                            null -> R.string.common_no.rString
                            else -> clientId.key.r
                        }
                    )
            }
        }
    }
}
