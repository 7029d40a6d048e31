/*
 * Kodein module that binds the account authenticator as a context-backed singleton.
 */
package ru.melrero

class AuthModule(
    private val contextInlined: android.content.Context?,
) : (org.kodein.di.Kodein.Builder) -> kotlin.Unit {
    override fun invoke(module: org.kodein.di.Kodein.Builder) {
        // Opens a binding keyed by the AbstractAccountAuthenticator type token, with no tag.
        val binder = module.Bind(org.kodein.di.TT(AccountAuthenticatorBindToken()), null, null)
        // One authenticator is built by AccountAuthenticatorCreator on first retrieval, then
        // reused within the module scope.
        binder.with(
            org.kodein.di.bindings.Singleton(
                module.scope,
                module.contextType,
                org.kodein.di.TT(AccountAuthenticatorSingletonToken()),
                null,
                true,
                AccountAuthenticatorCreator(contextInlined),
            )
        )
    }
}
