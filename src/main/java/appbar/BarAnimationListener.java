package appbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BarAnimationListener extends AnimatorListenerAdapter {
        public final BottomAppBar bar;

        public BarAnimationListener(BottomAppBar bar) {
            this.bar = bar;
        }

        /**
         * Android calls onAnimationEnd after a cancel too, so each increment here is matched by
         * the end call below.
         */
        @Override
        public void onAnimationStart(Animator animation) {
            bar.uOYy0++;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Runs for both normal completion and cancellation.
            BottomAppBar.Ogkps(bar);
        }
    }
