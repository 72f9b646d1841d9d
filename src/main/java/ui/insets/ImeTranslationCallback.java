/*
 * Keeps a view drawn at its earlier screen position and then lets it settle. d records the screen
 * top, and f translates the view by the old top minus the new one. e moves the translation from
 * that offset toward 0 using animation.c(), and c clears it.
 */
package ui.insets;

import android.view.View;

import java.util.List;

import p4.c2_2;
import p4.o1_2;
import vd.a_2;

/**
 * Callback that moves a view from its previous on-screen position to its new one while the IME is being animated.
 */
public class ImeTranslationCallback extends o1_2.b_2 {
    public final View targetView;
    public int lastTranslationY;
    public int savedScreenTop;
    public final int[] screenLocation = new int[2];

    public ImeTranslationCallback(View targetView) {
        super(0);
        this.targetView = targetView;
    }

    @Override
    public void c(o1_2 animation) {
        targetView.setTranslationY(0);
    }

    @Override
    public void d(o1_2 animation) {
        targetView.getLocationOnScreen(screenLocation);
        savedScreenTop = screenLocation[1];
    }

    @Override
    public c2_2 e(c2_2 insets, List runningAnimations) {
        for (o1_2 animation : (List<o1_2>) runningAnimations) {
            // Only the first running animation whose d() mask shares a bit with c2_2.n_2.d()
            // drives the translation.
            if ((animation.d() & c2_2.n_2.d()) != 0) {
                float interpolatedTranslation = a_2.c(
                        lastTranslationY, 0, animation.c());

                targetView.setTranslationY(interpolatedTranslation);
                break;
            }
        }
        return insets;
    }

    @Override
    public o1_2.a_2 f(
            o1_2 animation, o1_2.a_2 bounds) {
        targetView.getLocationOnScreen(screenLocation);
        // For example, a saved top of 1200 and a current top of 900 give 300, which draws the view
        // 300 pixels lower, at its old top.
        lastTranslationY = savedScreenTop - screenLocation[1];

        targetView.setTranslationY(lastTranslationY);
        return bounds;
    }
}
