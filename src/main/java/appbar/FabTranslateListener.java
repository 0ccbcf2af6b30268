package appbar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabTranslateListener extends FloatingActionButton.OnVisibilityChangedListener {
        public final BottomAppBar bar;
        public final int position;

        public FabTranslateListener(BottomAppBar bar, int position) {
            this.bar = bar;
            this.position = position;
        }

        /**
         * Applies the bar's x offset for position to the fab first, then calls trEjX.
         */
        @Override
        public void K7hx3(FloatingActionButton fab) {
            fab.setTranslationX(bar.wSnYa(position));
            fab.trEjX(new FloatingActionButton.OnVisibilityChangedListener() {
                @Override
                public void LYAtR(FloatingActionButton fab) {
                    BottomAppBar.Ogkps(bar);
                }
            }, true);
        }
    }
