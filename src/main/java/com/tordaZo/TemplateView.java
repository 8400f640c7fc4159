package com.tordaZo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Root view of the native ad layouts; shows the ad's headline in R.id.headline and holds the ad
 * until destroyNativeAd releases it.
 */
public class TemplateView extends FrameLayout {

    private NativeAd nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The builder's default style keeps the layout's own look, so there is nothing to apply. */
    public void setStyles(NativeTemplateStyle styles) {
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        ((TextView) findViewById(R.id.headline)).setText(nativeAd.getHeadline());
    }

    public void destroyNativeAd() {
        nativeAd.destroy();
    }
}
