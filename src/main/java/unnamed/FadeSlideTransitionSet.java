/*
 * A transition set that runs three steps one after another: disappearing views fade out, the
 * remaining views move and resize, and then appearing views fade in.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.transition.TransitionSet;

public class FadeSlideTransitionSet extends TransitionSet {

    public FadeSlideTransitionSet() {
        init();
    }

    public FadeSlideTransitionSet(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrdering(ORDERING_SEQUENTIAL);
        addTransition(new androidx.transition.Fade(2))
                .addTransition(new androidx.transition.ChangeBounds())
                .addTransition(new androidx.transition.Fade(1));
    }
}
