/*
 * Runs as the coroutine body that CouponViewModel.loadAllData launches. It gets the
 * CouponRepository from CouponMapper, starts a coupon fetch and awaits it through FetchBlock on
 * the unconfined dispatcher. On success it maps the unused, used and expired detail lists to
 * CouponInfo and posts each list to the matching view-model observable. On a network failure it
 * only logs. invokeSuspend is a two-state machine: state 0 starts the fetch and state 1 resumes
 * with its result.
 */
package bag;

import androidx.lifecycle.MutableLiveData;

import com.normetra.lib.wire.publish.NetException;

import app.util3.AppUtils;
import app.util3.Logger2;

import app.imageload.GlideOptionsFactory;

import app.coupon.CouponMapper;
import coupon.CouponRepository;
import app.coupon.FetchBlock;

import app.coupon2.CouponDetail;
import app.coupon2.CouponDetailSummary;
import app.coupon2.EmptyResponse;

import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;

import app.model5.RequestOptions;

import app.model6.MessageEnvelope;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.collections.CollectionsKt;

import okio.ByteString;

public final class ListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the fetch and 1 while waiting for it. Any other value is rejected in invokeSuspend.
     */
    public int state;
    public final CouponViewModel viewModel;

    public ListLoader(CouponViewModel couponViewModel, Continuation<? super ListLoader> continuation) {
        // Arity 2 matches the Function2 shape of (scope, continuation).
        super(2, (Continuation) continuation);
        this.viewModel = couponViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ListLoader(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Casts the first argument to CoroutineScope, so invoke must be called with a scope.
        return ((ListLoader) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i == 0) {
            // Rethrows if the coroutine was resumed with an exception.
            ResultKt.throwOnFailure(obj);
            CouponRepository couponPager = CouponMapper.lazyMapper.getValue();
            // Set to 1 before the call that may suspend, so a later resume takes the state-1
            // branch.
            this.state = 1;
            Flow<MessageEnvelope<CouponDetailSummary>> fetch = couponPager.service.fetchCoupons(new EmptyResponse(ByteString.EMPTY), couponPager.requestParam, null, null, RequestOptions.MIDDLE, AppUtils.unscramble(""));
            // When withContext cannot finish at once it returns COROUTINE_SUSPENDED. The method
            // then returns, and the result comes back later through invokeSuspend with state 1.
            obj = BuildersKt.withContext(Dispatchers.getUnconfined(), new FetchBlock(fetch, null), this);
            if (obj == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i != 1) {
            // Reached only when the coroutine is resumed in a state other than 0 or 1.
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        } else {
            ResultKt.throwOnFailure(obj);
        }
        // On both paths obj now holds FetchBlock's result. A value that is not a Result2 throws
        // ClassCastException.
        Result2 result2 = (Result2) obj;
        if (result2 instanceof Success) {
            CouponDetailSummary couponDetailSummary = (CouponDetailSummary) ((Success) result2).value;
            Logger2 logger2 = Logger2.INSTANCE;
            String unscramble = AppUtils.unscramble("MCnMyuelpogwoeiVdaoB");
            String unscramble2 = AppUtils.unscramble("gepBnetonSsrIueooUasn  uCgcsc");
            logger2.d(unscramble, unscramble2 + couponDetailSummary);
            CouponViewModel couponViewModel = this.viewModel;
            MutableLiveData primaryData = couponViewModel.primaryCoupons;
            Iterable<CouponDetail> unusedCouponDetailList = couponDetailSummary.getUnused_coupon_detail_list();
            // Uses the iterable's size as the initial capacity, or 10 when it is not a Collection.
            ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(unusedCouponDetailList, 10));
            Iterator<CouponDetail> it = unusedCouponDetailList.iterator();
            while (it.hasNext()) {
                arrayList.add(CouponMapper.toCouponInfo(it.next()));
            }
            // postValue is used because this may run off the main thread. Observers get the value
            // later on the main thread, and if several posts land first, only the last is
            // delivered.
            primaryData.postValue(arrayList);
            MutableLiveData secondaryData = couponViewModel.secondaryCoupons;
            Iterable<CouponDetail> usedDetailList = couponDetailSummary.getUsed_detail_list();
            ArrayList arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(usedDetailList, 10));
            Iterator<CouponDetail> it2 = usedDetailList.iterator();
            while (it2.hasNext()) {
                arrayList2.add(CouponMapper.toCouponInfo(it2.next()));
            }
            // The used list goes to the second observable, using the same mapping, with item order
            // kept.
            secondaryData.postValue(arrayList2);
            MutableLiveData tertiaryData = couponViewModel.tertiaryCoupons;
            Iterable<CouponDetail> expireDetailList = couponDetailSummary.getExpire_detail_list();
            ArrayList arrayList3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(expireDetailList, 10));
            Iterator<CouponDetail> it3 = expireDetailList.iterator();
            while (it3.hasNext()) {
                arrayList3.add(CouponMapper.toCouponInfo(it3.next()));
            }
            // The expired list goes to the third observable in the same way.
            tertiaryData.postValue(arrayList3);
        }
        // Success and Failure are checked separately. A result that is neither posts and logs
        // nothing, and the lists keep their earlier values.
        if (result2 instanceof Failure) {
            Throwable th = ((Failure) result2).cause;
            // Only NetException causes are logged. Other failures pass without any output.
            if (th instanceof NetException) {
                GlideOptionsFactory.logNetError("gepBreCIetug:orr oranosnU", new StringBuilder(), (NetException) th, Logger2.INSTANCE, AppUtils.unscramble("MCnMyuelpogwoeiVdaoB"));
            }
        }
        // Completes with Unit on every outcome, so fetch failures never fail the Job.
        return Unit.INSTANCE;
    }
}
