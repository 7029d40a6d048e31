/*
 * Builds the account authenticator for the Kodein binding from a context captured at construction.
 */
package ru.melrero

class AccountAuthenticatorCreator(
    private val contextInlined: android.content.Context?,
) : (org.kodein.di.bindings.NoArgSimpleBindingKodein<*>) -> android.accounts.AbstractAccountAuthenticator {
    override fun invoke(it: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): android.accounts.AbstractAccountAuthenticator {
        // A null context throws NullPointerException here, when the binding is first resolved.
        return (ru.melrero.api.account.AccountAuthenticator(contextInlined!!))
    }
}
