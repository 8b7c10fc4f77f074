/*
 * Stays GONE and loads nothing, unlike the StartApp banner, which shows an ad.
 */
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the StartApp ad SDK's banner, which is not served here: an empty view that shows
 * no ad and takes no room.
 */
public class Banner extends View {
    public Banner(Context context) {
        super(context);
        setVisibility(GONE);
    }
}
