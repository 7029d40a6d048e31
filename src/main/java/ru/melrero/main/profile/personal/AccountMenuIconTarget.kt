/*
 * Glide target that waits for an account's 80×80 avatar bitmap, then sorts the account into a
 * PersonalProfileFragment.AccountType by its name and URL path, records it in the fragment's
 * accounts list and adds a submenu entry with the bitmap as its icon. Each target serves one
 * account, and its index becomes both the menu item id and the item's content description.
 */
package ru.melrero.main.profile.personal

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.Menu

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import ru.melrero.domain.profile.UserMenuItem
import ru.melrero.main.profile.personal.PersonalProfileFragment.AccountType

class AccountMenuIconTarget(
    private val account: UserMenuItem,
    private val fragment: PersonalProfileFragment,
    private val subMenu: Menu?,
    private val index: Int
) : CustomTarget<Bitmap>(80, 80) {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Branch order matters: the name marker is tested before any URL rule, so a marked account
        // whose last path segment is numeric becomes PhysicOrganization, not LegalOrganization.
        val item = when {
            // organization
            account.name.contains("(организатор)") -> {
                // A non-numeric or missing last path segment gives id -1.
                fragment.accounts.add(
                    AccountType.PhysicOrganization(
                        account.name,
                        account.url.lastPathSegment?.toLongOrNull() ?: -1L)
                )
                subMenu?.add(0, index, 0, account.name)
            }
            // user
            account.url.lastPathSegment.toString() == "dashboard" -> {
                fragment.accounts.add(
                    AccountType.User(
                        account.name
                    )
                )
                subMenu?.add(0, index, 0, account.name)
            }
            // to be edit organization
            account.url.lastPathSegment.toString() == "info" -> {
                // The id is the last numeric path segment, or -1 if none is numeric.
                fragment.accounts.add(
                    AccountType.ToBeEditOrganization(
                        account.name,
                        account.url.pathSegments.lastOrNull {
                            it.toLongOrNull() != null
                        }?.toLongOrNull() ?: -1L
                    )
                )
                subMenu?.add(0, index, 0, account.name)
            }
            // legal organization
            account.url.lastPathSegment?.toLongOrNull() != null -> {
                fragment.accounts.add(
                    AccountType.LegalOrganization(
                        account.name,
                        account.url.lastPathSegment?.toLongOrNull() ?: -1L
                    )
                )
                subMenu?.add(0, index, 0, account.name)
            }
            // unrecognized account: menu entry without an account type
            else -> subMenu?.add(0, index, 0, account.name)
        }
        // item is the MenuItem returned by the chosen branch; it is null when subMenu is null, so
        // the account is still recorded but no icon is set.
        item?.icon = BitmapDrawable(fragment.resources, resource)
        // Index 3, for example, gives "3-menu".
        item?.contentDescription = "$index-menu"
    }

    /**
     * Clearing the load leaves the menu item and its icon as they are.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
