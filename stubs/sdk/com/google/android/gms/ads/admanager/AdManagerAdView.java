// Stand-in for Google Mobile Ads (play-services-ads, not served): the Ad Manager banner view,
// inflated from the banner layout. With no ad service, a load always ends in "no fill" (the SDK's
// ERROR_CODE_NO_FILL, 3), reported to the listener on the main thread; the view stays empty.
// Java, like the SDK, so Kotlin callers may use both adListener and setAdListener.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdManagerAdView extends ViewGroup {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdListener adListener;

    public AdManagerAdView(@NonNull Context context) {
        this(context, null);
    }

    public AdManagerAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdManagerAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Nullable
    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(@Nullable AdListener listener) {
        adListener = listener;
    }

    /**
     * The request is ignored; the SDK sends it to the ad server.
     */
    public void loadAd(@NonNull AdManagerAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = adListener;
            if (listener != null) {
                listener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"));
            }
        });
    }

    /**
     * The body is empty, so nothing inside the view is placed, whereas the SDK's view lays out the
     * ad it holds.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
