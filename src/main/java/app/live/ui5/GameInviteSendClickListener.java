/*
 * Checks the party room's title input and the view model's title, then sends a live-profile update
 * carrying the cover image, title, signature, selected game id, room name and featured level. A
 * blank value in either title shows a toast and sends nothing. The request is wrapped as a
 * FlowHolder and launched in the party view model's scope. Its data is passed to
 * SelectedGameValidator together with the game id, and its errors are passed to PartyCodeHandler.
 * The target view is unclickable for 600 ms after every click, whichever branch runs.
 */
package app.live.ui5;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.live.GameInfo;

import app.live2.LiveApi;
import app.flowstate.FlowHolder;
import app.live.dispatch.ConfigHolderKt;
import app.util3.AppResources;
import app.util3.AppUtils;
import app.util3.ToastUtils;
import kotlinx.coroutines.CoroutineStart;
import app.network3.RemoteServiceFactory;
import app.ui2.DialogHelper;
import app.live.room4.CoverUploadHolder;
import app.compose.state.CountFlag;
import kotlin.text.StringsKt;
import app.gift.send.LiveRoomViewModel;
import app.gift.send.PartyViewModel;

public final class GameInviteSendClickListener implements View.OnClickListener {
    public final View targetView;
    public final PartyRoomFragment fragment;

    public GameInviteSendClickListener(TextView view, PartyRoomFragment fragment) {
        this.targetView = view;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View view2 = this.targetView;
        view2.setClickable(false);
        PartyRoomFragment partyRoomFragment = this.fragment;
        CoverUploadHolder coverUploadHolder = partyRoomFragment.getBinder();
        TextView titleText = coverUploadHolder.titleText;
        // The edited title is checked after trimming, so text made only of whitespace counts as
        // empty and only the R.string.scx toast is shown.
        if (StringsKt.trim(titleText.getText().toString()).toString().length() == 0) {
            ToastUtils.showShort(AppResources.getAppString(R.string.scx));
        } else {
            PartyViewModel partyViewModel = partyRoomFragment.partyViewModel;
            // The request sends the view-model title, not the edited text, as its signature
            // argument; a blank value shows the R.string.sce toast and stops here.
            String signature = partyViewModel.getUiState().getValue().getTitle();
            if (StringsKt.trim(signature).toString().length() == 0) {
                ToastUtils.showShort(partyRoomFragment.getString(R.string.sce));
            } else {
                GameInfo gameInfo = partyRoomFragment.partyViewModel.getUiState().getValue().getSelectedGame();
                String str;
                if (gameInfo != null) {
                    str = gameInfo.getGameId();
                } else {
                    str = null;
                }
                // A missing selected game and a game without an id both fall back to the value
                // from AppUtils.unscramble.
                if (str == null) {
                    str = AppUtils.unscramble("");
                }
                PartyViewModel partyViewModel2 = partyRoomFragment.partyViewModel;
                CoverUploadHolder coverUploadHolder2 = partyRoomFragment.getBinder();
                String imageUrl = coverUploadHolder2.getImageUrl();
                // This text is sent untrimmed: "  Fun " passes the check as "Fun" but goes out
                // with its spaces.
                String title = coverUploadHolder2.titleText.getText().toString();
                LiveRoomViewModel liveRoomViewModel = partyRoomFragment.viewModel;
                String roomName = liveRoomViewModel.getRoomName();
                CountFlag countFlag = partyRoomFragment.partyViewModel.getUiState().getValue().getFeatured();
                // Without a featured flag, level 0 is sent.
                int level = countFlag != null ? countFlag.level : 0;
                String source = AppUtils.unscramble("ivie_ln");
                FlowHolder call = ConfigHolderKt.toStateHolder(RemoteServiceFactory.create(LiveApi.class, true, true)
                        .updateLiveProfile(imageUrl, title, signature, str, 2, roomName, level, source));
                DialogHelper.notifyDismissed(call);
                // Running in viewModelScope ties the request to the party view model, which
                // cancels it when that view model is cleared.
                call.launch(ViewModelKt.getViewModelScope(partyViewModel2), CoroutineStart.DEFAULT);
                // The validator gets the same game id that was sent in the request, so it can
                // compare the result with that choice.
                SelectedGameValidator selectedGameValidator = new SelectedGameValidator(partyRoomFragment, str);
                call.getData().observe(null, selectedGameValidator);
                PartyCodeHandler partyCodeHandler = new PartyCodeHandler(partyRoomFragment);
                call.getError().observe(null, partyCodeHandler);
            }
        }
        // This is posted on every path, including both toast branches, so each click re-enables
        // the view after 600 ms.
        view2.postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                view2.setClickable(true);
            }
        }, 600L);
    }
}
