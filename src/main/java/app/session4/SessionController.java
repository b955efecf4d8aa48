/*
 * Controller that, when constructed, casts its holder to CardPayActivity and registers itself
 * there; a holder of any other type makes the cast throw.
 */
package app.session4;

import app.identity.Logger;
import pay.cardform.CardPayActivity;
import app.util3.AppUtils;

public final class SessionController implements Controller {

    public SessionController(ControllerHolder holder) {
        new Logger.LogTag(AppUtils.unscramble("CrtdnPreserea"));
        ((CardPayActivity)holder).setController(this);
    }
}
