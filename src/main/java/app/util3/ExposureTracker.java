/*
 * Finds, among the items a RecyclerView currently lays out, the first one that counts as exposed,
 * and reports it through the onExposed callback. reportVisibleItem gets the visible position range
 * from the layout manager, looks up each item's view and asks isItemExposed. isItemExposed
 * measures that view, or a child chosen by containerId, against the screen height minus the status
 * bar and offset. findStaggeredEdges, findMin and findMax turn the per-span ranges of a staggered
 * grid into one range. Settings live in public fields that callers set before the checks run.
 */
package app.util3;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

import app.msgfmt.PrefixedIntAppender;
import app.display.ScreenMetrics;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import logging.LogAppender;
import app.settings2.PrefStore;

/**
 * 曝光埋点工具
 *
 * 功能：检测 RecyclerView 中可见 Item 的位置，并触发曝光事件
 */
public final class ExposureTracker {
    /**
     * 曝光检测使用的子 View id，大于 0 时生效
     */
    public int containerId;
    /**
     * Receives the exposed position, the last position of the visible range and the item view;
     * reportVisibleItem calls it at most once per call.
     */
    public Function3<? super Integer, ? super Integer, ? super View, Unit> onExposed;
    public int offset; //剔除无需计算曝光的高度，方便调整上报时机

    /**
     * 获取曝光容器
     */
    private View overExposedContainer(View view, int containerId) {
        // With a positive id the check runs on that child of the item view; a child that is not
        // found yields null, which isItemExposed treats as not exposed.
        if (containerId > 0) {
            return view != null ? view.findViewById(containerId) : null;
        }
        return view;
    }

    /**
     * 上报可见 Item
     * 逻辑：
     * 1. 获取 RecyclerView 当前可见的 Item 范围
     * 2. 遍历可见 Item，判断是否可见
     * 3. 触发曝光事件
     */
    public final void reportVisibleItem(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        // Nothing is reported while the list itself is hidden, is not shown in its hierarchy, or
        // has no on-screen area.
        if (recyclerView.getVisibility() != View.VISIBLE || !recyclerView.isShown() || !recyclerView.getGlobalVisibleRect(new Rect())) {
            return;
        }
        try {
            // Starts as {0, 0}; if the layout manager is none of the checked types, the range
            // stays 0 to 0 and only position 0 is examined.
            int[] edgeArray = new int[2];

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager manager = ((LinearLayoutManager) layoutManager);
                edgeArray[0] = manager.findFirstVisibleItemPosition();
                edgeArray[1] = manager.findLastVisibleItemPosition();

            } else if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager manager = ((GridLayoutManager) layoutManager);
                edgeArray[0] = manager.findFirstVisibleItemPosition();
                edgeArray[1] = manager.findLastVisibleItemPosition();

            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
                edgeArray = findStaggeredEdges(manager);
            }

            if (edgeArray.length < 2) {
                return;
            }

            int start = edgeArray[0];
            int end = edgeArray[1];
            // Walks positions from first to last and stops at the first exposed one, so one call
            // reports at most one item. An empty list gives -1 (NO_POSITION) for both ends;
            // findViewByPosition finds no view, and nothing is reported.
            for (int pos = start; pos <= end;) {
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                // Positions that are not laid out have no view; they count as not exposed and the
                // walk moves on.
                View view = lm != null ? lm.findViewByPosition(pos) : null;
                if (isItemExposed(pos, view)) {
                    if (onExposed != null) {
                        onExposed.invoke(pos, edgeArray[1], view);
                    }
                    return;
                }
                // Leaving here instead of through the loop condition ends the walk without
                // incrementing past end, so pos cannot wrap when end is Integer.MAX_VALUE.
                if (pos == end) {
                    return;
                }
                pos++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 计算瀑布流中第一个和最后一个可见 Item 的位置
     */
    public static int[] findStaggeredEdges(StaggeredGridLayoutManager sglm) {
        // Returns the smallest first value and the largest last value across spans. For example,
        // firsts {3, 2} and lasts {7, 8} give {2, 8}.
        // The spans' own first and last visible positions, as StaggeredGridLayoutManager reports them.
        int[] first = sglm.findFirstVisibleItemPositions(null);
        int[] last = sglm.findLastVisibleItemPositions(null);

        return new int[]{findMin(first), findMax(last)};
    }

    /**
     * Utility method to find minimum value in an IntArray.
     */
    private static int findMin(int[] array) {
        // Reads array[0] before looping, so an empty array throws; from findStaggeredEdges that
        // throw lands in reportVisibleItem's catch.
        int min = array[0];
        for (int i = 1; i < array.length; i++) {
            if (min > array[i]) {
                min = array[i];
            }
        }
        return min;
    }

    /**
     * Utility method to find maximum value in an IntArray.
     */
    private static int findMax(int[] array) {
        // Same single pass as findMin, with the comparison reversed.
        int max = array[0];
        for (int i = 1; i < array.length; i++) {
            if (max < array[i]) {
                max = array[i];
            }
        }
        return max;
    }

    /**
     * 判断 item 是否曝光
     */
    public final boolean isItemExposed(int position, View exposedView) {
        // With containerId set, a hidden or absent child makes the whole item count as not
        // exposed, even if the item view itself is visible.
        View view = overExposedContainer(exposedView, containerId);
        if (view != null && view.getVisibility() == View.VISIBLE && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            int top = view.getTop();
            int height = view.getHeight();
            int windowHeight = ScreenMetrics.INSTANCE.getScreenHeight();
            int statusBarHeight = ((Number) ScreenMetrics.statusBarHeight.getValue()).intValue();
            // visibleHeight is the screen height left after the status bar and one item height; an
            // item whose top lies below it cannot show in full. Example: screen 2000, status bar
            // 60 and height 400 give 1540, and offset 100 makes diff 1440.
            int visibleHeight = windowHeight - height - statusBarHeight;
            int diff = visibleHeight - offset;
            // The detailed measurements are logged only when PrefStore.isHlsEnabled() returns
            // true; the logging does not change the result.
            if (PrefStore.isHlsEnabled()) {
                String tag = AppUtils.unscramble("RlewtseSulrotcCewihyUncioV");
                StringBuilder builder = new StringBuilder();
                builder.append(AppUtils.unscramble("top="));
                builder.append(top);
                builder.append(AppUtils.unscramble(",tb=m too"));
                builder.append(view.getBottom());
                PrefixedIntAppender.appendField(",u=laetccal", builder, diff, " effs=ot");
                LogAppender.appendAndLog(builder.append(offset).append(AppUtils.unscramble(" Htf=ilaehhg")).append(height)
                        .append(AppUtils.unscramble(",egcesie=trHhn")).append(windowHeight).append(AppUtils.unscramble(",uHttesa=rahgtBis"))
                        .append(statusBarHeight).append(AppUtils.unscramble(",tpoisi=on")), position, Logger2.INSTANCE, tag);
            }

            // Rejects an item scrolled up by more than its own height: with height 400, top -500
            // fails, while top -300 passes this test.
            if (top < 0 && Math.abs(top) > height) {
                return false;
            }
            // Rejects an item whose top sits lower than diff: with diff 1440, top 1500 fails and
            // top 1200 passes.
            if (top > diff) {
                return false;
            }
            if (PrefStore.isHlsEnabled()) {
                String tag = AppUtils.unscramble("RlewtseSulrotcCewihyUncioV");
                StringBuilder builder = new StringBuilder();
                PrefixedIntAppender.appendField("rdC ein=etrtVpuooowc", builder, top, ",=dffi");
                Logger2.INSTANCE.d(tag, builder.append(visibleHeight - offset).append(AppUtils.unscramble(",effs=ot")).append(offset)
                        .append(AppUtils.unscramble(",tpoisi=on")).append(position).toString());
            }
            return true;
        }
        return false;
    }


}
