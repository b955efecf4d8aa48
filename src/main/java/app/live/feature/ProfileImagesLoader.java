/*
 * Coroutine body that fetches the top three photos from the user API and loads them into three
 * image views of a ProfileFragment. It also loads the user's own avatar URL from the settings view
 * model into a fourth view. label 0 starts the request and may suspend; label 1 resumes with the
 * response. An exception while requesting, resuming or reading the response is printed and ends
 * the coroutine. A failed ApiResult changes no views.
 */
package app.live.feature;

import android.widget.ImageView;

import app.api.ApiResult;
import app.api.FormBodyHolder;
import app.network3.RemoteServiceFactory;
import app.live.api.UserApi2;
import app.live.upload.SettingsViewModel;
import util.StringDecoder2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ProfileImagesLoader extends SuspendLambda implements Function2<Object, Object, Object> {

  public int label;

  public final ProfileFragment fragment;

  public final ImageView ownAvatarView;

  public final ImageView topFirstView;

  public final ImageView topSecondView;

  public final ImageView topThirdView;

  public ProfileImagesLoader(ProfileFragment profileFragment, ImageView ownAvatarView, ImageView topFirstView, ImageView topSecondView, ImageView topThirdView, Continuation<? super ProfileImagesLoader> continuation) {
    super(2, (Continuation) continuation);
    this.fragment = profileFragment;
    this.ownAvatarView = ownAvatarView;
    this.topFirstView = topFirstView;
    this.topSecondView = topSecondView;
    this.topThirdView = topThirdView;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new ProfileImagesLoader(fragment, ownAvatarView, topFirstView, topSecondView, topThirdView, (Continuation) continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((ProfileImagesLoader) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    final ProfileFragment profileFragment = this.fragment;
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    switch (this.label) {
      case 0:
        ResultKt.throwOnFailure(obj);
        try {
          // A service instance is obtained on each run, and the request sends an empty form body.
          final UserApi2 userApi = RemoteServiceFactory.getService(UserApi2.class, true, true);
          // label becomes 1 before the call, so a suspended request resumes in case 1 instead of
          // issuing the request again.
          this.label = 1;
          obj = userApi.getAvatarTopThree(FormBodyHolder.getEmptyFormBody(), this);
          if (obj == suspended) {
            return suspended;
          }
        } catch (Exception e) {
          e.printStackTrace();
          return Unit.INSTANCE;
        }
        break;
      case 1:
        try {
          // A failed request surfaces here as an exception from throwOnFailure; it is printed and
          // the coroutine returns without loading images.
          ResultKt.throwOnFailure(obj);
        } catch (Exception e2) {
          e2.printStackTrace();
          return Unit.INSTANCE;
        }
        break;
      default:
        throw new IllegalStateException(StringDecoder2.scrambledString("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
    }
    try {
      ApiResult result = (ApiResult) obj;
      if (result.isSuccess()) {
        // The data must be a JSON object with an array under a fixed key. A missing key yields
        // null, and the first get on it below throws; the outer catch handles that.
        final JsonArray topPhotos = ((JsonObject) result.getData()).getAsJsonArray(StringDecoder2.scrambledString("thpeeotr_"));
        final ImageView ownAvatarView = this.ownAvatarView;
        final SettingsViewModel settingsViewModel = profileFragment.settingsViewModel;
        final String avatarUrl = settingsViewModel.getAvatarUrl().getValue();
        // The own avatar loads before the top photos. With an array of only two entries, the own
        // avatar and the first two views are set, and the third get throws into the catch below. A
        // null avatar URL is replaced with a fallback string, so loadImage does not receive null
        // here.
        ProfileFragment.loadImage(profileFragment, ownAvatarView, avatarUrl == null ? StringDecoder2.scrambledString("") : avatarUrl);
        ProfileFragment.loadImage(profileFragment, topFirstView, topPhotos.get(0).getAsString());
        ProfileFragment.loadImage(profileFragment, topSecondView, topPhotos.get(1).getAsString());
        ProfileFragment.loadImage(profileFragment, topThirdView, topPhotos.get(2).getAsString());
      }
    } catch (Exception e3) {
      e3.printStackTrace();
    }
    return Unit.INSTANCE;
  }
}
