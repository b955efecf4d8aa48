package com.netease.nim.base.common.recyclerview.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecyclerViewUtilTest {

    @Test
    public void changeAnimationsFollowTheFlag() {
        RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        DefaultItemAnimator animator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(animator);

        RecyclerViewUtil.changeItemAnimation(recyclerView, false);
        assertFalse(animator.getSupportsChangeAnimations());
        RecyclerViewUtil.changeItemAnimation(recyclerView, true);
        assertTrue(animator.getSupportsChangeAnimations());
    }
}
