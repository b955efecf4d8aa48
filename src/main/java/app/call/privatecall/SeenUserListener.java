/*
 * When its animation starts, records the given user's uid in a string set kept in the key-value
 * store and shows the private call fragment's titleText2 view. It then sends an analytics event
 * with the call's channel name, peer id and call tag id. UserCheckCoroutine reads the same key and
 * compares the set's size and contents against a user before posting work to titleText2.
 */
package app.call.privatecall;

import android.animation.Animator;
import android.view.View;

import adv.ListAppender;
import app.analytics2.EventBuilder;
import app.log.Logs;
import app.storage.KvStore;
import app.util3.AppUtils;

import com.normetra.app.live.lib_commons.model.UserInfo;

import java.util.HashSet;
import java.util.Set;

public final class SeenUserListener implements Animator.AnimatorListener {

    public final UserInfo user;
    public final PrivateCallFragment owner;

    public SeenUserListener(UserInfo userInfo, PrivateCallFragment privateCallFragment) {
        this.user = userInfo;
        this.owner = privateCallFragment;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {}

    @Override
    public final void onAnimationCancel(Animator animator) {}

    @Override
    public final void onAnimationEnd(Animator animator) {}

    @Override
    public final void onAnimationStart(Animator animator) {
        Set emptySet = java.util.Collections.emptySet();
        Set ss = KvStore.getStore().decodeStringSet(AppUtils.decode("l_sulvp_ilo_tsewerh_etis"), emptySet);
        if (ss == null) {
            ss = emptySet;
        }
        if (ss == null) {
            ss = emptySet;
        }
        // Add this user's uid to the stored set
        HashSet hashSet = new HashSet();
        for (String item : (Set<String>) ss) {
            hashSet.add(item);
        }
        hashSet.add(user.getUid());
        KvStore.getStore().encode(AppUtils.decode("l_sulvp_ilo_tsewerh_etis"), hashSet);
        View view = owner.titleText2;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        EventBuilder builder = new EventBuilder(AppUtils.decode("v_iaoecldl"));
        // The key for the channel name comes from two nested appendKey calls on the same builder,
        // and the inner call runs first.
        builder.putParam(
                ListAppender.appendKey("show", builder, ListAppender.appendKey("ul_svnetl_reieh", builder, AppUtils.decode("e_vytnteep"), "e_esetavttn"), "ci_dath"),
                owner.getContent() != null ? owner.getContent().channelName : null
        );
        builder.putParam(AppUtils.decode("ttaueg_dri"), owner.getContent() != null ? owner.getContent().peerId : null);
        // Null when the call state or its extra info is missing.
        builder.putParam(
                AppUtils.decode("ctdali_a_gl"),
                owner.getContent() != null && owner.getContent().extraInfo != null ? owner.getContent().extraInfo.getCallTagId() : null
        );
        Logs.flush(builder, false, 3);
    }
}
