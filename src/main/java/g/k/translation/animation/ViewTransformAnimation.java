/*
 * Stores translation, rotation, scale, pivot and alpha values for a view and makes them take
 * effect through the animation system. A zero-length, fill-after animation is attached to the
 * view, so each draw calls applyTransformation, which applies the stored alpha and a matrix built
 * by applyTransform. attach keeps one instance per view in a weak map and reuses it only while it
 * is still the view's current animation. The translation setters save the old screen bounds,
 * change the value, then have the parent redraw the union of the old and new bounds, so no stale
 * pixels are left behind.
 */
package g.k.translation.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Animation that applies stored translation, rotation, scale and alpha values
 * to its view as a Transformation.
 */
public final class ViewTransformAnimation extends Animation {

    /**
     * Keys are held weakly, and each value refers to its view only through viewRef, so an entry
     * does not by itself keep its view alive.
     */
    public static final WeakHashMap<View, ViewTransformAnimation> animators = new WeakHashMap<View, ViewTransformAnimation>();

    /**
     * Build.VERSION.SDK is the API level as a string, parsed here once at class load; the flag is
     * true below API 11.
     */
    public static final boolean legacyMode = Integer.valueOf(Build.VERSION.SDK) < Build.VERSION_CODES.HONEYCOMB;


    public final WeakReference<View> viewRef;
    public final Camera camera = new Camera();
    public final RectF bounds = new RectF();
    public final RectF tempBounds = new RectF();
    public final Matrix matrix = new Matrix();
    public boolean usePivot; // Whether we're processing pivotX/Y or whether we assume it's at the center.

    public float pivotX;
    public float pivotY;

    public float translationX;
    public float translationY;

    public float rotationX;
    public float rotationY;
    public float rotationZ;

    /**
     * 1 is the identity for alpha and both scales, so a fresh instance leaves the view unchanged.
     */
    public float alpha = 1;

    public float scaleX = 1;

    public float scaleY = 1;
    /**
     * A duration of 0 with fill-after makes the animation finish at once and keep applying its
     * final transformation. Attaching it here lets the view keep drawing through
     * applyTransformation.
     */
    public ViewTransformAnimation(final View view) {
        super();
        setDuration(0);
        setFillAfter(true);
        view.setAnimation(this);
        viewRef = new WeakReference<View>(view);
    }

    /**
     * Returns the animation attached to the view, creating and attaching a new one when needed.
     */
    public static ViewTransformAnimation attach(final View view) {
        // The cached instance is reused only if the view still holds it as its animation. If other
        // code has set a different animation, a new instance with default values replaces both the
        // view's animation and the map entry.
        ViewTransformAnimation animation = animators.get(view);
        if (animation != null && animation == view.getAnimation()) {
            return animation;
        }

        animation = new ViewTransformAnimation(view);
        animators.put(view, animation);
        return animation;
    }

    @Override
    public void applyTransformation(final float progress, final Transformation out) {
        // Once the view has been collected, out is left untouched.
        final View view = viewRef.get();
        if (view == null) {
            return;
        }
        out.setAlpha(alpha);
        applyTransform(out.getMatrix(), view);
    }

    public float getTranslationY() {
        return translationY;
    }

    /**
     * The union of the current bounds and the saved bounds covers both where the view was and
     * where it is now. floor and ceil round outward so partly covered pixels are included.
     * Example: old bounds (0,0,100,50) with translationX moved to 30 gives new bounds
     * (30,0,130,50) and an invalidated area of (0,0,130,50).
     */
    public final void invalidateParent() {
        final View view = viewRef.get();
        if (view == null || view.getParent() == null) {
            return;
        }

        // tempBounds is reused, so bounds, which holds the pre-change area, is not overwritten.
        final RectF temp = tempBounds;
        computeBounds(temp, view);
        temp.union(bounds);
        ((View) view.getParent()).invalidate(
                (int) Math.floor(temp.left),
                (int) Math.floor(temp.top),
                (int) Math.ceil(temp.right),
                (int) Math.ceil(temp.bottom));
    }

    public final void refreshBounds() {
        final View view = viewRef.get();
        if (view == null) {
            return;
        }
        computeBounds(bounds, view);
    }

    /**
     * refreshBounds must run before the assignment so bounds captures the old area. An equal value
     * skips both the bounds work and the redraw.
     */
    public void setTranslationY(final float translationY) {
        if (this.translationY != translationY) {
            refreshBounds();
            this.translationY = translationY;
            invalidateParent();
        }
    }

    public float getTranslationX() {
        return translationX;
    }

    public void setTranslationX(float translationX) {
        if (this.translationX != translationX) {
            refreshBounds();
            this.translationX = translationX;
            invalidateParent();
        }
    }

    /**
     * Maps the view's own rectangle (0,0,width,height) through the current transform, then shifts
     * it by left/top into parent coordinates. It overwrites the shared matrix field on each call.
     * The swaps keep left ≤ right and top ≤ bottom for the union and rounding in invalidateParent.
     */
    public final void computeBounds(final RectF bounds, final View view) {
        bounds.set(0, 0, view.getWidth(), view.getHeight());
        final Matrix matrix = this.matrix;
        matrix.reset();
        applyTransform(matrix, view);
        matrix.mapRect(bounds);
        bounds.offset(view.getLeft(), view.getTop());
        if (bounds.right < bounds.left) {
            final float f = bounds.right;
            bounds.right = bounds.left;
            bounds.left = f;
        }
        if (bounds.bottom < bounds.top) {
            final float f = bounds.top;
            bounds.top = bounds.bottom;
            bounds.bottom = f;
        }
    }

    /**
     * The pivot defaults to the view's center unless usePivot is set. Rotations are built by the
     * Camera about the origin; the pre- and post-translation by the pivot moves that centre of
     * rotation onto the pivot. Scaling is applied about the origin and then shifted by
     * -pivot·(scale−1) so the pivot stays still. Example: w=100, px=50, sx=2 gives spx =
     * -(0.5)·(200−100) = -50, so x=50 maps to 100−50 = 50. Translation is appended last, so it is
     * applied in unscaled parent pixels.
     */
    public final void applyTransform(final Matrix m, final View view) {
        final float w = view.getWidth();
        final float h = view.getHeight();
        final float px = usePivot ? pivotX : w / 2f;
        final float py = usePivot ? pivotY : h / 2f;
        final float rx = rotationX;
        final float ry = rotationY;
        final float rz = rotationZ;
        if (rx != 0 || ry != 0 || rz != 0) {
            final Camera camera = this.camera;
            camera.save();
            camera.rotateX(rx);
            camera.rotateY(ry);
            camera.rotateZ(-rz);
            camera.getMatrix(m);
            camera.restore();
            m.preTranslate(-px, -py);
            m.postTranslate(px, py);
        }
        final float sx = scaleX;
        final float sy = scaleY;
        if (sx != 1 || sy != 1) {
            m.postScale(sx, sy);
            final float spx = -(px / w) * ((sx * w) - w);
            final float spy = -(py / h) * ((sy * h) - h);
            m.postTranslate(spx, spy);
        }
        m.postTranslate(translationX, translationY);
    }



}
