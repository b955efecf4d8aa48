/*
 * Opens the media preview for a tapped item in a profile's content list, after logging an
 * analytics event for the tap. It converts the adapter's entries into preview media, records the
 * tapped media type and the first attachment's resource id, then starts the preview at the tapped
 * index. The launch also passes the profiled user's id, call ability and relation flag. The first
 * constructor argument supplies the data, and the second launches the preview.
 */
package app.dispatch2;

import app.adapter.BaseAdapter;

import android.view.View;

import app.analytics2.EventBuilder;
import app.home.live.ui.pages.profile.PreviewActivity;
import app.home.live.ui.pages.profile.UserProfileActivity;
import app.log.Logs;
import app.support.CommonHelpers;

import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.lib_commons.model.ContentAttach;
import com.normetra.app.live.lib_commons.model.ContentData;
import com.normetra.app.live.lib_commons.model.PreviewMediaData;
import com.normetra.app.live.lib_commons.model.UserInfo;

import adv.ListAppender;

import V2.ErrorDispatcher;

import util.AppUtils;
import app.util3.Logger2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The item click of the profile's content list; source and extra are the profile activity.
 */
public final class ContentPreviewClickHandler implements BaseAdapter.OnItemClickListener {
   public final Object source;
   public final Object extra;

   public ContentPreviewClickHandler(Object source, Object extra) {
      this.source = source;
      this.extra = extra;
   }

   @Override
   public final void onItemClick(BaseAdapter adapter, View view, int position) {
      UserProfileActivity activity = (UserProfileActivity) this.source;
      UserProfileActivity host = (UserProfileActivity) this.extra;
      UserProfileActivity.Companion companion = UserProfileActivity.Companion;
      ArrayList list = new ArrayList();
      // The whole adapter list is converted so the preview can page through it. A failed
      // conversion is logged, and the list is then shorter than the adapter data.
      Iterator<ContentData> iterator = activity.getContentAdapter().data.iterator();
      while (iterator.hasNext()) {
         try {
            list.add(iterator.next().toPreviewMediaData());
            continue;
         } catch (Exception e) {
            Logger2 logger = Logger2.INSTANCE;
            String tag = AppUtils.unscramble("xolgs-h");
            LiveEventHandler.appendAndLogError("dcyarqrre-th Fru ircEoeos", new StringBuilder(), e, logger, tag);
         }
         // stop collecting after the first entry that fails to convert
         break;
      }

      // The bounds check keeps the lookup inside the collected list. When collection stopped
      // before position, the type falls back to the default string.
      String type = position < list.size() && list.size() > 0
              ? ((PreviewMediaData) list.get(position)).getMediaType() : AppUtils.unscramble("");
      // The analytics event is built only when the adapter entry at position is non-null, but the
      // preview is launched either way.
      ContentData data = activity.getContentAdapter().data.get(position);
      if (data != null) {
         EventBuilder event = new EventBuilder(AppUtils.unscramble("uplpe_beeavr_rr_swomiu"));
         ErrorDispatcher.putParams(event, AppUtils.unscramble("ttaueg_dri"), activity.targetUserId, "a_lymutebp", type);
         String resourceKey = ListAppender.appendParam("plieofr", event, AppUtils.unscramble("from"), "ii_demt");
         ArrayList<ContentAttach> attachment = data.getAttachment();
         ContentAttach attach;
         String resourceId;
         // Each gap in the chain falls back to the default resource id: no attachment list, an
         // empty list, a null first entry or a null id. The parameter is therefore always set.
         if (attachment == null || attachment.isEmpty() || (attach = attachment.get(0)) == null
                 || (resourceId = attach.getResourceId()) == null) {
            resourceId = AppUtils.unscramble("");
         }
         event.putParam(resourceKey, resourceId);
         Logs.Defaults.flush(event, false, 3);
      }

      int initialPosition = PreviewActivity.INITIAL_POSITION;
      Integer index = position;
      String targetUserId = activity.targetUserId;
      UserInfo properties = activity.userInfo;
      // Passed as null, not false, when the user info has not been loaded.
      Boolean canExperienceCall = properties != null ? Boolean.valueOf(properties.getCanExperienceCall()) : null;
      UserInfo info;
      boolean hasRelation;
      // True only when isInterviewee holds and the loaded profile reports a relation; a missing
      // profile gives false.
      if (CommonHelpers.isInterviewee() && (info = activity.userInfo) != null && info.hasRelation()) {
         hasRelation = true;
      } else {
         hasRelation = false;
      }

      PreviewActivity.Launcher.start(host, index, list, false, targetUserId, canExperienceCall, hasRelation,
              AppUtils.unscramble("fpl_eomorirf"), 24);
   }
}
