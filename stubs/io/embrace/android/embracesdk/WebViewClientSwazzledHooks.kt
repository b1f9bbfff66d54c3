// Stand-in for Embrace's WebView hooks: logs the page start.
package io.embrace.android.embracesdk

import android.graphics.Bitmap
import android.util.Log
import android.webkit.WebView

object WebViewClientSwazzledHooks {
    fun _preOnPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        Log.d("Embrace", "page started $url")
    }
}
