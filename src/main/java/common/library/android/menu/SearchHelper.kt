/*
 * Wires a menu item's SearchView to a SearchHelperConfig. On expansion it restores the saved query
 * and hides the other visible menu items, remembering which ones it hid. On collapse it shows
 * exactly those items again, clears the record and asks the activity, if any, to rebuild its menu.
 * Text changes and submits go to the config's callbacks, and a Collapse result closes the search
 * view. The item must exist and its action view must be a SearchView, or the cast throws.
 */
package common.library.android.menu

import android.app.Activity
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import kotlinx.collections.immutable.persistentListOf

fun Menu.setupSearch(menuItemId: Int, activity: Activity?, config: SearchHelperConfig = SearchHelperConfig.default) {
    findItem(menuItemId).apply {
        setOnActionExpandListener(object: MenuItem.OnActionExpandListener {

            private var changedItems = persistentListOf<MenuItem>()

            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                // restore query upon search expansion
                (item.actionView as SearchView).apply {
                    // Passing false sets the text without submitting it, so onSubmit is not
                    // triggered by the restore.
                    post { setQuery(config.queryProvider.invoke(), false) }
                }
                // do not show other items but search item
                for (i in 0 until this@setupSearch.size()) {
                    this@setupSearch.getItem(i).apply {
                        // Only items visible at expansion are recorded, so items already hidden
                        // stay hidden after collapse.
                        if (isVisible) {
                            isVisible = false
                            // The persistent list returns a new list from add, so the result must
                            // be reassigned.
                            changedItems = changedItems.add(this)
                        }
                    }
                }

                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                // show items again
                for (item in changedItems) {
                    item.isVisible = true
                }
                // Resetting the record means a later expansion does not re-show items from an
                // earlier one.
                changedItems = persistentListOf()

                // With a null activity the menu is not invalidated.
                activity?.run { invalidateOptionsMenu() }
                return true
            }
        })

        (actionView as SearchView).apply {
            setOnQueryTextListener(
                object : SearchView.OnQueryTextListener {

                override fun onQueryTextSubmit(query: String): Boolean {
                    when(config.onSubmit.invoke(query)) {
                        SearchResult.Collapse -> collapseActionView()
                        SearchResult.None     -> {}
                    }
                    // Returning false leaves SearchView's own default handling of the submit in
                    // place.
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    when(config.onQueryChanged.invoke(newText)) {
                        SearchResult.Collapse -> collapseActionView()
                        SearchResult.None     -> {}
                    }
                    return false
                }
            })
        }
    }
}
