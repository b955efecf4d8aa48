/*
 * Exposes three coupon lists as observable values that start null, and launches a ListLoader
 * coroutine that posts all three. selectedCoupons is a raw, insertion-ordered set that the loader
 * never touches.
 */
package bag;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.normetra.app.live.repository.repo.coupon.CouponInfo;

import app.livedata.ObservableValue;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class CouponViewModel extends ViewModel {
    public final ObservableValue<List<CouponInfo>> primaryCoupons = new ObservableValue<>(null);
    public final ObservableValue<List<CouponInfo>> secondaryCoupons = new ObservableValue<>(null);
    public final ObservableValue<List<CouponInfo>> tertiaryCoupons = new ObservableValue<>(null);
    public final LinkedHashSet selectedCoupons = new LinkedHashSet<>();

    /** Loads the coupon summary again and fills the three lists (ListLoader), in this model's scope. */
    public final Job loadAllData() {
        // Each call launches a separate load, so two quick calls both post their results. The
        // returned Job lets callers cancel or join. The work is cancelled along with
        // viewModelScope when the model is cleared.
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ListLoader(this, null));
    }
}
