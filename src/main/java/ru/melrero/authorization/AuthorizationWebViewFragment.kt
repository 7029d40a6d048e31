package ru.melrero.authorization

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import common.library.android.widget.gone
import common.library.android.widget.visible
import org.kodein.di.generic.instance
import ru.melrero.api.settings.Environment
import ru.melrero.core.BaseFragment
import ru.melrero.databinding.FragmentWebViewBinding
import ru.melrero.main.MainActivity

class AuthorizationWebViewFragment: BaseFragment() {
    private lateinit var binding: FragmentWebViewBinding
    override val screenName = "WebView"

    val environment: Environment by instance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentWebViewBinding.inflate(inflater)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If there is no URL argument, the WebView is still set up but nothing is loaded.
        val url = arguments?.getString("URL")

        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed
        // and never touches a binding from an old view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(
            true
        ) {
            override fun handleOnBackPressed() {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    findNavController().navigateUp()
                }
            }
        })
        binding.webView.apply {
            // Downloads are passed to whichever app handles ACTION_VIEW for the URL. If no such
            // app exists, the exception is caught and nothing happens.
            setDownloadListener { downloadUrl, _, _, _, _ ->
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(downloadUrl)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            }
            webViewClient = WebViewClient()
            isVerticalScrollBarEnabled = false
            settings.javaScriptEnabled = true
            settings.loadsImagesAutomatically = true
            settings.domStorageEnabled = true
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
            clearCache(true)
            clearFormData()
            clearHistory()
            clearSslPreferences()
            settings.userAgentString = "Chrome/56.0.0.0 Mobile"

            if (url != null) {
                loadUrl(url)
            }
        }

    }

    /**
     * This class shares its name with the platform class it extends, so the WebViewClient()
     * assignment in onViewCreated installs this inner class, not the platform one.
     */
    private inner class WebViewClient : android.webkit.WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, facicon: Bitmap?) {
            super.onPageStarted(view, url, facicon)
            setRefreshing(true)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            setRefreshing(false)
        }

        /**
         * This older overload is the one called on API levels below 24. Both overloads go through
         * handleUri, so the app-scheme check behaves the same everywhere.
         */
        @Deprecated("")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url == null) return false
            return handleUri(url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
            return handleUri(request.url.toString())
        }

        // App deep links are handed to MainActivity after the web session is wiped
        private fun handleUri(url: String): Boolean {
            val uri = Uri.parse(url)
            if (!"app".equals(uri.scheme, ignoreCase = true)) return false

            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
            binding.webView.clearCache(true)
            binding.webView.clearFormData()
            binding.webView.clearHistory()
            binding.webView.clearSslPreferences()

            val intent = Intent(requireContext(), MainActivity::class.java)
            intent.data = uri
            startActivity(intent)
            return true
        }
    }

    /**
     * The page-start and page-finish callbacks drive this method, so the progress view is visible
     * only between them.
     */
    private fun setRefreshing(shouldRefresh: Boolean) {
        if (shouldRefresh) {
            binding.webViewProgress.visible()
        } else {
            binding.webViewProgress.gone()
        }
    }
}
