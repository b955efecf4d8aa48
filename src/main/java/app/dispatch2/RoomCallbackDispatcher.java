package app.dispatch2;

import app.home.live.ui.pages.profile.UserProfileActivity;

import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.RankItemInfo;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.lib_commons.model.pay.EventScene;

import app.util3.AppUtils;
import app.util3.KeyCodes;

import app.live.ui5.HourRankFragment;
import photowall.RandomMatchListFragment;
import app.call.flow.CallHelper;
import app.analytics2.EventBuilder;
import app.labels.Labels;
import app.log.Reporter;
import app.log.Logs;
import app.tabs.TabHelper;
import app.live.dispatch.ErrorCodes;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shared callback object: each method casts {@link #target} to the type it serves.
 */
public final class RoomCallbackDispatcher implements TabLayoutMediator.TabConfigurationStrategy, CallbackToFutureAdapter.Resolver, aQo.lf, dTN.h1_2.aB, SuccessContinuation, dCs.fg.de, dCs.fg.fg_2, p4g.fy {
    /**
     * Each callback casts this to its own type. A dispatcher built with a target of another type
     * throws ClassCastException from that callback.
     */
    public final Object target;

    public RoomCallbackDispatcher(Object obj) {
        this.target = obj;
    }

    /**
     * A photo-wall item click. Only the view with id i3z on a non-null item starts a call.
     */
    @Override
    public final void ct(dCs.fg fg, View view, int i) {
        RandomMatchListFragment randomMatchListFragment = (RandomMatchListFragment) this.target;
        int defaultTabIndex = RandomMatchListFragment.DEFAULT_TAB_INDEX;
        UserInfo userInfo = (UserInfo) randomMatchListFragment.getAdapter().getItem(i);

        if (userInfo != null && view.getId() == R.id.i3z) {
            FragmentActivity fragmentActivity = randomMatchListFragment.getActivity();
            if (fragmentActivity != null) {
                EventScene scene = EventScene.PhotoWallVideo;
                // Labels.defaultText is set before placing the call. Live users get a fixed label
                // and others a different fixed one.
                if (userInfo.isLivingStatus()) {
                    String previousLabel = Labels.defaultText;
                    Labels.defaultText = AppUtils.unscramble("PWollhoat");
                } else {
                    String previousLabel = Labels.defaultText;
                    Labels.defaultText = AppUtils.unscramble("");
                }
                CallHelper.placeCall(fragmentActivity, userInfo.getUid(), null, scene, null, null, 0L, null, userInfo.getCanExperienceCall(), null, null, 0, null, null);
                EventBuilder fy = new EventBuilder(AppUtils.unscramble("p__ocovcollwet_lhkadii"));
                fy.putParam(AppUtils.unscramble("ttaueg_dri"), userInfo.getUid());

                String s_3 = AppUtils.unscramble("hneistaaam_");
                // Reports true for every third item, starting with the first. For example, i=0
                // gives slot 1, i=3 gives slot 4, and i=1 gives slot 2 (false).
                int slot = (i + 1) % 6;
                fy.putParam(s_3, String.valueOf(slot == 1 || slot == 4));
                Logs.Defaults.flush(fy, false, 3);
            }
        }
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Qu.T0 session = (Qu.T0) this.target;
        String str;
        // The completer is stored under the session lock. The check enforces that at most one
        // completer is attached per session. The returned string labels the future.
        synchronized (session.y) {
            c51.iu.eN(session.iz == null, "Release completer expected to be null");
            session.iz = completer;
            str = "Release[session=" + session + "]";
        }
        return str;
    }

    @Override
    public final void eN(dCs.fg fg, View view, int i) {
        HourRankFragment hourRankFragment = (HourRankFragment) this.target;
        int defaultIndex = HourRankFragment.DEFAULT_INDEX;
        Object itemAt = kotlin.collections.CollectionsKt.getOrNull(fg.iz, i);
        RankItemInfo rankItemInfo = null;
        // An item that is missing or is not a RankItemInfo is ignored without opening a profile.
        if ((itemAt instanceof RankItemInfo)) {
            rankItemInfo = (RankItemInfo) itemAt;
        }
        if (rankItemInfo != null) {
            hourRankFragment.openUserProfile(rankItemInfo.getUid());
        }
    }

    @Override
    public final double gK(double d) {
        aQo.yi params = (aQo.yi) this.target;
        float[] table = aQo.g5.y;
        return aQo.g5.y(params, d);
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        UserProfileActivity activity = (UserProfileActivity) this.target;
        Integer num = (Integer) kotlin.collections.CollectionsKt.getOrNull(activity.tabTitles, i);
        // A position with no title entry leaves the tab unbound.
        if (num != null) {
            int titleRes = num;
            int tabColor = TabHelper.getTabColor(KeyCodes.INSTANCE.isActive());
            TabHelper.bindTab(activity.getLayoutInflater(), tab, titleRes, false, tabColor, 5);
        }
    }

    @Override
    public final Task then(Object obj) {
        return ConfigFetchHandler.ab((ConfigFetchHandler.FetchResponse) this.target, (ConfigContainer) obj);
    }

    /**
     * Builds a model from a tensor file and passes it to every handler. Any size shortfall or
     * parse error yields no model, and no handler is called.
     */
    @Override
    public final void y(File file) {
        List handlers = (List) this.target;
        HashMap mapping = dUJ.de.nc;
        dUJ.eN_2 parser = dUJ.eN_2.y;
        HashMap hashMap;
        parsed: {
            invalid: {
                // When dUJ.eN_2.class is in d33.aB.y, the file is not parsed and no model is
                // built.
                if (!d33.aB.y.contains(dUJ.eN_2.class)) {
                    try {
                        // Layout: 4-byte little-endian JSON length, JSON of tensor shapes, then float data
                        InputStream fileInputStream = new FileInputStream(file);
                        // The whole file is read into memory. available() sets the buffer size, so
                        // this relies on it reporting the remaining file length.
                        int available = fileInputStream.available();
                        DataInputStream dataInputStream = new DataInputStream(fileInputStream);
                        byte[] bArr = new byte[available];
                        dataInputStream.readFully(bArr);
                        dataInputStream.close();
                        if (available >= 4) {
                            int index = 0;
                            ByteBuffer wrap = ByteBuffer.wrap(bArr, 0, 4);
                            wrap.order(ByteOrder.LITTLE_ENDIAN);
                            int jsonLength = wrap.getInt();
                            int offset = jsonLength + 4;
                            // The JSON must fit after the 4-byte length prefix. Otherwise the file
                            // is treated as invalid.
                            if (available >= offset) {
                                String str5 = new String(bArr, 4, jsonLength, rVa.aB.ab);
                                JSONObject jSONObject = new JSONObject(str5);
                                JSONArray jSONArray = jSONObject.names();
                                int length = jSONArray.length();
                                String[] strArr = new String[length];
                                for (int k = 0; k < length; k++) {
                                    strArr[k] = jSONArray.getString(k);
                                }
                                // Float data is consumed in sorted name order, so blocks in the
                                // file must follow that order.
                                if (length > 1) {
                                    Arrays.sort(strArr);
                                }
                                hashMap = new HashMap<>();
                                int k = 0;
                                while (k < length) {
                                    String str = strArr[k];
                                    if (str != null) {
                                        JSONArray jSONArray2 = jSONObject.getJSONArray(str);
                                        int length2 = jSONArray2.length();
                                        int[] iArr = new int[length2];
                                        int count = 1;
                                        for (; index < length2; index++) {
                                            count *= iArr[index] = jSONArray2.getInt(index);
                                        }
                                        // Each float takes 4 bytes. For example, shape [2,3] gives
                                        // 6 floats, which is 24 bytes. A block running past the
                                        // end invalidates the whole file.
                                        int byteCount = count * 4;
                                        int end = offset + byteCount;
                                        if (end > available) {
                                            break invalid;
                                        }
                                        ByteBuffer wrap2 = ByteBuffer.wrap(bArr, offset, byteCount);
                                        wrap2.order(ByteOrder.LITTLE_ENDIAN);
                                        dUJ.aB tensor = new dUJ.aB(iArr);
                                        wrap2.asFloatBuffer().get(tensor.bD, 0, count);
                                        hashMap.put(str, tensor);
                                        offset = end;
                                    }
                                    k++;
                                    // index is declared outside the loop and must be reset before
                                    // the next shape is read.
                                    index = 0;
                                }
                                break parsed;
                            }
                        }
                    } catch (Exception unused) {
                    } catch (Throwable th) {
                        d33.aB.y(dUJ.eN_2.class, th);
                    }
                }
            }
            hashMap = null;
        }
        HashMap hashMap3;
        mapped: {
            unmapped: {
                if (hashMap != null) {
                    hashMap3 = new HashMap<>();
                    Map nc;
                    if (!d33.aB.y.contains(dUJ.de.class)) {
                        try {
                            nc = dUJ.de.nc;
                        } catch (Throwable th2) {
                            d33.aB.y(dUJ.de.class, th2);
                            nc = null;
                        }
                    } else {
                        nc = null;
                    }
                    // Names are renamed through nc. A name that maps to null makes the whole
                    // result null. Names absent from nc keep their own key.
                    for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                        String str4 = (String) entry.getKey();
                        if (nc.containsKey(entry.getKey())) {
                            str4 = (String) nc.get(entry.getKey());
                            if (str4 == null) {
                                break unmapped;
                            }
                        }
                        hashMap3.put(str4, entry.getValue());
                    }
                    break mapped;
                }
            }
            hashMap3 = null;
        }
        dUJ.de model;
        if (hashMap3 != null) {
            try {
                model = new dUJ.de(hashMap3);
            } catch (Exception unused2) {
                model = null;
            }
        } else {
            model = null;
        }
        if (model != null) {
            // Each handler is registered under handler.y, '_' and handler.aZ, followed by a fixed
            // suffix.
            for (dUJ.fy.de handler : (List<dUJ.fy.de>) handlers) {
                String sb2 = ErrorCodes.buildMessage(new StringBuilder().append(handler.y).append('_'), handler.aZ, "_rleu");
                dUJ.iu callback = new dUJ.iu(handler, model);
                dUJ.fy.de.aB.ab(handler.bD, sb2, callback);
            }
        }
    }
}
