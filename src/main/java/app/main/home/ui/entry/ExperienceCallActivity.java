/*
 * Hosts a single MeetMatchFragment set to the ExperienceCall event scene. setupFragment builds the
 * fragment, adds it under a tag to the frame in the layout from getLayoutResId, and starts a
 * DelayedRefresh for it on the lifecycle coroutine scope before committing the transaction.
 */
package app.main.home.ui.entry;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleKt;

import com.normetra.app.live.lib_commons.model.pay.EventScene;

import container.FragmentHostActivity;

import coroutines.CoroutineLauncher;

import app.splash.DelayedRefresh;

import app.live.gift.MeetMatchFragment;

import util.StringDecoder;

public final class ExperienceCallActivity extends FragmentHostActivity {
    @Override
    public final void setupFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction v = supportFragmentManager.beginTransaction();
        String tag = StringDecoder.unscramble("MFecmhtgantra");
        MeetMatchFragment meetMatchFragment = new MeetMatchFragment();
        Bundle bundle = new Bundle();
        // The scene travels as a Serializable argument so the fragment can read it back from
        // getArguments; arguments must be set before the fragment is added.
        bundle.putSerializable(StringDecoder.unscramble("peSycean"), EventScene.ExperienceCall);
        meetMatchFragment.setArguments(bundle);
        v.add(((FrameLayout) findViewById(com.normetra.app.live.R.id.kqz)).getId(), meetMatchFragment, tag);
        // The coroutine runs in the activity lifecycle's scope, so it is cancelled once that
        // lifecycle is destroyed.
        CoroutineLauncher.launch(LifecycleKt.getCoroutineScope(getLifecycle()), null, null, new DelayedRefresh(meetMatchFragment, null), 3);
        // commitAllowingStateLoss lets the add proceed even after state has been saved, at the
        // cost of the add being lost if the activity is later restored from that state.
        v.commitAllowingStateLoss();
    }

    @Override
    public final int getLayoutResId() {
        return com.normetra.app.live.R.layout.j1f;
    }
}
