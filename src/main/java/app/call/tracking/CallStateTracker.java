/*
 * Turns each call-state callback into one analytics event built from a category, an action code
 * that depends on whether the call was answered, the saved user id, the missed call's anchor uid
 * and the view model's source id.
 */
package app.call.tracking;

import com.normetra.app.live.data.model.call.ShowMissedOutboundCallModel;

import app.util3.AppUtils;

import callstate.CallStateCallback;

import app.data.UserSession;

import app.events4.EventReporter;

/** Reports call-state changes. */
public final class CallStateTracker implements CallStateCallback {
  public final MissedCallFragment viewModel;

  public CallStateTracker(MissedCallFragment vm) {
    this.viewModel = vm;
  }

  @Override
  public void onChanged(boolean answered) {
    String category = AppUtils.unscramble("call");
    String actionCode = AppUtils.unscramble(answered ? "1" : "0");
    String userId = UserSession.getSavedUid();
    ShowMissedOutboundCallModel model = viewModel.getMissedCallModel();
    // A missing model and a null anchor uid are handled the same way: both are replaced by the
    // unscrambled empty string before reporting.
    String anchorUid = model != null ? model.getAnchorUid() : null;
    if (anchorUid == null) anchorUid = AppUtils.unscramble("");
    EventReporter.reportCallFive(category, actionCode, userId, anchorUid, viewModel.getSourceId());
  }
}
