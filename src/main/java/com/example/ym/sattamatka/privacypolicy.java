/*
 * Shows a remote policy page in a WebView inside a fragment, with no ad. onCreateView only
 * inflates the layout. onViewCreated enables JavaScript, loads the page and installs a client that
 * keeps http and https links in the WebView and hands any other scheme to the system as an
 * ACTION_VIEW intent.
 */
package com.example.ym.sattamatka;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

public class privacypolicy extends Fragment
{
    /**
     * Set in onViewCreated; the layout must contain a WebView with this id.
     */
    private WebView mywebview;
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.activity_privacypolicy, container, false);
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        this.mywebview = view.findViewById(R.id.webView);
        WebSettings settings = this.mywebview.getSettings();
        settings.setJavaScriptEnabled(true);
        this.mywebview.loadUrl("http://results.example/privacy-policy.php");
        this.mywebview.setWebViewClient(new WebViewClient()
        {
            public boolean shouldOverrideUrlLoading(WebView webView, String url)
            {
                // Network links stay in the WebView, other schemes go to the system
                if (URLUtil.isNetworkUrl(url)) {
                    // URLUtil.isNetworkUrl is true for http: and https: URLs. Returning false lets
                    // the WebView perform the navigation itself.
                    return false;
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // no app handles this scheme: the link is dropped
                    }
                    // A true return means the WebView never loads the URL, whether or not an app
                    // accepted the intent.
                    return true;
                }
            }
        });
    }
}
