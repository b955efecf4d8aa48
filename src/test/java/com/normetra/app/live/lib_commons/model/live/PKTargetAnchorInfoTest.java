package com.normetra.app.live.lib_commons.model.live;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PKTargetAnchorInfoTest {

    private static PKTargetAnchorInfo anchor(String gender, int userStatus) {
        return new PKTargetAnchorInfo("u1", "Ana", "", "", "", gender, 20, false, 3, userStatus, false, "", "r1", "l1");
    }

    @Test
    public void onlyStatusThreeIsBusyAndGenderMatchesExactly() {
        assertTrue(anchor("F", 3).isBusyStatus());
        assertFalse(anchor("F", 1).isBusyStatus());
        assertFalse(anchor("F", 0).isBusyStatus());
        assertTrue(anchor("F", 1).isFemale());
        assertFalse(anchor("f", 1).isFemale());
        assertTrue(anchor("M", 1).isMale());
        assertFalse(anchor(null, 1).isMale());
    }
}
