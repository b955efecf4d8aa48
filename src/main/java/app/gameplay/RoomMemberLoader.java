/*
 * Coroutine body that fetches a page of theme titles for a private room and feeds it back into the
 * view model. It sends the view model's RoomTimer together with the theme of the current room
 * mode. It then stores the next page offset in that timer and replaces the room config with the
 * titles when any came back. When refresh is set, it also restarts the step sequence. Only
 * failures caused by NetException are logged.
 */
package app.gameplay;

import app.camera.dispatch.FieldAppender;
import app.lazy.c0.BaseProvider;
import app.lazy.c0.PrivateRoomApi;
import app.lazy.room.RoomServiceHolder;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.RoomTimer;
import app.live.model.Success;
import app.live.proto.PageTitleList;
import app.live.proto.PrivateRoomTheme;
import app.util3.AppUtils;
import app.util3.Logger2;

import com.normetra.app.live.data.model.privat.PrivateRoomThemeInfo;
import com.normetra.lib.scommon.Page;
import com.normetra.lib.wire.publish.NetException;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RoomMemberLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * When true, a successful load also resets the step index to 0 and advances one step.
     */
    public final boolean refresh;
    public int label;
    public final PrivateRoomViewModel viewModel;

    public RoomMemberLoader(PrivateRoomViewModel privateRoomViewModel, boolean z, Continuation<? super RoomMemberLoader> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = privateRoomViewModel;
        this.refresh = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RoomMemberLoader(this.viewModel, this.refresh, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RoomMemberLoader) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PrivateRoomTheme themeType;
        Page page;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        PrivateRoomViewModel privateRoomViewModel = this.viewModel;
        if (i != 0) {
            if (i == 1) {
                ResultKt.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            PrivateRoomApi instance = RoomServiceHolder.getInstance();
            // The same RoomTimer object is sent with the request and later receives the new offset
            // through setLastSeen.
            RoomTimer roomTimer = privateRoomViewModel.getRoomTimer();
            PrivateRoomThemeInfo privateRoomThemeInfo = privateRoomViewModel.getRoomMode().getValue();
            PrivateRoomTheme theme;
            // The theme is null when the room mode has no value or that value has no theme type;
            // otherwise it is converted with BaseProvider.toPrivateRoomTheme.
            if (privateRoomThemeInfo != null && (themeType = privateRoomThemeInfo.getThemeType()) != null) {
                theme = BaseProvider.toPrivateRoomTheme(themeType);
            } else {
                theme = null;
            }
            // Set before fetchThemeSettings so that resuming after suspension goes to result
            // handling.
            this.label = 1;
            obj = instance.fetchThemeSettings(roomTimer, theme, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        Result2 result2 = (Result2) obj;
        if (result2 instanceof Success) {
            Success success = (Success) result2;
            success.getClass();
            PageTitleList pageTitleList = (PageTitleList) success.value;
            List<String> titleList = pageTitleList != null ? pageTitleList.getTitle_list() : null;
            RoomTimer roomTimer2 = privateRoomViewModel.getRoomTimer();
            // The offset is kept only when there is another page. A page with has_more true and
            // offset 20 gives 20, has_more false gives 0 whatever its offset, and a missing list
            // or page also gives 0.
            long offset = (pageTitleList == null || (page = pageTitleList.getPage()) == null || !page.getHas_more()) ? 0 : (pageTitleList == null || (page = pageTitleList.getPage()) == null) ? 0 : page.getOffset();
            roomTimer2.setLastSeen(offset);
            Logger2 logger = Logger2.Logger;
            String unscramble = AppUtils.unscramble("PtwleovMaeeidiVr");
            StringBuilder sb = new StringBuilder();
            sb.append(AppUtils.unscramble("gcnlteedLaRTsee oetim=gmtpi"));
            // The logged value is read back from the timer after the update, so it shows the
            // stored offset.
            FieldAppender.appendLongAndText(sb, privateRoomViewModel.getRoomTimer().getLastSeen(), " ae=enPgt");
            sb.append(pageTitleList != null ? pageTitleList.getPage() : null);
            sb.append(AppUtils.unscramble(",=lsti"));
            sb.append(titleList);
            logger.d(unscramble, sb.toString());
            // A null or empty title list keeps the existing room config instead of clearing it.
            if (titleList != null && !titleList.isEmpty()) {
                privateRoomViewModel.setRoomConfig(titleList);
            }
            if (this.refresh) {
                // The reset comes first, so advanceStep always runs against a step index of 0.
                privateRoomViewModel.setStepIndex(0);
                privateRoomViewModel.advanceStep();
            }
        }
        if (result2 instanceof Failure) {
            Throwable th = ((Failure) result2).cause;
            // Other causes, including cancellation, are dropped silently and leave the view model
            // unchanged.
            if (th instanceof NetException) {
                Logger2 logger2 = Logger2.Logger;
                String unscramble2 = AppUtils.unscramble("PtwleovMaeeidiVr");
                StringBuilder sb2 = new StringBuilder();
                sb2.append(AppUtils.unscramble("gcnltoReeeemLrotrd mrietTs:i"));
                NetException netException = (NetException) th;
                sb2.append(netException.getCode());
                sb2.append(',');
                sb2.append(netException.getMessage());
                logger2.e(unscramble2, sb2.toString());
            }
        }
        return Unit.INSTANCE;
    }
}
