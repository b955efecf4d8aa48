/*
 * Runs as a suspend lambda that makes sure the list item at segmentIndex is fully on screen,
 * scrolling to it when it is not. invokeSuspend reads the visible items from the LazyListState's
 * layout info and looks for the entry with that index whose top and bottom both lie inside the
 * viewport. If none is found, it calls scrollToItem with offset 0, which may suspend; label
 * records the resume point between the two steps. A negative index skips both the check and the
 * scroll.
 */
package app.coroutine2;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListState;

import app.util3.AppUtils;

import java.util.Collection;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SegmentCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Resume point of the state machine: 0 before the first run, 1 after scrollToItem was called
     * with this object as its continuation.
     */
    public int label;
    public final int segmentIndex;
    public final LazyListState stream;

    public SegmentCheckCoroutine(int i, LazyListState blendStream, Continuation<? super SegmentCheckCoroutine> completion) {
        super(2, (Continuation) completion);
        this.segmentIndex = i;
        this.stream = blendStream;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Builds a fresh instance with the same index and list state, so each launch has its own
        // label starting at 0.
        return (Continuation<Unit>) (Continuation) new SegmentCheckCoroutine(this.segmentIndex, this.stream, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a new instance for the given scope and completion and runs it at once with Unit
        // as the initial result.
        return ((SegmentCheckCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Label 0 is the first entry and label 1 is the resume after stream.scrollToItem suspended. Any other
     * label is an illegal state.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        boolean anyMatch;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            int i2 = this.segmentIndex;
            // For a negative index nothing is checked or scrolled, and the call falls through to
            // return Unit.
            if (i2 >= 0) {
                LazyListState blendStream = this.stream;
                LazyListLayoutInfo blendSpooler = blendStream.getLayoutInfo();

                Iterable<LazyListItemInfo> entryList = (Iterable) blendSpooler.getVisibleItemsInfo();
                anyMatch = false;
                // With no visible items, anyMatch stays false and the code goes straight to
                // scrolling.
                if (!(entryList instanceof Collection) || !((Collection) entryList).isEmpty()) {
                    for (LazyListItemInfo entry : entryList) {
                        // Entries with another index, or whose top lies above the viewport start
                        // (negative offset), are skipped. For example, index 5 at offset -20 is
                        // only partly shown, so it does not count.
                        if (entry.getIndex() != i2 || entry.getOffset() < 0) {
                            continue;
                        }
                        int offset = entry.getOffset();
                        // The entry counts only if it ends within the viewport. For example, offset
                        // 100 and size 50 end at 150, which must be at most the viewport's end.
                        int length = entry.getSize() + offset;
                        if (length <= blendSpooler.getViewportEndOffset()) {
                            anyMatch = true;
                            break;
                        }
                    }
                }

                if (!anyMatch) {
                    // The label is set before the call, so that when scrollToItem resumes this
                    // continuation, invokeSuspend enters the label-1 branch and just returns Unit.
                    this.label = 1;

                    Object execution = blendStream.scrollToItem(i2, 0, this);
                    // Any result other than the suspend marker means the scroll finished without
                    // suspending, so it is treated as Unit.
                    if (execution != coroutineSingletons) {
                        execution = Unit.INSTANCE;
                    }
                    if (execution == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } else {
                    return Unit.INSTANCE;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
