package appbar;

import shape.EdgeShape;

/**
 * Edge shape plus fab and bar position fields. Cloneable lets Object.clone copy it without
 * throwing CloneNotSupportedException.
 */
public class BarState extends EdgeShape implements Cloneable {

        public float fabTranslationX;
        public float fabTranslationY;
        public float barLeft;
        public float barTop;
    }
