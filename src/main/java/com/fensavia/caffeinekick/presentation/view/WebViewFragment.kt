/*
 * Hosts a single WebView with JavaScript on and the default WebViewClient, and loads the address
 * passed in the fragment arguments under "pathToLoad".
 */
package com.fensavia.caffeinekick.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

class WebViewFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = WebView(requireContext())
        // Links open in this WebView, not in a browser.
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        // If there are no arguments or no such key, an empty string is passed to loadUrl.
        webView.loadUrl(arguments?.getString("pathToLoad") ?: "")
        return webView
    }
}
