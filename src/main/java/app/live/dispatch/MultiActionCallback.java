package app.live.dispatch;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.normetra.app.live.R;
import com.normetra.app.live.data.model.privat.PrivateRoomInfo;
import com.normetra.app.live.data.model.privat.PrivateRoomThemeInfo;
import com.normetra.app.live.internal.activity.me.MyLanguageActivity;
import com.normetra.app.live.lib_commons.model.SettingOption;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import app.live.content.ListEntry;

import app.live.upload.SettingsViewModel;

import java.io.Closeable;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Routes each callback by `type` to the object held in `target`. Every interface method casts
 * `target` to the one type it expects, so the constructor caller must pair each `type` with a
 * matching target.
 */
public final class MultiActionCallback implements CallbackToFutureAdapter.Resolver, ObjectConstructor, app.adapter.BaseAdapter.OnItemClickListener, TabLayoutMediator.TabConfigurationStrategy, app.logging.ResultCallback {
    public final int type;
    public final Object target;

    public MultiActionCallback(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Gives the built string only when the parsed event is ready for the job's request type.
     * Otherwise it logs and returns null.
     */
    public final String loadSessionValue(String str) {
        app.payload.TrackedEvent trackedEvent = null;
        app.collections.TabTitleStrategy tabTitleStrategy = (app.collections.TabTitleStrategy) this.target;
        app.payload.TrackedEvent parse = app.payload.TrackedEvent.parse(json.JsonObjectWrapper.parse(str, true));
        app.job3.JobContext jobContext = (app.job3.JobContext) tabTitleStrategy.jobContext;
        String str2 = app.payload.BackFillPayloadJob.JOB_NAME;
        // init runs before isReady, and both use the same request type, so readiness is judged
        // against the initialised event.
        parse.init(jobContext.settings.context, jobContext.requestType);
        if (!parse.isReady(jobContext.requestType)) {
            app.payload.BackFillPayloadJob.LOG.d(app.util3.StringDecoder.unscramble("Riadtnnaevytsole   ewgh lnagmarpoolodoli  "));
        } else {
            trackedEvent = parse;
        }
        return trackedEvent != null ? trackedEvent.createBuilder().toString() : null;
    }

    @Override
    public final Object construct() {
        // `target` must be a Type here. The new instance comes from ConstructorConstructor for
        // that type.
        return ConstructorConstructor.y((Type) this.target);
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        CameraController cameraController = (CameraController) this.target;
        // A controller hands out at most one release completer. A second attach fails this check
        // before the field is overwritten.
        app.events.CommonUtils.checkState(cameraController.releaseCompleter == null, "Camera can only be released once, so release completer should be null on creation.");
        cameraController.releaseCompleter = completer;
        // CallbackToFutureAdapter uses the returned value as the future's debug label.
        return "Release[camera=" + cameraController + "]";
    }

    @Override
    public final void onItemClick(app.adapter.BaseAdapter baseAdapter, View view, int i) {
        SettingOption option;
        int i2 = this.type;
        boolean z = true;
        String str = null;
        Object obj = this.target;
        // Types 2, 3 and 4 have their own targets. Any other value treats `target` as
        // LiveUtilPanel and the adapter as GiftAdapter2.
        switch (i2) {
            case 2:
                MyLanguageActivity myLanguageActivity = (MyLanguageActivity) obj;
                myLanguageActivity.setSelectedIndex(i);
                ListEntry adapter = myLanguageActivity.getAdapter();
                // A position past the end of the list still records selectedIndex but leaves the
                // adapter's selection untouched.
                if (i <= adapter.getData().size() - 1) {
                    adapter.setSelectedValue(adapter.getData().get(i).getType());
                    adapter.notifyDataSetChanged();
                }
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
                app.live.audit.PrivateRoomListFragment fragment = (app.live.audit.PrivateRoomListFragment) obj;
                int i3 = app.live.audit.PrivateRoomListFragment.FLAG;
                // Interviewees only get a toast. No room is selected, reported or opened.
                if (app.support.CommonHelpers.isInterviewee()) {
                    app.util3.ToastUtils.showShortRes(R.string.tj7);
                    return;
                }
                PrivateRoomInfo privateRoomInfo = fragment.getRoomAdapter().data.get(i);
                fragment.selectedRoomId = String.valueOf(privateRoomInfo.getUid());
                String eventName = app.util3.StringDecoder.unscramble("clcki");
                PrivateRoomThemeInfo useTheme = privateRoomInfo.getUseTheme();
                if (useTheme != null) {
                    str = useTheme.getThemeName();
                }
                // A room with no theme, or a theme with no name, is reported with a fallback
                // string instead of null.
                app.events4.EventReporter.reportTagEvent(eventName, str == null ? app.util3.StringDecoder.unscramble("") : str, fragment.selectedRoomId);
                // The room opens at once only when the permission is already held. Otherwise
                // awaitingPermission is set before the request, and code 5007 tags that request in
                // the result.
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
                ArrayList<SettingOption> options = settingsViewModel.optionsData.getOptions();
                // A missing options list or an out-of-range position (getOrNull gives null) leaves
                // selectedOption unchanged.
                if (!(options == null || (option = (SettingOption) com.normetra.lib.collections.ListJoiner.getOrNull(i, options)) == null)) {
                    androidx.lifecycle.MutableLiveData<SettingOption> yJVar = settingsViewModel.selectedOption;
                    // Emit the choice once, then clear it so it is not delivered again
                    yJVar.jY(option);
                    yJVar.jY(null);
                }
                return;
            default:
                app.live.gift2.LiveUtilPanel liveUtilPanel = (app.live.gift2.LiveUtilPanel) obj;
                app.adapter.BaseAdapter baseAdapter2 = (app.live.adapter.GiftAdapter2) baseAdapter;
                // The util button is hidden on every tap, even when there is no item to post.
                RelativeLayout relativeLayout = liveUtilPanel.utilButton;
                if (relativeLayout != null) {
                    app.storage.UiUtils.setVisibleIfTrue(relativeLayout, false);
                }
                // An empty list posts nothing. Otherwise event code 4150 carries the tapped emoji
                // item on the bus.
                if (!baseAdapter2.data.isEmpty()) {
                    app.live.model4.EmojiItem emojiItem = (app.live.model4.EmojiItem) baseAdapter2.data.get(i);
                    app.events5.EventBus eventBus = app.events5.EventBus.INSTANCE;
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
        ArrayList arrayList = lordeRioFragment.tabTitles;
        String str2 = null;
        // A missing title list or an index beyond it yields a fallback title rather than an
        // exception.
        if (arrayList != null) {
            str2 = (String) com.normetra.lib.collections.ListJoiner.getOrNull(i, arrayList);
        }
        if (str2 == null) {
            str = app.util3.StringDecoder.unscramble("");
        } else {
            str = str2;
        }
        // The tab view is inflated with no parent, and setCustomView then attaches it to the tab.
        View view = com.normetra.lib.images.InflaterProvider.from(lordeRioFragment.requireContext()).inflate(R.layout.ma3, null);
        ((TextView) view.findViewById(R.id.jgh)).setText(str);
        tab.setCustomView(view);
    }

    @Override
    public final void onResult(Object obj) {
        Object obj2;
        String str;
        PictureSelectorActivity pictureSelectorActivity = (PictureSelectorActivity) this.target;
        Uri uri = (Uri) obj;
        int i = PictureSelectorActivity.Yq;
        // A null uri skips all media handling and goes straight to acz().
        if (uri != null) {
            pictureSelectorActivity.getClass();
            app.util3.Logger2.INSTANCE.d(app.util3.StringDecoder.unscramble("xolgs-h"), uri.toString());
            boolean z = true;
            // `z` can stay true only in chooseMode 0, and only when the resolved MIME type starts
            // with the checked prefix.
            if (pictureSelectorActivity.y.chooseMode == 0) {
                ContentResolver contentResolver = pictureSelectorActivity.getContentResolver();
                String scheme = uri.getScheme();
                if (scheme != null) {
                    // The hash test only narrows which equals check runs. For the one scheme that
                    // asks ContentResolver, a null type still falls back to MimeTypeResolver, as
                    // every other scheme does.
                    int hashCode = scheme.hashCode();
                    if (hashCode != 3143036) {
                        if (hashCode == 951530617 && scheme.equals(app.util3.StringDecoder.unscramble("cnetnto"))) {
                            str = contentResolver.getType(uri);
                            if (str == null) {
                                str = app.anchor.util.MimeTypeResolver.getMimeType(uri);
                            }
                        } else {
                            str = app.anchor.util.MimeTypeResolver.getMimeType(uri);
                        }
                    } else if (scheme.equals(app.util3.StringDecoder.unscramble("file"))) {
                        str = app.anchor.util.MimeTypeResolver.getMimeType(uri);
                    } else {
                        str = app.anchor.util.MimeTypeResolver.getMimeType(uri);
                    }
                } else {
                    str = app.anchor.util.MimeTypeResolver.getMimeType(uri);
                }
                if (!str.startsWith(app.util3.StringDecoder.unscramble("v/ieod"))) {
                    z = false;
                }
            } else {
                z = false;
            }
            int i2 = pictureSelectorActivity.y.chooseMode;
            ArrayList<LocalMedia> arrayList = pictureSelectorActivity.Tf_3;
            // chooseMode 2, or a matched prefix, reads the media directly from the uri. All other
            // results go through queryLocalMedia and cropping.
            if (i2 == 2 || z) {
                try {
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION. A failure is only logged, and the
                    // query below is still attempted.
                    pictureSelectorActivity.grantUriPermission(pictureSelectorActivity.getPackageName(), uri, 1);
                    obj2 = app.result.UnitValue.INSTANCE;
                } catch (Throwable th) {
                    obj2 = new app.result.Outcome.Failure(th);
                }
                if (app.result.Outcome.exceptionOrNull(obj2) != null) {
                    app.util3.Logger2.INSTANCE.e(app.util3.StringDecoder.unscramble("KneireltHpol"), app.util3.StringDecoder.unscramble("gdfrirtIeooepneosVmr rsnoiei "));
                }
                // Each of these six columns is looked up by name with getColumnIndexOrThrow, so a
                // row missing any of them throws and is skipped.
                String[] strArr = {app.util3.StringDecoder.unscramble("_dtaa"), app.util3.StringDecoder.unscramble("mtmepi_ye"), app.util3.StringDecoder.unscramble("diartnuo"), app.util3.StringDecoder.unscramble("_szei"), app.util3.StringDecoder.unscramble("withd"), app.util3.StringDecoder.unscramble("hteghi")};
                LocalMedia localMedia = new LocalMedia();
                boolean found = false;
                try {
                    // A failing query is logged and yields no media. A null cursor also yields
                    // none, because `found` stays false.
                    Closeable query = pictureSelectorActivity.getContentResolver().query(uri, strArr, null, null, null);
                    if (query != null) {
                        Closeable closeable = query;
                        Throwable failure = null;
                        try {
                            Cursor cursor = (Cursor) closeable;
                            // The first row that can be read fills the media; unreadable rows are logged and skipped
                            while (cursor.moveToNext()) {
                                try {
                                    String string = cursor.getString(cursor.getColumnIndexOrThrow(app.util3.StringDecoder.unscramble("_dtaa")));
                                    String string2 = cursor.getString(cursor.getColumnIndexOrThrow(app.util3.StringDecoder.unscramble("mtmepi_ye")));
                                    long j = cursor.getLong(cursor.getColumnIndexOrThrow(app.util3.StringDecoder.unscramble("diartnuo")));
                                    long j2 = cursor.getLong(cursor.getColumnIndexOrThrow(app.util3.StringDecoder.unscramble("_szei")));
                                    int i3 = cursor.getInt(cursor.getColumnIndexOrThrow(app.util3.StringDecoder.unscramble("withd")));
                                    int i4 = cursor.getInt(cursor.getColumnIndexOrThrow(app.util3.StringDecoder.unscramble("hteghi")));
                                    String uri2 = uri.toString();
                                    localMedia.setPath(uri2);
                                    localMedia.setRealPath(string);
                                    localMedia.setMimeType(string2);
                                    localMedia.setDuration(j);
                                    localMedia.setSize(j2);
                                    localMedia.setWidth(i3);
                                    localMedia.setHeight(i4);
                                    found = true;
                                    break;
                                } catch (Exception e) {
                                    app.util3.Logger2.INSTANCE.e(app.util3.StringDecoder.unscramble("xolgs-h"), e.toString());
                                }
                            }
                        } catch (Throwable th) {
                            failure = th;
                            throw th;
                        } finally {
                            // The cursor is closed on every path, and any failure from the loop is
                            // handed to closeFinally along with it.
                            kotlin.io.CloseableKt.closeFinally(closeable, failure);
                        }
                    }
                } catch (Exception e3) {
                    app.util3.Logger2.INSTANCE.e(app.util3.StringDecoder.unscramble("xolgs-h"), e3.toString());
                    localMedia = null;
                }
                if (!found) {
                    localMedia = null;
                }
                // A found item is kept in Tf_3 and also passed to QV as a single-element list.
                if (localMedia != null) {
                    arrayList.add(localMedia);
                    ArrayList<LocalMedia> arrayList2 = new ArrayList<>();
                    arrayList2.add(localMedia);
                    pictureSelectorActivity.QV(arrayList2);
                    return;
                }
                return;
            }
            // A uri that queryLocalMedia cannot resolve is dropped silently.
            LocalMedia queryLocalMedia = app.dialog6.MediaUtils.queryLocalMedia(pictureSelectorActivity, uri);
            if (queryLocalMedia != null) {
                PictureSelectionConfig pictureSelectionConfig = pictureSelectorActivity.y;
                // Dimensions are adjusted from the config flags before the item is stored and
                // cropping starts.
                mediameta.MediaMeta.applyOrientation(pictureSelectorActivity, queryLocalMedia, pictureSelectionConfig.isAndroidQChangeWH, pictureSelectionConfig.isAndroidQChangeVideoWH, null);
                arrayList.add(queryLocalMedia);
                app.picture.crop.ImageCropper.startCrop(pictureSelectorActivity, uri.toString(), queryLocalMedia.getMimeType());
                return;
            }
            return;
        }
        pictureSelectorActivity.acz();
    }
}
