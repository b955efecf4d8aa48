/*
 * Routes a tapped notification to a screen chosen by a notification type read from the intent
 * extras, then closes itself. A pending update takes priority over any routing. The AnchorOnline
 * and MoneyOnline types open a chat with the user id from the intent, and only AnchorOnline also
 * records an analytics event. The AnchorOffline type logs, records an event and opens HomeActivity
 * with the same type; any other or missing type simply finishes.
 */
package app.main.home.ui.entry;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.home.HomeActivity;

import app.diagnostics.RankType;

import app.util3.Logger2;
import util.StringDecoder;

public final class NotificationRouterActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Integer valueOf;
        super.onCreate(savedInstanceState);
        setContentView(com.normetra.app.live.R.layout.j1j);
        Integer num = null;
        // getInt returns 0 for an absent key, so num is non-null whenever extras exist; it stays
        // null only with no extras or when reading them throws.
        try {
            Bundle bundleExtra = getIntent().getExtras();
            if (bundleExtra != null) {
                valueOf = bundleExtra.getInt(StringDecoder.unscramble("nyrfaeit_tox"));
            } else {
                valueOf = null;
            }
            num = valueOf;
        } catch (Exception e) {
        }
        // This check comes before any type handling, so when it passes the notification is never
        // routed.
        if (update.UpdateChecker.UpdateLauncher.canShowUpdate()) {
            update.UpdateChecker.UpdateLauncher.getInstance(this);
            finish();
            return;
        }
        int anchorOnStatus = events.NotificationType.AnchorOnline.ordinal();
        // Types are compared by enum ordinal, so senders must store NotificationType.ordinal()
        // values and reordering the enum changes routing.
        if (num != null && num.intValue() == anchorOnStatus) {
            String userId = getIntent().getStringExtra(StringDecoder.unscramble("ttaueg_dri"));
            if (userId == null) {
                // With no user id extra, the method returns without calling finish, so this
                // activity stays open on its own layout.
                return;
            }
            app.chatentry.ChatLauncher.startChat(this, userId, chat.ChatScreenType2.Notification, RankType.Notification);
            app.log.Logs.Defaults.flush(new app.analytics2.EventBuilder(StringDecoder.unscramble("arioncno__lhnli_c_nocaoiletklc")), false, 3);
            finish();
            return;
        }
        int moneyOnStatus = events.NotificationType.MoneyOnline.ordinal();
        if (num != null && num.intValue() == moneyOnStatus) {
            String userId2 = getIntent().getStringExtra(StringDecoder.unscramble("ttaueg_dri"));
            if (userId2 == null) {
                return;
            }
            app.chatentry.ChatLauncher.startChat(this, userId2, chat.ChatScreenType2.Notification, RankType.Notification);
            finish();
            return;
        }
        int moneyOffStatus = events.NotificationType.AnchorOffline.ordinal();
        // A null num or any other ordinal ends here.
        if (num == null || num.intValue() != moneyOffStatus) {
            finish();
            return;
        }
        Logger2 instance = Logger2.INSTANCE;
        Logger2.log(StringDecoder.unscramble("nivttoifyticiA"), StringDecoder.unscramble("arufe lio nnnahlfcaom"));
        app.log.Logs.Defaults.flush(new app.analytics2.EventBuilder(StringDecoder.unscramble("arlaihfrkobnilfce_oncc_")), false, 3);
        Intent homeIntent = new Intent(this, HomeActivity.class);
        // The offline type is handed on to HomeActivity as the same ordinal under the same key it
        // arrived with.
        homeIntent.putExtra(StringDecoder.unscramble("nyrfaeit_tox"), events.NotificationType.AnchorOffline.ordinal());
        startActivity(homeIntent);
        finish();
    }
}
