/*
 * Settlement screen that hosts a SettleFragment. Companion.start closes an instance that
 * ActivityStack still reports, sends an analytics event carrying from, and launches a new instance
 * with the scene and a string extra. initPresenter reads those two extras back under the same
 * keys, with fallbacks, and puts the fragment into R.id.content. Two main-thread EventBus handlers
 * each log, flush an event and finish the screen.
 */
package app.live.settle;

import app.analytics2.EventBuilder;
import app.base.BaseActivity;
import app.currency2.SpecieSettleScene;
import app.live.dispatch.DiagnosticsInitializer;
import app.live.room5.EmptyHolder;
import app.live.settle2.SettleFragment;
import app.log.Logs;
import app.userdata.Markers;
import app.util3.ActivityStack;
import app.util3.AppUtils;
import app.util3.Logger2;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import backpress.BackPressCallback;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.live.FinishFrom;

import java.io.Serializable;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

@app.events5.Subscribe
public final class LiveSettleActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    
    /**
     * Stays SPECIE_SETTLE_SCENE_NONE until initPresenter copies the intent value in; it is never
     * null afterwards, since a null read falls back to NONE.
     */
    public SpecieSettleScene settleScene = SpecieSettleScene.SPECIE_SETTLE_SCENE_NONE;
    
    public LiveSettleActivity() {
        AppUtils.unscramble("");
    }
    
    public static final class Companion {
        public static void start(FragmentActivity host, SpecieSettleScene specieSettleScene, String extra, String from) {
            // Finishing the found instance first keeps an earlier settle screen from staying below
            // the new one.
            Activity findActivity = ActivityStack.findActivity(LiveSettleActivity.class);
            if (findActivity != null) {
                findActivity.finish();
            }
            EventBuilder event = new EventBuilder(AppUtils.unscramble("s___avlrcdetlilante"));
            event.putParam(AppUtils.unscramble("from"), from);
            Logs.Defaults.flush(event, false, 3);
            // findActivity may be null here; string concatenation then writes null into the log.
            Logger2.log(AppUtils.unscramble("dcae-fq"), AppUtils.unscramble("niAesehF=tdicn") + findActivity + AppUtils.unscramble(",=fomr") + from);
            Intent intent = new Intent(host, LiveSettleActivity.class);
            // The Serializable cast picks the putExtra overload that initPresenter reads back with
            // getSerializableExtra.
            intent.putExtra(AppUtils.unscramble("scnee"), (Serializable) specieSettleScene);
            intent.putExtra(AppUtils.unscramble("ceh_nnldai"), extra);
            host.startActivity(intent);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Logger2.log(AppUtils.unscramble("LadvvEieAynitllctCi"), AppUtils.unscramble("otDyonsre"));
    }

    @Override
    public final void initPresenter() {
        // Registered with this as the lifecycle owner, so the dispatcher drops the callback when
        // the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(true));

        SpecieSettleScene specieSettleScene;
        Intent intent = getIntent();
        // A missing intent, a missing extra or a value of another type all end as null here and
        // become NONE below.
        Serializable serializableExtra = intent != null ? intent.getSerializableExtra(AppUtils.unscramble("scnee")) : null;
        if (serializableExtra instanceof SpecieSettleScene) {
            specieSettleScene = (SpecieSettleScene) serializableExtra;
        } else {
            specieSettleScene = null;
        }
        if (specieSettleScene == null) {
            specieSettleScene = SpecieSettleScene.SPECIE_SETTLE_SCENE_NONE;
        }
        this.settleScene = specieSettleScene;

        Intent intent2 = getIntent();
        String stringExtra = null;
        if (intent2 != null) {
            stringExtra = intent2.getStringExtra(AppUtils.unscramble("ceh_nnldai"));
        }
        // A missing extra is replaced, so the factory always receives a non-null string.
        String extra = stringExtra == null ? AppUtils.unscramble("") : stringExtra;

        SettleFragment newInstance = SettleFragment.Factory.newInstance(this.settleScene, extra, FinishFrom.VideoFinish, false, false);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // replace drops any fragment already in R.id.content; the tag lets the fragment be found
        // later by its simple class name.
        fragmentTransaction.replace(R.id.content, newInstance, SettleFragment.class.getSimpleName());
        // Allowing state loss avoids an IllegalStateException if state is already saved; with no
        // addToBackStack the returned id is negative, and it is only logged.
        int commitId = fragmentTransaction.commitAllowingStateLoss();
        String tag = AppUtils.unscramble("LadvvEieAynitllctCi");
        DiagnosticsInitializer.logWithInt("ctwtomlSsinLAaogmeiot=ls", new StringBuilder(), commitId, tag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onAnchorConnectSucEvent(Markers event) {
        Logger2.log(AppUtils.unscramble("LadvvEieAynitllctCi"), AppUtils.unscramble("ohnSenoutrtnnvCncoceEAc"));
        Logs.Defaults.flush(new EventBuilder(AppUtils.unscramble("occcnonrt_aen_onh")), false, 3);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCallbackPage(EmptyHolder event) {
        Logs.Defaults.flush(new EventBuilder(AppUtils.unscramble("olkelpc_agcaa_bn")), false, 3);
        Logger2.log(AppUtils.unscramble("LadvvEieAynitllctCi"), AppUtils.unscramble("CagnBeaPtalevlkEc"));
        finish();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.j1d;
    }

    
}
