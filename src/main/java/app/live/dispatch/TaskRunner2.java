package app.live.dispatch;

import app.live.call2.LiveCallViewHolder;
import app.gameplay.PrivateRoomStateViewModel;
import app.network.HttpRequest;
import app.network.ResultCallback;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * Runs one posted action, chosen by its kind; target and payload are cast to what that kind
 * expects. Kinds that no caller posts fall through and do nothing.
 */
public final class TaskRunner2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaskRunner2(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                // HttpRequest's failure path: the request's callback gets the error (null when the
                // request could not be sent at all).
                HttpRequest request = (HttpRequest) target;
                ResultCallback callback = request.callback;
                if (callback != null) {
                    callback.onError((Exception) payload, request);
                }
                return;
            }
            case 3: {
                // GameStateHandler's dismiss, 3 s after a finished guess game: the result entries
                // that the DONE state set are taken down again.
                LiveCallViewHolder owner = (LiveCallViewHolder) payload;
                PrivateRoomStateViewModel viewModel = owner.viewModel3;
                if (viewModel != null) {
                    viewModel.membersState.setValue(null);
                }
                return;
            }
            case 6: {
                // A parsed SVGA animation reaches its view: shown and started.
                SVGAVideoEntity entity = (SVGAVideoEntity) target;
                SVGAImageView view = (SVGAImageView) payload;
                view.setVideoItem(entity);
                view.startAnimation();
                return;
            }
            default:
                return;
        }
    }
}
