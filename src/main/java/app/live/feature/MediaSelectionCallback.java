/*
 * Callback that AvatarPickListener attaches to its picker request for a ProfileFragment. On cancel
 * it hides the fragment's loading dialog. A non-empty result shows that dialog, logs an event
 * describing the first item, and launches an AvatarUploader coroutine for that item. That
 * coroutine runs in the upload view model's scope on the IO dispatcher. Empty results and onStart
 * do nothing.
 */
package app.live.feature;

import android.app.Dialog;

import app.analytics2.EventBuilder;
import callbacks.LoadCallback;
import app.log.Reporter;
import app.live.upload.AvatarUploader;
import app.live.upload.ChatUploadViewModel;
import util.StringDecoder2;

import androidx.lifecycle.ViewModelKt;

import com.luck.picture.lib.entity.LocalMedia;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.List;

public final class MediaSelectionCallback implements LoadCallback {
  public final ProfileFragment fragment;

  public MediaSelectionCallback(final ProfileFragment profileFragment) {
    this.fragment = profileFragment;
  }

  @Override
  public final void onCancel() {
    final Dialog loadingDialog = fragment.loadingDialog.getValue();
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  @Override
  public final void onStart() {
  }

  @Override
  public final void onSuccess(final List result) {
    if (!result.isEmpty()) {
      final ProfileFragment profileFragment = fragment;
      final Dialog loadingDialog = profileFragment.loadingDialog.getValue();
      if (loadingDialog != null) {
        loadingDialog.show();
      }
      final EventBuilder eventBuilder = new EventBuilder(StringDecoder2.scrambledString("mmtl_vcfakae_a_rcri"));
      final String scrambledString = StringDecoder2.scrambledString("iara__ntlaocofalv");
      // Only the first item is used, matching maxSelectNum 1 in AvatarPickListener. A null entry
      // is logged with a fallback value instead of throwing.
      final LocalMedia localMedia = (LocalMedia) result.get(0);
      String string;
      if (localMedia != null) {
        string = localMedia.toString();
      } else {
        string = null;
      }
      String scrambledString2;
      if (string == null) {
        scrambledString2 = StringDecoder2.scrambledString("");
      } else {
        scrambledString2 = string;
      }
      eventBuilder.putParam(scrambledString, scrambledString2);
      Reporter.Logs.report(eventBuilder, false, 3);
      final ChatUploadViewModel chatUploadViewModel = profileFragment.chatUploadViewModel;
      final LocalMedia localMedia2 = (LocalMedia) result.get(0);
      // The upload runs on the IO dispatcher in the view model's scope, so its lifetime follows
      // the view model rather than the fragment.
      BuildersKt.launch(ViewModelKt.getViewModelScope(chatUploadViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AvatarUploader(chatUploadViewModel, localMedia2, null));
    }
  }
}
