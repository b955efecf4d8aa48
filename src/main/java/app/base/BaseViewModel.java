/*
 * View model base holding a LiveData and a main-thread Handler. The constructor posts a MultiTask
 * to the main looper, so that task runs on a later main-loop turn, after construction has
 * returned.
 */
package app.base;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import app.feed3.MultiTask;

public abstract class BaseViewModel<T> extends ViewModel {
    public final MutableLiveData<T> liveData = new MutableLiveData<>();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public BaseViewModel() {
        this.handler.post(new MultiTask(this, 5));
    }

    public void refreshData() {
        ViewModelKt.getViewModelScope(this);
    }
}
