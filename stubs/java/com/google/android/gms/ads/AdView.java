package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad banner: an empty view that loads no ad and reaches no ad server.
 */
public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The empty body ignores the request, whereas the library's AdView fetches an ad in the
     * background and shows it in the banner.
     */
    public void loadAd(AdRequest request) {
    }
}
