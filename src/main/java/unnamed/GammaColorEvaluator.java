/*
 * Blends two ARGB colors for an Android animator: red, green and blue are decoded to linear light
 * with a 2.2 power, interpolated there and encoded back, while alpha is interpolated directly. One
 * shared instance, which holds no state, serves all callers.
 */
package unnamed;

import android.animation.TypeEvaluator;

public class GammaColorEvaluator implements TypeEvaluator<Integer> {
    private static final double GAMMA = 2.2;
    /**
     * Reciprocal of GAMMA, so encoding undoes the decoding power.
     */
    private static final double INVERSE_GAMMA = 0.45454545454545453;

    private static final GammaColorEvaluator instance = new GammaColorEvaluator();

    public static GammaColorEvaluator getInstance() {
        return instance;
    }

    @Override
    public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
        float startA = (float) ((startValue >> 24) & 0xff) / 255.0f;
        float startR = (float) Math.pow(((startValue >> 16) & 0xff) / 255.0f, GAMMA);
        float startG = (float) Math.pow(((startValue >> 8) & 0xff) / 255.0f, GAMMA);
        float startB = (float) Math.pow(((startValue) & 0xff) / 255.0f, GAMMA);

        float endA = (float) ((endValue >> 24) & 0xff) / 255.0f;
        float endR = (float) Math.pow(((endValue >> 16) & 0xff) / 255.0f, GAMMA);
        float endG = (float) Math.pow(((endValue >> 8) & 0xff) / 255.0f, GAMMA);
        float endB = (float) Math.pow(((endValue) & 0xff) / 255.0f, GAMMA);

        startA = startA + (fraction * (endA - startA));
        startR = startR + (fraction * (endR - startR));
        startG = startG + (fraction * (endG - startG));
        startB = startB + (fraction * (endB - startB));

        startA = startA * 255.0f;
        // Example for red at fraction 0.5 from 0 to 255: linear values 0 and 1 blend to 0.5, and
        // 0.5 raised to 0.4545 times 255 rounds to 186, brighter than the plain midpoint 128.
        startR = (float) Math.pow(startR, INVERSE_GAMMA) * 255.0f;
        startG = (float) Math.pow(startG, INVERSE_GAMMA) * 255.0f;
        startB = (float) Math.pow(startB, INVERSE_GAMMA) * 255.0f;

        return Math.round(startA) << 24 | Math.round(startR) << 16
                | Math.round(startG) << 8 | Math.round(startB);
    }
}
