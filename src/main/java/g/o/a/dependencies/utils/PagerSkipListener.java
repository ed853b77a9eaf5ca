/*
 * Single callback that SplashAdHelper forwards the splash ad's skipNextPager signal to.
 */
package g.o.a.dependencies.utils;

public interface PagerSkipListener {
    void skipNextPager();
}
