/*
 * Holds a deferred action as an integer selector plus two untyped objects, and run casts them by
 * that selector. One branch wraps a parsed SVGA animation in a drawable and hands it to the image
 * view the callback's reference yields. The other loads a URL into a bridge's WebView, built from
 * decoded text, the session id and the event payload, then logs under the bridge's name.
 */
package app.live.dispatch;

import com.normetra.app.live.live.view.GiftWonFloatAnimView;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * Runs one deferred action chosen by `type` (7 or 8); any other type does nothing.
 */
public final class ActionDispatchRunnable implements Runnable {
    /**
     * The meaning of target and first depends wholly on this value, so a pair that does not match
     * it fails with a ClassCastException inside run.
     */
    public final int type;
    public final Object target;
    public final Object first;

    public ActionDispatchRunnable(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.first = obj2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 7:
                SVGAVideoEntity sVGAVideoEntity = (SVGAVideoEntity) this.target;
                GiftWonFloatAnimView.ParserCallback parserCallback = (GiftWonFloatAnimView.ParserCallback) this.first;
                com.opensource.svgaplayer.SVGADrawable drawable = new com.opensource.svgaplayer.SVGADrawable(sVGAVideoEntity);
                SVGAImageView sVGAImageView = parserCallback.getSvgaRef().get();
                // When the reference yields null, the drawable built above is simply discarded and
                // nothing is displayed.
                if (sVGAImageView != null) {
                    sVGAImageView.setImageDrawable(drawable);
                    sVGAImageView.gK();
                    return;
                }
                return;
            case 8:
                app.gamesession.ApiWebBridge apiWebBridge = (app.gamesession.ApiWebBridge) this.target;
                app.gamesession.LiveRoomEventArgs liveRoomEventArgs = (app.gamesession.LiveRoomEventArgs) this.first;
                // The URL is assembled in a fixed order: decoded prefix, session id, decoded
                // separator, payload, then the text appendDecoded adds at the end.
                apiWebBridge.webView.loadUrl(app.logging.AppLogger.appendDecoded("}}", new StringBuilder().append(app.util3.StringDecoder.unscramble("jc:e0aa:rt0rpvt2mIi:sayaa1ppdp{p,{s:")).append(apiWebBridge.sessionId).append(app.util3.StringDecoder.unscramble(",Tcpniy:oe")).append(liveRoomEventArgs.payload())));
                app.util3.Logger2.INSTANCE.d(apiWebBridge.name, app.util3.StringDecoder.unscramble("shTimwscepteyG"));
                return;
        }
    }
}
