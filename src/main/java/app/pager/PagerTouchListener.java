/*
 * Relays touch phases on a slider image to its adapter's page listener as numbered states: press
 * reports 1, release 2 and move 3, and every other action is ignored. The listener is read from
 * the adapter on each event rather than captured when this object is built.
 */
package app.pager;

import android.view.MotionEvent;
import android.view.View;

import app.callbacks3.SliderTouchListener;

import kotlin.jvm.internal.Intrinsics;

import listeners.PageListener;

public final class PagerTouchListener implements View.OnTouchListener {
    public final ImagePagerAdapter owner;

    public PagerTouchListener(ImagePagerAdapter imagePagerAdapter, int i) {
        this.owner = imagePagerAdapter;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        ImagePagerAdapter imagePagerAdapter = this.owner;
        Intrinsics.checkNotNullParameter(imagePagerAdapter, "this$0");
        int action = event.getAction();
        // 0, 1 and 2 are MotionEvent.ACTION_DOWN, ACTION_UP and ACTION_MOVE; getAction is not
        // masked, so multi-touch pointer actions fall through unreported.
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    PageListener pageListener = imagePagerAdapter.pageListener;
                    Intrinsics.checkNotNull(pageListener);
                    ((SliderTouchListener) pageListener).onTouchStateChanged(3);
                }
            } else {
                PageListener pageListener2 = imagePagerAdapter.pageListener;
                Intrinsics.checkNotNull(pageListener2);
                ((SliderTouchListener) pageListener2).onTouchStateChanged(2);
            }
        } else {
            PageListener pageListener3 = imagePagerAdapter.pageListener;
            Intrinsics.checkNotNull(pageListener3);
            ((SliderTouchListener) pageListener3).onTouchStateChanged(1);
        }
        // Returning false leaves the event unconsumed, so the view can still handle it as a click.
        return false;
    }
}
