/*
 * Reacts to a finished authorization on the given fragment. On success, the response goes to the
 * fragment, and its completion callback clears loading, posts a result to the caller, refreshes
 * tabs and navigates up. On failure, it clears loading, shows the account-disabled screen or the
 * error, and then returns the state to input.
 */
package ru.melrero.authorization

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import common.library.api.errors.AccountDisabledException
import ru.melrero.main.MainActivity

internal class OnAuthorizationCompleted(val viewScope: AuthorizationFragment) {
  suspend operator fun invoke(it: AuthorizationState.Completed) {
    // This is null when the fragment has no arguments or they do not decode to an
    // AuthorizationRequest; in that case no fragment result is posted.
    val params = viewScope.arguments?.let {
      viewScope.bundler.fromBundle(AuthorizationRequestParamsToken().type, it) as? AuthorizationRequest
    }
    // Because this when is the receiver of let, it becomes an expression, so the compiler requires
    // every Completed case to be handled.
    when (it) {
      is AuthorizationState.Completed.Success -> {
        viewScope.authorizationCompletedSuccessfully(
          authResponse = it.result,
          param = it.authType,
          onCompleteEvent = {
            viewScope.setEmailAuthorizationLoading(isLoading = false)
            viewScope.setSocialAuthorizationLoading(isLoading = false)
            params?.resultKey?.let { key ->
              viewScope.setFragmentResult(
                requestKey = key,
                result = viewScope.bundler.intoBundle(
                  AuthorizationResultToken().type,
                  AuthorizationFragment.AuthorizationResult,
                  Bundle(),
                ),
              )
            }
            (viewScope.activity as? MainActivity)?.scheduleBottomNavigationAllTabsRefresh()
            viewScope.findNavController().navigateUp()
          },
          mainActivity = viewScope.activity as? MainActivity,
        )
      }
      is AuthorizationState.Completed.Failed -> {
        viewScope.setEmailAuthorizationLoading(isLoading = false)
        viewScope.setSocialAuthorizationLoading(isLoading = false)
        when (it.errorCause) {
          is AccountDisabledException ->
              viewScope.findNavController()
                  .navigate(ru.melrero.R.id.authorization__to__account_disabled)
          else -> it.error?.let { error -> viewScope.messageDisplay.showMessage(error) }
        }
        // This is sent last, after loading and the error are handled, so the state agent moves the
        // failed state back to input.
        viewScope.state.agent.send(FailedBackToInput()::invoke)
      }
    }.let { }
  }
}
