/*
 * Sets vertical scale, alpha and z-translation of pager pages from their position, never scaling
 * below minScale. Invisible pages get full alpha at minScale.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public class ScalePageTransformer extends PageTransformerBase {
    private float minScale = 0.8f;
    private float sideAlpha = 1.0f;

    public ScalePageTransformer() {
    }

    public ScalePageTransformer(float minScale, float sideAlpha) {
        this.minScale = minScale;
        this.sideAlpha = sideAlpha;
    }

    @Override
    public void handleInvisiblePage(View view, float position) {
        view.setAlpha(1);
        view.setScaleY(minScale);
    }

    @Override
    public void handleLeftPage(View view, float position) {
        // With sideAlpha 0.6 and position -0.5, alpha is 1 + 0.4 × -0.5 = 0.8, translationZ is
        // -0.5 and scaleY is max(0.8, 0.5) = 0.8.
        view.setAlpha(1 + (1 - sideAlpha) * position);
        ViewCompat.setTranslationZ(view, position);
        view.setScaleY(Math.max(minScale, 1 - Math.abs(position)));
    }

    @Override
    public void handleRightPage(View view, float position) {
        view.setAlpha(1 - (1 - sideAlpha) * position);
        ViewCompat.setTranslationZ(view, -position);
        view.setScaleY(Math.max(minScale, 1 - Math.abs(position)));
    }
}
