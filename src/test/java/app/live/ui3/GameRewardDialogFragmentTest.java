package app.live.ui3;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import com.normetra.app.live.live.data.PlayGameRewardBoxInfo;
import com.normetra.app.live.live.data.PlayGameRewardContentInfo;
import com.normetra.app.live.live.data.PlayGameRewardInfo;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameRewardDialogFragmentTest {

    @Test
    public void theMergedListAddsUpTheSameItemAndTheDailyInfoKeepsItsAmount() {
        PlayGameRewardContentInfo daily = new PlayGameRewardContentInfo(0, 100, "c1", "coin", "Coins", "");
        PlayGameRewardContentInfo weekly = new PlayGameRewardContentInfo(0, 50, "c1", "coin", "Coins", "");
        ArrayList<PlayGameRewardContentInfo> dayList = new ArrayList<>();
        ArrayList<PlayGameRewardContentInfo> weekList = new ArrayList<>();

        GameRewardDialogFragment.Companion.mergeRewardBoxes(dayList, weekList, info(daily));
        GameRewardDialogFragment.Companion.mergeRewardBoxes(dayList, weekList, info(weekly));

        assertEquals(150, dayList.get(0).getItemAmount());
        assertEquals(100, daily.getItemAmount());
    }

    private static PlayGameRewardInfo info(PlayGameRewardContentInfo item) {
        PlayGameRewardBoxInfo box = new PlayGameRewardBoxInfo("t1", 0, 1, false, new ArrayList<>(List.of(item)));
        return new PlayGameRewardInfo(0, 0, new ArrayList<>(List.of(box)));
    }
}
