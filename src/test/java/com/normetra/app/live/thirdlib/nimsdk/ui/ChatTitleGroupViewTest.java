package com.normetra.app.live.thirdlib.nimsdk.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatTitleGroupViewTest {

    @Test
    public void showsTheGroupNameAndTheMemberCountInParentheses() {
        ChatTitleGroupView view = new ChatTitleGroupView(ApplicationProvider.getApplicationContext(), null);

        view.setGroupName("Friends");
        view.setUserNum(12);

        assertEquals("Friends", view.groupNameView.getText().toString());
        assertEquals("(12)", view.userNumView.getText().toString());
    }
}
