package app.feed;

import app.main.home.ui.entry.WebPayActivity;

import android.content.Context;

import ui.ResourceProvider;

import app.util3.AppUtils;

public final class UserProfileOpener implements ResourceProvider {

    @Override
    public final String getString(int ResId) {
        // The id is appended as text after WebPayActivity.baseUrl and a fixed query segment.
        return WebPayActivity.baseUrl + AppUtils.unscramble("?tb=a") + ResId;
    }

    @Override
    public final void setResource(int ResId, Context context) {
        String key = WebPayActivity.KEY_PAGE;
        // Opens WebPayActivity on the URL that getString builds for this id.
        WebPayActivity.Companion.start(context, getString(ResId), false, null, null, null, 60);
    }
}
