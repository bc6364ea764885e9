/*
 * Plays the given animators together after putting a do-nothing ValueAnimator in front of them
 * that lasts as long as the latest end, start delay plus duration, among them.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.List;

/**
 * 关于AnimatorSet 动画的可靠一些操作
 */
public class AnimatorSetUtils {
    //在AnimatorSet的playTogether方法中增加不必要的动画
    public static void playTogether(AnimatorSet animatorSet, List<Animator> animators) {
        long totalDuration = 0;
        for (int i = 0, size = animators.size(); i < size; i++) {
            final Animator animator = animators.get(i);
            totalDuration = Math.max(totalDuration, animator.getStartDelay() + animator.getDuration());
        }
        ValueAnimator unimportantAnim = ValueAnimator.ofInt(0, 0);
        unimportantAnim.setDuration(totalDuration);
        // Changes the caller's list, so it must be modifiable; delays 100 and 0 with durations 300
        // and 500 give a 500 ms filler.
        animators.add(0, unimportantAnim);
        animatorSet.playTogether(animators);
    }

}
