/*
 * Coroutine body that binds a CallWaitingView to its peer's profile. It runs FetchNickname on the
 * IO dispatcher and then continues in its own context to update the avatar, the nickname text and
 * the level icon. Label 0 starts the fetch and label 1 resumes with its result, and a null
 * UserInfo leaves the view unchanged.
 */
package app.call.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.normetra.app.live.lib_commons.model.LevelConfig;
import com.normetra.app.live.lib_commons.model.UserInfo;

import app.util3.AppUtils;
import app.util3.LevelConfigs;

import app.storage.UiUtils;
import app.image.ImageLoader;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class ProfileBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final CallWaitingView holder;

    public ProfileBinder(final CallWaitingView holder, final Continuation<? super ProfileBinder> continuation) {
        super(2, (Continuation) continuation);
        this.holder = holder;
    }

    @Override
    public final Continuation<Unit> create(final Object obj, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ProfileBinder(this.holder, (Continuation) continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        return ((ProfileBinder) (Object) this.create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Loads the peer's user info off the main thread, then fills avatar, name and level icon.
    @Override
    public final Object invokeSuspend(Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        final int label = this.label;
        final CallWaitingView holder = this.holder;
        // Default visibility for the level icon; it is cleared below only for a negative level.
        final boolean b = true;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(o);
        }
        else {
            ResultKt.throwOnFailure(o);
            final kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
            final FetchNickname fetchNickname = new FetchNickname(holder, null);
            this.label = 1;
            // withContext switches to IO for the lookup and resumes this body in its original
            // context, so the view updates below do not run on the IO pool.
            o = BuildersKt.withContext(dispatcher, fetchNickname, this);
            if (o == coroutine_SUSPENDED) {
                return coroutine_SUSPENDED;
            }
        }
        // The value comes either directly from withContext or through resumption with label 1;
        // anything other than a UserInfo or null fails this cast.
        final UserInfo userInfo = (UserInfo) o;
        if (userInfo != null) {
            final androidx.fragment.app.FragmentActivity fragment = holder.getActivity();
            // Image loading needs the host activity, so a view without one skips the avatar but
            // still gets its name and level set.
            if (fragment != null) {
                final ImageView avatarImage = holder.getAvatarImage();
                if (avatarImage != null) {
                    final kotlin.Lazy componentLazy = ImageLoader.componentLazy;
                    ImageLoader.loadWithOptions(fragment, avatarImage, userInfo.getAvatarUrl());
                }
            }
            final TextView nameText = holder.getNameText();
            if (nameText != null) {
                nameText.setText(userInfo.getNickName());
            }
            final ImageView iconImage = holder.getIconImage();
            if (iconImage != null) {
                boolean visibleIfTrue = b;
                // Example: level 0 keeps the icon visible while level -1 hides it.
                if (userInfo.getLevel() < 0) {
                    visibleIfTrue = false;
                }
                UiUtils.setVisibleIfTrue(iconImage, visibleIfTrue);
            }
            final List<LevelConfig> localLevels = LevelConfigs.localLevels;
            final int level = userInfo.getLevel();
            final boolean anchor = userInfo.isAnchor();
            // The icon is loaded whatever visibility was chosen above, and the image view is
            // passed even if getIconImage returns null.
            LevelConfigs.loadIconInto(level, holder.getIconImage(), anchor);
        }
        return Unit.INSTANCE;
    }
}
