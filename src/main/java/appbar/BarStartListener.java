package appbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

/**
 * Start listener bound to one bottom app bar.
 */
public class BarStartListener extends AnimatorListenerAdapter {
        public final BottomAppBar bar;

        public BarStartListener(BottomAppBar bar) {
            this.bar = bar;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            // Throws NullPointerException here if the bar field is null.
            Objects.requireNonNull(bar);
            // Always ends in a NullPointerException.
            throw null;
        }
    }
