/*
 * A WebView that installs an AdWebViewClient, given itself, as its client on construction.
 */
package com.adcolony.sdk

import android.content.Context
import android.webkit.WebView

class AdWebView(context: Context) : WebView(context) {
    init {
        webViewClient = AdWebViewClient(this)
    }
}
