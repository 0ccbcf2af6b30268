/*
 * Maps a view's bounds into the coordinate space of an ancestor, applying each level's position,
 * scroll offset and transformation matrix. Each thread reuses one cached Matrix and RectF, so
 * calls after the first on that thread allocate nothing.
 */
package app.view.util;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewRectUtils {
    public static final ThreadLocal<Matrix> matrixCache = new ThreadLocal<>();
    public static final ThreadLocal<RectF> rectFCache = new ThreadLocal<>();

    public static void getDescendantRect(ViewGroup parent, View descendant, Rect out) {
        out.set(0, 0, descendant.getWidth(), descendant.getHeight());
        Matrix matrix = matrixCache.get();
        if (matrix == null) {
            matrix = new Matrix();
            matrixCache.set(matrix);
        } else {
            matrix.reset();
        }
        prependMatrixToAncestor(parent, descendant, matrix);
        RectF rectF = rectFCache.get();
        if (rectF == null) {
            rectF = new RectF();
            rectFCache.set(rectF);
        }
        rectF.set(out);
        matrix.mapRect(rectF);
        // Adding 0.5 and then truncating rounds positive edges to the nearest pixel: 10.4 gives 10
        // and 10.6 gives 11.
        out.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f), (int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
    }

    public static void prependMatrixToAncestor(ViewParent ancestor, View view, Matrix m) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View vp = (View) parent;
            if (parent != ancestor) {
                prependMatrixToAncestor(ancestor, vp, m);
                // Each step is prepended, so a point passes through this view's matrix, its
                // left/top offset, the parent's scroll and then the parent's chain. The ancestor's
                // own scroll is never subtracted. If ancestor is not on the parent chain, the walk
                // continues to the top of the view hierarchy.
                m.preTranslate(-vp.getScrollX(), -vp.getScrollY());
            }
        }
        m.preTranslate(view.getLeft(), view.getTop());
        if (!view.getMatrix().isIdentity()) {
            m.preConcat(view.getMatrix());
        }
    }
}
