// Stand-in for the ad SDK's banner view: the ad service is not rebuilt here.
// It serves no ad; once asked to load, it shows a plain placeholder naming its size and unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * Extends TextView so it can show text, whereas the SDK's AdView is a ViewGroup that hosts a
 * fetched ad.
 */
public class AdView extends TextView {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * The request is ignored. The SDK rejects loadAd when the size or unit id is unset, but here a
     * missing value simply appears as null in the text.
     */
    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setText("Ad " + adSize + ": " + adUnitId);
    }

    public void destroy() {
        // No ad is held, so there is nothing to release.
    }
}
