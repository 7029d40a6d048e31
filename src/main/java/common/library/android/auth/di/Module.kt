/*
 * Builds a Kodein module named "auth" whose single AbstractAccountAuthenticator binding is a
 * singleton, created by the caller's config function.
 */
package common.library.android.auth.di

import android.accounts.AbstractAccountAuthenticator
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

fun authModule(config: (DKodeinAware) -> AbstractAccountAuthenticator): Kodein.Module = Kodein.Module("auth") {

    bind<AbstractAccountAuthenticator>() with singleton { config(this) }
}
