/*
 * Routes list-item clicks and tab setup for several screens through one class. The constructor
 * stores an untyped target and a type code, and onItemClick casts target to the host that code
 * selects: a language list, a private-room list, an upload settings dialog, or, for any other
 * code, a gift utility panel. onConfigureTab ignores the type and always treats target as a
 * LordeRioFragment, giving each tab an inflated custom view labelled from the fragment's titles. A
 * type that does not match its target surfaces as a ClassCastException only when a click or tab
 * setup runs.
 */
package app.live.dispatch;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.normetra.app.live.R;
import com.normetra.app.live.data.model.privat.PrivateRoomInfo;
import com.normetra.app.live.data.model.privat.PrivateRoomThemeInfo;
import com.normetra.app.live.internal.activity.me.MyLanguageActivity;
import com.normetra.app.live.lib_commons.model.SettingOption;

import app.live.content.ListEntry;

import app.live.upload.SettingsViewModel;

import java.util.ArrayList;

public final class MultiActionCallback implements app.adapter.BaseAdapter.OnItemClickListener, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Codes 2, 3 and 4 pick named branches of onItemClick, and every other value, such as 0 or 1,
     * falls to the default gift-panel branch.
     */
    public final int type;
    public final Object target;

    /**
     * The argument order is target first, then type, unlike the type-first order of
     * ActionDispatchRunnable.
     */
    public MultiActionCallback(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onItemClick(app.adapter.BaseAdapter baseAdapter, View view, int i) {
        SettingOption option;
        int i2 = this.type;
        // Starts true and is cleared only when the tapped row equals currentIndex, giving the
        // confirm view's enabled state.
        boolean z = true;
        String str = null;
        Object obj = this.target;
        switch (i2) {
            case 2:
                MyLanguageActivity myLanguageActivity = (MyLanguageActivity) obj;
                myLanguageActivity.setSelectedIndex(i);
                ListEntry adapter = myLanguageActivity.getAdapter();
                // A position past the end of the list still records selectedIndex but leaves the
                // adapter's selection untouched.
                if (i <= adapter.getData().size() - 1) {
                    // The adapter stores a value taken from the entry, not the position, and
                    // notifyDataSetChanged redraws all rows rather than only the tapped one.
                    adapter.setSelectedValue(adapter.getData().get(i).getType());
                    adapter.notifyDataSetChanged();
                }
                // The binding's subtitleView may be null, and each update below is skipped on its
                // own when it is.
                TextView textView = myLanguageActivity.getBinding().subtitleView;
                if (textView != null) {
                    // Colour and enabled state follow one rule: the confirm view is active only
                    // when the tapped row differs from currentIndex, so re-tapping the current
                    // row disables it.
                    textView.setTextColor(myLanguageActivity.getCurrentIndex() != i ? app.upload2.StatusViewUtils.getColor(R.color.cvp) : app.upload2.StatusViewUtils.getColor(R.color.cn5));
                }
                TextView textView2 = myLanguageActivity.getBinding().subtitleView;
                if (textView2 != null) {
                    if (myLanguageActivity.getCurrentIndex() == i) {
                        z = false;
                    }
                    textView2.setEnabled(z);
                    return;
                }
                return;
            case 3:
                app.live.audit.DetailResponse fragment = (app.live.audit.DetailResponse) obj;
                int i3 = app.live.audit.DetailResponse.FLAG;
                // Interviewees get a toast and the click ends before the room id, the event or the
                // permission flow are touched.
                if (app.support.CommonHelpers.isInterviewee()) {
                    app.util3.ToastUtils.showShortRes(R.string.tj7);
                    return;
                }
                PrivateRoomInfo privateRoomInfo = fragment.getRoomAdapter().data.get(i);
                // The tapped room's uid, as a string, becomes selectedRoomId, which is also sent
                // with the event below.
                fragment.selectedRoomId = String.valueOf(privateRoomInfo.getUid());
                String eventName = app.util3.StringDecoder.unscramble("clcki");
                PrivateRoomThemeInfo useTheme = privateRoomInfo.getUseTheme();
                if (useTheme != null) {
                    str = useTheme.getThemeName();
                }
                // A room with no theme, or a theme whose name is null, reports the decoded
                // fallback text instead of null.
                app.events4.EventReporter.reportTagEvent(eventName, str == null ? app.util3.StringDecoder.unscramble("") : str, fragment.selectedRoomId);
                // The room opens at once only if every listed permission is held; otherwise
                // awaitingPermission is set and a request goes out under code 5007, which
                // identifies it in the permission result.
                if (app.work.util.AppUtils.hasAllPermissions(fragment.requireActivity(), app.util3.StringDecoder.unscramble("airiE_Odi.DnpoRdmCIsA.OeDRnUosr"))) {
                    fragment.openRoom();
                } else {
                    fragment.awaitingPermission = true;
                    String string = fragment.getString(R.string.sag);
                    app.feature.FeatureChecker.requestPermissions(fragment.requireActivity(), string, 5007, app.util3.StringDecoder.unscramble("airiE_Odi.DnpoRdmCIsA.OeDRnUosr"));
                }
                return;
            case 4:
                SettingsViewModel settingsViewModel = ((app.live.feature.UploadDialogFragment) obj).viewModel;
                if (settingsViewModel == null) {
                    settingsViewModel = null;
                }
                ArrayList<SettingOption> options = settingsViewModel.liveData.getValue();
                // No option is emitted when the list is null or getOrNull yields null for position
                // i.
                if (!(options == null || (option = app.collections.ListJoiner.getOrNull(i, options)) == null)) {
                    androidx.lifecycle.MutableLiveData<SettingOption> yJVar = settingsViewModel.getSelectedOption();
                    // Emit the choice once, then clear it so it is not delivered again
                    yJVar.setValue(option);
                    yJVar.setValue(null);
                }
                return;
            default:
                app.live.gift2.LiveUtilPanel liveUtilPanel = (app.live.gift2.LiveUtilPanel) obj;
                // The adapter passed to the listener is cast to GiftAdapter2, so this branch only
                // works with that adapter type.
                app.adapter.BaseAdapter baseAdapter2 = (app.live.adapter.GiftAdapter2) baseAdapter;
                RelativeLayout relativeLayout = liveUtilPanel.utilButton;
                if (relativeLayout != null) {
                    // The utility button is hidden on every tap, even when the list is empty and
                    // nothing is posted.
                    app.storage.UiUtils.setVisibleIfTrue(relativeLayout, false);
                }
                if (!baseAdapter2.getData().isEmpty()) {
                    app.live.model4.EmojiItem emojiItem = (app.live.model4.EmojiItem) baseAdapter2.getData().get(i);
                    app.events5.EventBus eventBus = app.events5.EventBus.INSTANCE;
                    // The tapped EmojiItem is posted on the shared EventBus wrapped together with
                    // code 4150.
                    app.events5.EventBus.post(new app.live.features.ErrorWrapper(4150, emojiItem));
                    return;
                }
                return;
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        String str;
        app.lorderio.LordeRioFragment lordeRioFragment = (app.lorderio.LordeRioFragment) this.target;
        ArrayList arrayList = lordeRioFragment.getTabTitles();
        String str2 = null;
        // A null title list and a position past its end both fall back to the decoded default
        // text, so every tab still gets a label.
        if (arrayList != null) {
            str2 = (String) app.collections.ListJoiner.getOrNull(i, arrayList);
        }
        if (str2 == null) {
            str = app.util3.StringDecoder.unscramble("");
        } else {
            str = str2;
        }
        // The view is inflated with a null parent because setCustomView attaches it to the tab.
        View view = com.normetra.lib.images.InflaterProvider.from(lordeRioFragment.requireContext()).inflate(R.layout.ma3, null);
        ((TextView) view.findViewById(R.id.jgh)).setText(str);
        tab.setCustomView(view);
    }
}
