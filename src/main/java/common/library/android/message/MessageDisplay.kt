/*
 * Contract for a component that shows one RString message to the user.
 */
package common.library.android.message

import common.library.android.string.RString

interface MessageDisplay {

    fun showMessage(message: RString)

}
