/*
 * Routes a view's translation reads and writes either to a per-view ViewTransformAnimation, when
 * ViewTransformAnimation.legacyMode is set, or to the view's own translation properties. The flag
 * is static final, so one process always takes the same path. In legacy mode even a getter goes
 * through attach, which can create an animation and attach it to the view.
 */
package g.k.translation;

import android.view.View;

import g.k.translation.animation.ViewTransformAnimation;

/**
 * Reads and writes a view's translation, through {@link ViewTransformAnimation} on legacy platforms.
 */
public final class TranslationHelper {

    public static float getTranslationX(final View view) {
        // In legacy mode this read can attach a fresh animation, replacing whatever animation the
        // view held. A fresh one reports 0, not a value set earlier through another animation.
        return ViewTransformAnimation.legacyMode ? ViewTransformAnimation.attach(view).getTranslationX() :PlatformTranslation.getTranslationX(view);
    }

    public static float getTranslationY(final View view) {
        return ViewTransformAnimation.legacyMode ? ViewTransformAnimation.attach(view).getTranslationY() : PlatformTranslation.getTranslationY(view);
    }

    /**
     * Values written here are only seen by the matching getter on the same path, which holds
     * because legacyMode never changes at run time.
     */
    public static void setTranslationX(final View view, final float translationX) {
        if (ViewTransformAnimation.legacyMode) {
            ViewTransformAnimation.attach(view).setTranslationX(translationX);
        } else
            PlatformTranslation.setTranslationX(view, translationX);
    }

    public static void setTranslationY(final View view, final float translationY) {
        if (ViewTransformAnimation.legacyMode) {
            ViewTransformAnimation.attach(view).setTranslationY(translationY);
        } else {
            PlatformTranslation.setTranslationY(view, translationY);
        }
    }

    /**
     * Uses the platform's own translation properties of the view.
     */
    public static final class PlatformTranslation {


        /**
         * Thin pass-throughs to the view's own translation properties, used when the platform
         * supports them natively.
         */
        public static float getTranslationX(final View view) {
            return view.getTranslationX();
        }

        public static float getTranslationY(final View view) {
            return view.getTranslationY();
        }

        public static void setTranslationX(final View view, final float translationX) {
            view.setTranslationX(translationX);
        }

        public static void setTranslationY(final View view, final float translationY) {
            view.setTranslationY(translationY);
        }
    }
}
