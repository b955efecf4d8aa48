package bag;

import androidx.lifecycle.ViewModel;

import com.normetra.app.live.repository.repo.coupon.CouponInfo;

import app.livedata.ObservableValue;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * Coupon lists filled by ListLoader. Null means not yet loaded, distinct from an empty list after
 * loading.
 */
public final class CouponViewModel extends ViewModel {
    public final ObservableValue<List<CouponInfo>> primaryCoupons = new ObservableValue<>(null);
    public final ObservableValue<List<CouponInfo>> secondaryCoupons = new ObservableValue<>(null);
    public final ObservableValue<List<CouponInfo>> tertiaryCoupons = new ObservableValue<>(null);
    /**
     * Raw, insertion-ordered set, so selections keep the order they were added in.
     */
    public final LinkedHashSet selectedCoupons = new LinkedHashSet<>();
}
