/*
 * Implements several unrelated callback interfaces over one untyped target, and each method casts
 * that target to the type its callback needs. An instance therefore works only for the interface
 * whose target type it was built with; any other method throws ClassCastException on the cast. The
 * callbacks cover back press in a picture preview, content item clicks that open a media preview,
 * an event store cleanup inside a critical section, attribution updates, tab setup, loading more
 * users, download requirement changes and message transforms.
 */
package app.dispatch2;

import adapter.BaseAdapter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.chat.ui.LiveTabsFragment;
import app.home.live.ui.pages.profile.ChatInputPanel;
import app.home.live.ui.pages.profile.PreviewActivity;
import app.live.upload.UserListViewModel2;
import app.splash2.PreviewPresenter;
import app.tabs.TabHelper;
import app.tracker.adjust.AdjustAttributionTracker;

import collections.ListJoiner;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.normetra.app.live.lib_commons.model.ContentData;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.netease.nimlib.support.f;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.j;

import paging.LoadMoreListener;

import util.AppUtils;
import app.util3.KeyCodes;

import java.util.ArrayList;
import java.util.Iterator;

public final class CallbackAdapter implements BaseAdapter.OnBackPressedListener, SynchronizationGuard.CriticalSection,
        RequirementsWatcher.Listener, BaseAdapter.OnItemClickListener, TabLayoutMediator.TabConfigurationStrategy,
        OnAttributionChangedListener, LoadMoreListener, f.a {
   /**
    * Held as Object because its real type depends on which interface the instance serves; each
    * method's cast shows the expected type.
    */
   public final Object target;

   public CallbackAdapter(Object target) {
      this.target = target;
   }

   @Override
   public final void onBackPressed() {
      ((PictureExternalPreviewActivity.fg) this.target).this$0.finish();
   }

   @Override
   public final void onItemClick(BaseAdapter adapter, View view, int position) {
      // Footer items call the presenter's footer handler. Other items convert the whole adapter
      // list into preview media, so the preview can page through every entry from the tapped one.
      // Items that are not ContentData are ignored.
      PreviewPresenter presenter = (PreviewPresenter) this.target;
      Object item = adapter.getItem(position);
      if (item instanceof ContentData) {
         if (((ContentData) item).isFooter()) {
            presenter.onFooterClick(null);
         } else {
            ArrayList list = new ArrayList();
            BaseAdapter contentAdapter = presenter.adapter;
            Iterator iterator = contentAdapter.data.iterator();
            while (iterator.hasNext()) {
               ContentData data = (ContentData) iterator.next();
               list.add(data.toPreviewMediaData());
            }

            // with fewer than 8 entries the first one is dropped and the position shifted with it
            if (list.size() < 8) {
               // For example, with 5 entries and position 3, the list becomes 4 entries and the
               // preview opens at index 2, which is the same item.
               list.remove(0);
               position--;
            }

            int initialPosition = PreviewActivity.INITIAL_POSITION;
            FragmentActivity fragment = presenter.fragment;
            PreviewActivity.Launcher.start(fragment, position, list, false, null, null, false, null, 504);
         }
      }
   }

   @Override
   public final Object execute() {
      // Returns the value of the store's cleanup, so the guard running this section gets it as its
      // result.
      return ((EventStore) this.target).cleanUp();
   }

   @Override
   public final void onAttributionChanged(AdjustAttribution attribution) {
      // The attribution and its string form are stored even when no listener is registered, and a
      // null attribution sets adid to null. Reporting and tracking happen only while hasListener
      // is true.
      AdjustAttributionTracker tracker = (AdjustAttributionTracker) this.target;
      tracker.attribution = attribution;
      tracker.adid = attribution != null ? attribution.toString() : null;
      if (tracker.hasListener) {
         tracker.reportAttribution(attribution);
         tracker.trackAttribution();
      }

      // The log records the new attribution and the listener flag after the update.
      String tag = AppUtils.unscramble("dJAaqsinttdvuotciA--");
      String message = AppUtils.unscramble("atrip, b eatasodituudujtnt") + attribution + AppUtils.unscramble(" a=rsdeittS") + tracker.hasListener;
      tracker.logger.i(tag, message);
   }

   @Override
   public final void onConfigureTab(TabLayout.Tab tab, int position) {
      LiveTabsFragment fragment = (LiveTabsFragment) this.target;
      Integer title = (Integer) ListJoiner.getOrNull(position, LiveTabsFragment.TAB_TITLES);
      // When no title is found for the position, the tab is left with its default view.
      if (title != null) {
         // The tab color comes from the isActive flag as read when this tab is configured.
         TabHelper.addTabView(fragment, tab, title, TabHelper.getTabColor(KeyCodes.INSTANCE.isActive()));
      }
   }

   @Override
   public final void onLoadMoreRequested() {
      ChatInputPanel panel = (ChatInputPanel) this.target;
      UserListViewModel2 userList = panel.userList;
      // Requests more users for the panel's current room, reading the room id at the time of the
      // request.
      userList.loadUsers(panel.currentRoomId, false);
   }

   @Override
   public final void onRequirementsStateChanged(RequirementsWatcher watcher, int state) {
      DownloadManager.y((DownloadManager) this.target, watcher, state);
   }

   @Override
   public final Object transform(Object message) {
      String account = (String) this.target;
      // The target here is the account string, which is passed with the message to build the
      // transformed result.
      return j.y((IMMessage) message, account);
   }
}
