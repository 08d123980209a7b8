package ixlezo.ismailaga.ezanvakti.utility;

import android.animation.Animator;
import android.view.View;

public class AnimationUtils {

    /**
     * Scales the view on both axes to toScale. The listener replaces any earlier one on the view
     * and hears the end of this animation.
     */
    public static void scaleAnimation(View view, float toScale, long duration, Animator.AnimatorListener listener) {
        view.animate()
                .scaleX(toScale)
                .scaleY(toScale)
                .setDuration(duration)
                .setListener(listener)
                .start();
    }
}
