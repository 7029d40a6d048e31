package ru.melrero.authorization

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.vk.id.AccessToken
import common.library.android.message.MessageDisplay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.error_handler.safeLaunch
import ru.melrero.core.error.ErrorHandler
import ru.melrero.main.MainActivity

fun authorizationVKCompleted(
    context: Context,
    api: DobroApi,
    accessToken: AccessToken,
    messageDisplay: MessageDisplay,
    errorHandler: ErrorHandler
) {
    val scope = CoroutineScope(Dispatchers.Main)
    scope.safeLaunch(
        // When the social login fails, the user is sent on as a new user
        onError = {
            val uri = Uri.Builder()
                .scheme("app")
                .authority("melrero.ru")
                .appendQueryParameter("source", "socialAuth")
                .appendQueryParameter("type", "vkontakte")
                .appendQueryParameter("remoteId", accessToken.userID.toString())
                .appendQueryParameter("newUser", "true")
                .appendQueryParameter("esiaConfirmed", "0")
                .appendQueryParameter("emailConfirmed", "1")
                .appendQueryParameter("firstName", accessToken.userData.firstName)
                .appendQueryParameter("lastName", accessToken.userData.lastName)
                .appendQueryParameter("email", accessToken.userData.email)
                .appendQueryParameter("remoteToken", accessToken.token)
                .build()
            val intent = Intent(context, MainActivity::class.java)
            intent.data = uri
            context.startActivity(intent)
        }
    ) {
        // Client credentials come from string resources. The VK user ID is sent as a string, and
        // the social type is fixed to vkontakte, which matches the type parameter in both deep
        // links.
        api.overview().authorizeBySocialNetwork(
            clientId = context.getString(R.string.client_id),
            clientSecret = context.getString(R.string.client_secret),
            remoteId = accessToken.userID.toString(),
            socialType = "vkontakte"
        )
        // This is reached only if the call above returns without throwing. Unlike the error
        // branch, this link carries no name or email, only the remote ID and token.
        val uri = Uri.Builder()
            .scheme("app")
            .authority("melrero.ru")
            .appendQueryParameter("source", "socialAuth")
            .appendQueryParameter("type", "vkontakte")
            .appendQueryParameter("remoteId", accessToken.userID.toString())
            .appendQueryParameter("newUser", "false")
            .appendQueryParameter("esiaConfirmed", "0")
            .appendQueryParameter("emailConfirmed", "1")
            .appendQueryParameter("remoteToken", accessToken.token)
            .build()
        val intent = Intent(context, MainActivity::class.java)
        intent.data = uri
        context.startActivity(intent)
    }
}
