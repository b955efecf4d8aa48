/*
 * Connects SessionManager's shared callback lists to LiveData for a block list screen. onStart
 * adds refreshCallback to SessionManager.eventLoggers and adds blockCallback through
 * addListEventHandler. onStop takes both out again, so the two calls should come in pairs.
 * refreshData launches LoadBlocksCoroutine in the view model scope. Results come back through the
 * two callbacks: success goes to the inherited liveData, failure to requestFailures, a full list
 * to blockResponses and an extra page to moreBlockResponses.
 */
package app.live.upload;

import com.normetra.app.live.lib_commons.model.BlockInfo;
import com.normetra.app.live.lib_commons.model.RefreshInfo;
import com.normetra.app.live.lib_commons.model.RequestFailInfo;
import com.normetra.app.live.lib_commons.model.ResponseWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.base.BaseViewModel;
import chat.ClearedReferenceFilter;
import app.chat.msg.EventLogger;
import app.chat.msg.ListEventHandler;
import chat.SameCallbackFilter;
import chat.SameHandlerFilter;
import app.chat.msg.SessionManager;

/**
 * 黑名单列表 ViewModel.
 */
public final class BlockListViewModel extends BaseViewModel<RefreshInfo<BlockInfo>> {

    /**
     * 追加加载的黑名单数据.
     */
    public final androidx.lifecycle.MutableLiveData<ResponseWrapper<List<BlockInfo>>> moreBlockResponses = new androidx.lifecycle.MutableLiveData<>();

    /**
     * 黑名单数据.
     */
    public final androidx.lifecycle.MutableLiveData<ResponseWrapper<List<BlockInfo>>> blockResponses = new androidx.lifecycle.MutableLiveData<>();

    /**
     * 请求失败.
     */
    public final androidx.lifecycle.MutableLiveData<RequestFailInfo> requestFailures = new androidx.lifecycle.MutableLiveData<>();


    /**
     * 在 SessionManager 注册回调；先清除已回收的弱引用，同一回调只登记一次.
     */
    public final void onStart() {
        // The shared list holds WeakReferences, so entries whose referent was collected are
        // dropped first. The loop runs over a snapshot of the copy-on-write list and compares
        // referents by identity, so calling onStart twice still leaves a single entry for this
        // callback.
        CopyOnWriteArrayList eventLoggers = SessionManager.eventLoggers;
        kotlin.collections.CollectionsKt.removeAll(eventLoggers, ClearedReferenceFilter.INSTANCE);
        EventLogger refreshCallback = this.refreshCallback;
        boolean registered = false;
        for (Object reference : eventLoggers) {
            if (((WeakReference) reference).get() == refreshCallback) {
                registered = true;
                break;
            }
        }
        if (!registered) {
            eventLoggers.add(new WeakReference(refreshCallback));
        }
        ListEventHandler blockCallback = this.blockCallback;
        SessionManager.addListEventHandler(blockCallback);
    }

    /**
     * 从 SessionManager 移除回调.
     */
    public final void onStop() {
        // Removal goes through a filter rather than by the reference object, because the
        // WeakReference created in onStart is not kept anywhere in this class.
        kotlin.collections.CollectionsKt.removeAll(SessionManager.eventLoggers, new SameCallbackFilter(refreshCallback));
        ListEventHandler blockCallback = this.blockCallback;
        kotlin.collections.CollectionsKt.removeAll(SessionManager.listEventHandlers, new SameHandlerFilter(blockCallback));
    }

    /**
     * 刷新列表数据.
     */
    public final void refreshData(boolean forceRefresh, boolean isRetry) {
        // isRetry becomes the coroutine's fetchFirst flag, which waits for
        // SessionManager.resumeSession first, and forceRefresh becomes its refresh flag. This
        // launch is cancelled with the view model scope when the view model is cleared.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new LoadBlocksCoroutine(isRetry, forceRefresh, null));
    }

    /**
     * 列表结果回调：成功时更新列表，否则发出请求失败.
     */
    public final EventLogger refreshCallback = new EventLogger() {
        @Override
        public final void logEvent(ArrayList removeList, boolean isBlock, boolean removeByUser, boolean isChanged, boolean isAdd, String command) {
            // isAdd picks the branch, and the last RefreshInfo argument is always true here.
            // LiveData.setValue must run on the main thread, so this callback has to be called
            // there.
            if (isAdd) {
                liveData.setValue(new RefreshInfo<>(removeList, isBlock, isChanged, true));
            } else {
                requestFailures.setValue(new RequestFailInfo(removeByUser, command));
            }
        }
    };

    public final ListEventHandler blockCallback = new ListEventHandler() {

        @Override
        public final void replaceItems(String a0, ArrayList a1, boolean a2) {
            // replaceItems delivers a whole list and addItems a further page. Both wrap the list,
            // the flag and the string in that order, with the string last.
            blockResponses.setValue(new ResponseWrapper<>(a1, a2, a0));
        }

        @Override
        public final void addItems(String s, ArrayList list, boolean z) {

            moreBlockResponses.setValue(new ResponseWrapper<>(list, z, s));
        }
    };
}
