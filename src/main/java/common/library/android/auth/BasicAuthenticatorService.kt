/*
 * Bound service that hands the system the authenticator's binder. The authenticator is resolved
 * from a Kodein container that extends the parent container without cached copies and rejects
 * silent overrides.
 */
package common.library.android.auth

import android.accounts.AbstractAccountAuthenticator
import android.app.Service
import android.content.Intent
import android.os.IBinder
import org.kodein.di.Copy
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class BasicAuthenticatorService: Service(), KodeinAware {

    override val kodein by Kodein.lazy(allowSilentOverride = false){ extend(parentKodein, copy = Copy.NonCached) }
    private val parentKodein by kodein()

    protected val authenticator: AbstractAccountAuthenticator by instance()

    override fun onBind(intent: Intent?): IBinder = authenticator.iBinder
}
