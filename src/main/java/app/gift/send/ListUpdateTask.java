/*
 * Replaces the item at index in the page held by LiveRoomViewModel2's control state with a new
 * InviteReply. It never suspends. It reads the page, builds an updated copy and stores it with
 * compareAndSet. If another writer changed the state in between, it retries from a fresh read. An
 * index outside the list stores the page unchanged.
 */
package app.gift.send;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.live.model4.InviteReply;
import app.live.model4.ItemPage;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ListUpdateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LiveRoomViewModel2 viewModel;

    public final int index;
    public final InviteReply item;

    public ListUpdateTask(LiveRoomViewModel2 liveRoomViewModel2, int i, InviteReply inviteReply, Continuation<? super ListUpdateTask> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = liveRoomViewModel2;
        this.index = i;
        this.item = inviteReply;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) ((Continuation) new ListUpdateTask(this.viewModel, this.index, this.item, (Continuation) continuation));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) { return ((ListUpdateTask) (Object) create((CoroutineScope) obj, (Continuation) obj2))
            .invokeSuspend(Unit.INSTANCE); }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // There is no suspension point, so there is no state switch and the whole body runs in one
        // call.
        ResultKt.throwOnFailure(obj);
        MutableStateFlow stateFlow = this.viewModel.mutableControlState;

        // Retry until the replaced list is stored without a concurrent change
        while(true) {
            ItemPage updated;
            Object value = stateFlow.getValue();
            ItemPage page = (ItemPage) value;

            // The items are copied so that the page being compared against is not changed in
            // place.
            ArrayList arrayList = new ArrayList<>((Collection) page.getItems());
            final int position = this.index;
            // Example: with three items, index 2 is replaced, while 3 or -1 leaves the page as it
            // is.
            if (position >= 0 && position < arrayList.size()) {
                arrayList.set(position, this.item);
                List list = LiveRoomViewModel2.ensurePlaceholder(arrayList);
                // The last flag is true when the new list has no visible item.
                // The title and hasMore stay as they are.
                updated = page.copy(list, page.getTitle(), page.getHasMore(),
                        !LiveRoomViewModel2.hasVisibleItem(list));
            }

            else {
                updated = page;
            }

            // compareAndSet succeeds only if the state still holds the page read above. Otherwise
            // the loop rebuilds the page from the new value.
            if (stateFlow.compareAndSet(value, updated)) {
                return Unit.INSTANCE;
            }
        }

    }
}
