package com.normetra.app.live.lib_commons.model.audit;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;

import app.audit2.AuditScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdminLiveAuditInfoTest {

    @Test
    public void aNetworkAuditSurvivesAParcelWithItsScene() {
        AdminLiveAuditInfo info = new AdminLiveAuditInfo("live-7", 42L, "app://audit/42",
                AdminLiveAuditScene.Companion.fromNetScene(AuditScene.SYSTEM_PUSH_AUDIT_SCENE_MACHINE_AUDIT),
                600L, 0L);
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        AdminLiveAuditInfo read = AdminLiveAuditInfo.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(info, read);
        assertEquals(AdminLiveAuditScene.SYSTEM_PUSH_AUDIT_SCENE_MACHINE_AUDIT, read.getScene());
    }
}
