/*
 * Lets an inner ViewPager2 scroll while it sits inside an outer ViewPager2. onFinishInflate binds
 * the first ViewPager2 child, and setParentViewPager supplies the outer pager. dispatchTouchEvent
 * switches the outer pager's user input, or asks the parent view not to intercept, based on the
 * gesture direction and the inner page position. ACTION_DOWN records the start point, ACTION_MOVE
 * measures from it, and ACTION_UP or ACTION_CANCEL re-enables the outer pager, so any input state
 * set during the gesture lasts until it ends.
 */
package com.normetra.app.live.lib_commons.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import pay.LongFieldAppender;

import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.lib.images.wrapper.FrameLayoutWrapper;

import app.util3.Logger2;
import app.util3.AppUtils;

import app.imageload.FieldPrinter;

final public class ViewPager2Container extends FrameLayoutWrapper {
    /**
     * Outer pager whose input is switched; it stays null until setParentViewPager is called, and
     * each use checks for null.
     */
    public ViewPager2 parentViewPager;


    public ViewPager2 viewPager2;

    /**
     * Touch position from the last ACTION_DOWN, the origin for every ACTION_MOVE distance.
     */
    public int touchStartX, touchStartY;


    public ViewPager2Container(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        int childCount = getChildCount();
        // 查找并绑定内部的 ViewPager2
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Only the first ViewPager2 child is bound; any later ones are ignored.
            if (child instanceof ViewPager2) {
                viewPager2 = (ViewPager2) child;
                break;
            }
        }

        if (viewPager2 == null) {
            // Inflation fails with IllegalStateException when no child is a ViewPager2.
            throw new IllegalStateException(AppUtils.unscramble("Tohoeenesnsige  w2iutaPhc gatie2iiomnaoVtcVrPr  a efotnr dw lCar"));
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        Integer num = null;
        // Actions other than down, move, up and cancel go to the normal dispatch unchanged.
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Logger2.INSTANCE.d(AppUtils.unscramble("VaCierawor2itegnePn"), AppUtils.unscramble("ANoTCL_ NEUCNOICrCAIA_T OP"));
                // 释放全部
                if (parentViewPager != null) {
                    // Ending or cancelling the gesture gives input back to the outer pager.
                    parentViewPager.setUserInputEnabled(true);
                }
                break;
            case MotionEvent.ACTION_DOWN: {
                touchStartX = (int) event.getX();
                touchStartY = (int) event.getY();
                Logger2 logger = Logger2.INSTANCE;
                String tag = AppUtils.unscramble("VaCierawor2itegnePn");
                StringBuilder builder = new StringBuilder();
                builder.append(AppUtils.unscramble("ANNrTOaI =WCtD_sXOt"));
                FieldPrinter.appendInt(builder, touchStartX, ",tatr=sY");
                FieldPrinter.appendInt(builder, touchStartY, " C=ottnimue");
                if (viewPager2 != null) {
                    RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
                    if (adapter != null) {
                        num = adapter.getItemCount();
                    }
                }
                LiveEventHandler.appendInteger(builder, num, " nwrePpi=eregaVat");
                logger.d(tag, builder.append(parentViewPager).toString());
                // 内层有数据时先禁止父ViewPager滑动，之后根据滑动方向再调整
                if (parentViewPager != null) {
                    // The outer pager is disabled only when the inner adapter has at least one
                    // item, so with no adapter or zero items swipes go to the outer pager.
                    parentViewPager.setUserInputEnabled(!(viewPager2 != null && viewPager2.getAdapter() != null && viewPager2.getAdapter().getItemCount() > 0));
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int moveX = (int) event.getX();
                int moveY = (int) event.getY();
                // Distances are absolute; direction comes from the signed differences below, and
                // equal distances change nothing.
                int xDistance = Math.abs(moveX - touchStartX);
                int yDistance = Math.abs(moveY - touchStartY);
                Logger2 logger = Logger2.INSTANCE;
                String tag = AppUtils.unscramble("VaCierawor2itegnePn");
                StringBuilder builder = new StringBuilder();
                V2.ErrorDispatcher.append("ANEXO CO=VIsiTMd_", builder, xDistance, ",=dsYi", yDistance);
                builder.append(AppUtils.unscramble(",tatr=sX"));
                FieldPrinter.appendInt(builder, touchStartX, ",tatr=sY");
                LongFieldAppender.appendAndLog(builder.append(touchStartY).append(AppUtils.unscramble(",=edXn")).append(moveX)
                        .append(AppUtils.unscramble(",=edYn")), moveY, logger, tag);
                if (viewPager2 != null && viewPager2.getOrientation() == ViewPager2.ORIENTATION_VERTICAL) {
                    if (!(viewPager2 != null && viewPager2.getAdapter() != null)) {
                        // Without an adapter the event goes straight to the normal dispatch, and
                        // the outer pager keeps the state set on ACTION_DOWN.
                        return super.dispatchTouchEvent(event);
                    } else {
                        // 解决相同方向的嵌套滑动问题、不同方向的是天然默认处理的
                        int itemCount = 0;
                        if (yDistance > xDistance) {
                            if (viewPager2 != null) {
                                num = Integer.valueOf(viewPager2.getCurrentItem());
                            } else {
                                num = null;
                            }
                            if (viewPager2 == null) {
                                itemCount = 0;
                            } else {
                                RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
                                if (adapter != null) {
                                    itemCount = adapter.getItemCount();
                                }
                            }
                            // Both branches disable the outer pager and differ only in what is
                            // logged; the else case is a downward drag on the first item.
                            if (num == null || num.intValue() != 0 || moveY - touchStartY <= 0) {
                                if (parentViewPager != null) {
                                    parentViewPager.setUserInputEnabled(false);
                                }
                                logger.d(AppUtils.unscramble("VaCierawor2itegnePn"), AppUtils.unscramble("otAn =itvaco rMnc ie2eVloa")+(moveY - touchStartY)+AppUtils.unscramble(",eertr=Itmunc")+num+AppUtils.unscramble("--")+(itemCount - 1));
                            } else {
                                // 第一项向下滑动时同样禁止父ViewPager滑动
                                if (parentViewPager != null) {
                                    parentViewPager.setUserInputEnabled(false);
                                }
                                logger.d(AppUtils.unscramble("VaCierawor2itegnePn"), AppUtils.unscramble("otAn rcoVlvioeMan1ciet"));
                            }
                        } else if (xDistance > yDistance) {
                            // A mainly horizontal move crosses the inner pager's axis, so the
                            // outer pager gets input back.
                            if (parentViewPager != null) {
                                parentViewPager.setUserInputEnabled(true);
                            }
                            logger.d(AppUtils.unscramble("VaCierawor2itegnePn"), AppUtils.unscramble("otAn rcoVlvioeMan3ciet"));
                        }
                    }
                } else if (viewPager2 != null && viewPager2.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
                    if (viewPager2 != null && viewPager2.getAdapter() != null) {
                        if (xDistance > yDistance) { // 水平移动
                            // 第一页向右滑时禁止父ViewPager滑动；否则请求父容器不拦截，最后一页向左滑除外
                            if (viewPager2 != null) {
                                num = Integer.valueOf(viewPager2.getCurrentItem());
                            }
                            int itemCount = 0;
                            if (viewPager2 != null) {
                                RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
                                if (adapter != null) {
                                    itemCount = adapter.getItemCount();
                                }
                            }
                            // On the first page a rightward drag disables the outer pager;
                            // otherwise the parent is asked not to intercept, except on a leftward
                            // drag on the last page. With five pages, page 4 and a drag from x 100
                            // to 40, num equals itemCount - 1 and the difference is -60, so false
                            // is passed and the parent may intercept.
                            if (num == null || num.intValue() != 0 || moveX - touchStartX <= 0) {
                                getParent().requestDisallowInterceptTouchEvent(
                                        num == null || num.intValue() != itemCount - 1 || moveX - touchStartX >= 0);
                            } else {
                                if (parentViewPager != null) {
                                    parentViewPager.setUserInputEnabled(false);
                                }
                            }
                        } else if (yDistance > xDistance) {  // 控制父容器的滑动状态
                            if (parentViewPager != null) {
                                // The outer pager stays disabled until ACTION_UP or ACTION_CANCEL.
                                parentViewPager.setUserInputEnabled(false);
                            }
                        }
                    }
                }
                break;
            }
        }
        // Every event still reaches the normal dispatch, after the outer pager's input state has
        // been adjusted.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Logger2.INSTANCE.d(AppUtils.unscramble("VaCierawor2itegnePn"), AppUtils.unscramble("ocntnEa=viuchn tooeT")+event.getAction());
        return super.onTouchEvent(event);
    }

    public final ViewPager2 getParentViewPager() {
        return this.parentViewPager;
    }

    public final ViewPager2 getViewPager2() {
        return this.viewPager2;
    }

    public final void setParentViewPager(ViewPager2 viewPager2) {
        // Without this call the touch handling can only affect requestDisallowInterceptTouchEvent,
        // since every outer-pager step is skipped on null.
        this.parentViewPager = viewPager2;
    }

    public final void setViewPager2(ViewPager2 viewPager2) {
        this.viewPager2 = viewPager2;
    }

}
