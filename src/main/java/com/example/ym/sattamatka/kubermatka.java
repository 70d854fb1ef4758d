/*
 * Shows a remote chart page in a WebView inside a fragment, with a banner ad above or below it
 * depending on the layout. onCreateView inflates the layout, appends a BANNER AdView to its
 * LinearLayout and starts the ad request. The fragment lifecycle then runs onViewCreated on the
 * returned view, which enables JavaScript, loads the start page and installs a client that routes
 * link taps. Dial links go to the system dialer, messenger links go to an external app, and
 * everything else loads in the same WebView. onDestroyView releases the AdView made in
 * onCreateView.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class kubermatka extends Fragment {
    private WebView mywebview;
    /**
     * Starts false and only the messenger branch sets it, to true. It is never reset, so once set
     * it decides the return value for every later link.
     */
    boolean overrideUrlLoading = false;
    /**
     * A new one is created in each onCreateView and destroyed in onDestroyView, so it always
     * belongs to the current view hierarchy.
     */
    private AdView adView;

    @SuppressLint({"SetJavaScriptEnabled"})
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.kubermatka, container, false);
        this.adView = new AdView(getActivity());
        this.adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        this.adView.setAdSize(AdSize.BANNER);
        // The inflated layout must contain a LinearLayout with this id; the banner is added after
        // its existing children.
        LinearLayout mlinear = view.findViewById(R.id.linear);
        mlinear.addView(this.adView);
        AdRequest mrequest = new AdRequest.Builder().build();
        this.adView.loadAd(mrequest);
        return view;
    }

    public void onDestroyView() {
        // onCreateView always runs before this callback, so adView is set here.
        this.adView.destroy();
        super.onDestroyView();
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mywebview = view.findViewById(R.id.webView);
        WebSettings settings = this.mywebview.getSettings();
        settings.setJavaScriptEnabled(true);
        this.mywebview.loadUrl("http://results.example/matka-chart.php");
        this.mywebview.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call. Returning true stops the WebView from trying to load the tel: URL itself.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // no dialer on this device: the link is dropped
                    }
                    return true;
                }
                // Messenger links are opened in an external app
                if (url.startsWith("https://telegram.me/") || url.startsWith("whatsapp:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        webView.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // no messenger app for the link: it is dropped
                    }
                    // Example: a plain link tapped before any messenger link is loaded and returns
                    // false. After the first messenger tap, every link returns true.
                    overrideUrlLoading = true;
                } else {
                    // All other links are loaded here explicitly. When the flag is still false,
                    // the false return also lets the WebView go on with the same navigation.
                    webView.loadUrl(url);
                }

                return overrideUrlLoading;
            }

            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }
        });
    }
}
