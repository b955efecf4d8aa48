/*
 * Turns raw touch events into drags and flings for a target. ACTION_DOWN starts a VelocityTracker
 * and records where the finger went down. ACTION_MOVE starts a drag only after the finger has
 * travelled touchSlop, then applies each step's delta to the target and decides whether the parent
 * view may intercept. ACTION_UP turns a fast release into a fling bounded by the target's
 * rectangle, and ACTION_UP and ACTION_CANCEL both release the tracker. Coordinates are read only
 * through getPointerX and getPointerY, and target is cast when a drag or fling happens, so it must
 * be set before then.
 */
package gesture;

import pay.LongFieldAppender;

import android.content.Context;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.ImageView;

import app.util3.AppUtils;

/**
 * <h2>手势识别器</h2>
 */
public class TouchHandler {
    /**
     * Position that drag deltas are measured from. It is updated on down, on each drag step and on
     * up, but not before dragging starts.
     */
    public float lastX, lastY;
    /**
     * Held from ACTION_DOWN until ACTION_UP or ACTION_CANCEL, and null outside that span.
     */
    public VelocityTracker velocityTracker;
    public boolean isDragging;
    public GestureTarget target;
    /**
     * Both values are scaled to the display density by ViewConfiguration. touchSlop is in pixels
     * and minFlingVelocity is in pixels per second.
     */
    public final float minFlingVelocity;
    public final float touchSlop;

    public TouchHandler(Context context) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
    }

    public float getPointerX(MotionEvent ev) {
        throw null;
    }

    public float getPointerY(MotionEvent ev) {
        throw null;
    }

    public void onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new tracker is obtained for each gesture, and ACTION_UP or ACTION_CANCEL
                // recycles it.
                velocityTracker = VelocityTracker.obtain();
                if (null != velocityTracker) {
                    velocityTracker.addMovement(event);
                } else {
                    Log.i(AppUtils.unscramble("CkteoauepsceDcteurGetr"), AppUtils.unscramble("Virrnl eucc t ekosatilyl"));
                }
                lastX = getPointerX(event);
                lastY = getPointerY(event);
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                final float x = getPointerX(event);
                final float y = getPointerY(event);
                final float dx = x - lastX;
                final float dy = y - lastY;

                // Until a drag starts, lastX and lastY stay at the down point, so the distance is
                // measured from there. With touchSlop 8, a move of dx 3, dy 4 gives 5 and no drag.
                // A move of dx 6, dy 8 gives 10, so the drag starts and that whole delta is
                // applied at once.
                if (!isDragging) {
                    // Use Pythagoras to see if drag length is larger than
                    // touch slop
                    this.isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                if (isDragging) {
                    final uk.co.senab.photoview.fg attacher = (uk.co.senab.photoview.fg) target;
                    final ScaleGestureHandler scaleHandler = attacher.lN;
                    // While a pinch is in progress, no translation is applied. lastX and lastY
                    // still advance, so the drag resumes afterwards without a jump.
                    if (!scaleHandler.scaleDetector.isInProgress()) {
                        if (uk.co.senab.photoview.fg.C0) {
                            Log.d(AppUtils.unscramble("PVteothwrAthcoeai"),
                                    String.format(AppUtils.unscramble("og:f:f:%d2 2%a.n ..r yDx d"), Float.valueOf(dx),
                                    Float.valueOf(dy)));
                        }
                        final View view = attacher.eN();
                        attacher.n7.postTranslate(dx, dy);
                        attacher.ab();
                        final ViewParent parent = view.getParent();
                        // Decide whether the parent may intercept the drag
                        if (attacher.nc && !scaleHandler.scaleDetector.isInProgress() && !attacher.iz) {
                            final int edge = attacher.AG;
                            if ((edge == 2 || edge == 0 && dx >= 1.0F || edge == 1 && dx <= -1.0F) && parent != null) {
                                parent.requestDisallowInterceptTouchEvent(false);
                            }
                        } else if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    lastX = x;
                    lastY = y;

                    // Only moves made while dragging are added to the tracker, besides the down
                    // and up events.
                    if (null != velocityTracker) {
                        velocityTracker.addMovement(event);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // The velocity check runs only for a gesture that became a drag; a tap or a move
                // shorter than touchSlop just releases the tracker below.
                if (isDragging) {
                    if (null != velocityTracker) {
                        lastX = getPointerX(event);
                        lastY = getPointerY(event);

                        // Compute velocity within the last 1000ms
                        velocityTracker.addMovement(event);
                        // Units of 1000 give pixels per second, the same unit as minFlingVelocity.
                        velocityTracker.computeCurrentVelocity(1000);

                        final float vX = velocityTracker.getXVelocity();
                        final float vY = velocityTracker.getYVelocity();

                        // If the velocity is greater than minVelocity, perform
                        // a fling
                        if ((Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity)) {
                            final uk.co.senab.photoview.fg attacher = (uk.co.senab.photoview.fg) target;
                            final float startX = lastX;
                            final float startY = lastY;
                            // The velocities are negated because the scroll position used below is
                            // -rect.left and -rect.top, which fall as the content moves right or
                            // down.
                            final float velocityX = -vX;
                            final float velocityY = -vY;
                            final boolean debug = uk.co.senab.photoview.fg.C0;
                            if (debug) {
                                Log.d(AppUtils.unscramble("PVteothwrAthcoeai"),
                                        AppUtils.unscramble("onXlsi  .:Fgn") + startX + AppUtils.unscramble(" s: Y") + startY
                                        + AppUtils.unscramble(" V: x") + velocityX + AppUtils.unscramble(" V: y") + velocityY);
                            }
                            final ImageView imageView = attacher.eN();
                            final uk.co.senab.photoview.fg.fg_2 fling = attacher.new fg_2(imageView.getContext());
                            // The fling object is stored in xK and posted to the image view even
                            // when rect is null or no scroller fling is started.
                            attacher.xK = fling;
                            final int viewWidth = uk.co.senab.photoview.fg.jY(imageView);
                            final int viewHeight = uk.co.senab.photoview.fg.hW(imageView);
                            final int flingVelocityX = (int) velocityX;
                            final int flingVelocityY = (int) velocityY;
                            attacher.bD();
                            final RectF rect = attacher.eI(attacher.gK());
                            if (rect != null) {
                                final int scrollX = Math.round(-rect.left);
                                int maxX;
                                int minX;
                                // If the content is wider than the view, it can scroll from 0 to
                                // the overflow. For example, a view 1000 wide with rect 1500 wide
                                // at left -200 gives scrollX 200 and a range of 0 to 500. If the
                                // content is not wider, the minimum and maximum both equal
                                // scrollX, which blocks horizontal movement.
                                if (viewWidth < rect.width()) {
                                    maxX = Math.round(rect.width() - viewWidth);
                                    minX = 0;
                                } else {
                                    maxX = scrollX;
                                    minX = maxX;
                                }
                                final int scrollY = Math.round(-rect.top);
                                int maxY;
                                int minY;
                                if (viewHeight < rect.height()) {
                                    maxY = Math.round(rect.height() - viewHeight);
                                    minY = 0;
                                } else {
                                    maxY = scrollY;
                                    minY = maxY;
                                }
                                fling.ct = scrollX;
                                fling.fl = scrollY;
                                if (debug) {
                                    final String tag = AppUtils.unscramble("PVteothwrAthcoeai");
                                    final StringBuilder builder = new StringBuilder();
                                    com.google.protobuf.aB.eN("f.ritlag:XnSt ", builder, scrollX, " tatr:SY", scrollY);
                                    Log.d(tag, LongFieldAppender.appendAndBuild(" :MxXa", builder, maxX, " :MxYa", maxY));
                                }
                                // The scroller fling is skipped only when both scroll positions
                                // already sit at their maxima. Overscroll is 0 on both axes.
                                if (scrollX != maxX || scrollY != maxY) {
                                    fling.y.y.fling(scrollX, scrollY, flingVelocityX, flingVelocityY, minX, maxX, minY, maxY, 0, 0);
                                }
                            }
                            imageView.post(attacher.xK);
                        }
                    }
                }

                // Recycle Velocity Tracker
                if (null != velocityTracker) {
                    // Setting the field to null means that moves after an up or cancel find no
                    // tracker to feed.
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                // Recycle Velocity Tracker
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }
    }
}
