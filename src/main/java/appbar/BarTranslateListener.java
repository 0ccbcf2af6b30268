package appbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BarTranslateListener extends AnimatorListenerAdapter {
        /**
         * Set only by a cancel. Android still calls onAnimationEnd afterwards, so the end handler
         * checks this flag.
         */
        public boolean cancelled;
        public final BottomAppBar bar;
        public final ActionMenuView actionView;
        public final int offset;
        public final boolean animate;

        public BarTranslateListener(BottomAppBar bar, ActionMenuView actionView, int offset, boolean animate) {
            this.bar = bar;
            this.actionView = actionView;
            this.offset = offset;
            this.animate = animate;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            cancelled = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // A cancelled run skips the final translation, so the action view is left where the
            // cancel stopped it.
            if (!cancelled) {
                actionView.setTranslationX(bar.UjlaB(actionView, offset, animate));
            }
        }
    }
