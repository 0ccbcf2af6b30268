package appbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BarClearAnimationListener extends AnimatorListenerAdapter {
        public final BottomAppBar bar;

        public BarClearAnimationListener(BottomAppBar bar) {
            this.bar = bar;
        }

        /**
         * Paired with the end call below, which Android also delivers after a cancel.
         */
        @Override
        public void onAnimationStart(Animator animation) {
            bar.uOYy0++;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Ogkps runs first, so it still sees the current bar.bUv48 before this listener clears
            // it.
            BottomAppBar.Ogkps(bar);
            bar.bUv48 = null;
        }
    }
