/*
 * Shows the ESIA authorization page inside a WebView and leaves the screen once that flow
 * finishes. onViewCreated reads the vacancy id from the arguments, sends the back button through
 * the page history, and sets up the WebView. It then loads the "esia" social-network authorization
 * URI, with the account's bearer token as a header. The inner client shows the progress bar while
 * a page loads. When it reaches the organizer dashboard or a confirmation link, it pops two
 * destinations off the navigation stack.
 */
package ru.melrero.main.vacancy.esia

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.google.gson.reflect.TypeToken
import common.library.android.intent.bundler.Bundler
import common.library.android.widget.gone
import common.library.android.widget.visible
import org.kodein.di.generic.instance
import ru.melrero.api.account.AccountManager
import ru.melrero.api.di.AuthorizationHandler
import ru.melrero.api.settings.Environment
import ru.melrero.core.BaseFragment
import ru.melrero.core.ScaffoldActivity
import ru.melrero.databinding.FragmentWebViewBinding
import ru.melrero.domain.VacancyId

class EsiaWebViewFragment : BaseFragment() {

    private val environment: Environment by instance()
    private val bundler: Bundler by instance()
    private val authorizationHandler: AuthorizationHandler by instance()
    private val accountManager: AccountManager by instance()
    private lateinit var binding: FragmentWebViewBinding
    /**
     * This is null when the fragment has no arguments, or when the bundled value is not a
     * VacancyId, because the safe cast then gives null.
     */
    private var vacancyId: VacancyId? = null

    override val screenName: String = "WebView"

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentWebViewBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        vacancyId = arguments?.let {
            bundler.fromBundle(object : TypeToken<VacancyId>() {}.type, it) as? VacancyId
        }
        // The callback is tied to viewLifecycleOwner, so it is removed together with the view. It
        // steps back through the page history first, and leaves the screen only when there is no
        // history left.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
                OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    findNavController().navigateUp()
                }
            }
        })
        binding.webView.apply {
            // A download is handed to another app as a view intent. If no app can handle it, the
            // exception is caught and the tap does nothing.
            setDownloadListener { url: String?, _, _, _, _ ->
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url!!)
                try {
                    startActivity(i)
                } catch (e: ActivityNotFoundException) {
                }
            }
            // The qualified name selects the inner client below, which can reach setRefreshing and
            // the activity, rather than the platform WebViewClient.
            webViewClient = this@EsiaWebViewFragment.WebViewClient()
            isVerticalScrollBarEnabled = false
            settings.apply {
                javaScriptEnabled = true
                loadsImagesAutomatically = true
                domStorageEnabled = true
            }
            // Clearing the cache and saved SSL choices before the load keeps pages or certificate
            // decisions from an earlier session out of this flow.
            clearCache(true)
            clearSslPreferences()
            // The cast requires a real API environment. Any other Environment.Api kind throws a
            // ClassCastException here.
            val apiUri = (environment.api as Environment.Api.Real).server
            val uriString = apiUri.buildSocialNetworkAuthorizationUri("esia").toString()
            // Headers passed to loadUrl go only with this first request. Pages the flow opens
            // later do not get them.
            val token = "Bearer ${accountManager.accessToken?.asString()}"
            val headers = HashMap<String, String>()
            headers["Authorization"] = token
            loadUrl(uriString, headers)
        }
    }

    private fun setRefreshing(shouldRefresh: Boolean) {
        if (shouldRefresh) {
            binding.webViewProgress.visible()
        } else {
            binding.webViewProgress.gone()
        }
    }

    /**
     * It is an inner class so it can call setRefreshing and read the hosting activity.
     */
    private inner class WebViewClient : android.webkit.WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            setRefreshing(true)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            setRefreshing(false)
        }

        // Leaves the ESIA flow (two screens back) on the organizer dashboard or a non-http confirmation link.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // The dashboard page still loads (false is returned) while two navigateUp calls pop
            // the screens. A null url fails both checks and loads normally.
            if (url?.contains("dashboard/organizer/") == true) {
                (activity as? ScaffoldActivity)?.requireNavController()?.navigateUp()
                (activity as? ScaffoldActivity)?.requireNavController()?.navigateUp()
                return false
            }
            if (url != null && !url.startsWith("http://") && !url.startsWith("https://") &&
                     url.contains("esiaConfirmed=1")) {
                (activity as? ScaffoldActivity)?.requireNavController()?.navigateUp()
                (activity as? ScaffoldActivity)?.requireNavController()?.navigateUp()
                return true
            }
            return false
        }
    }
}
