package app.live.adapter;

import static org.junit.Assert.assertEquals;

import com.normetra.app.live.lib_commons.model.MusicInfo;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class MusicNumberComparatorTest {

    private static MusicInfo song(String name, int number) {
        MusicInfo info = new MusicInfo(number, "/music/" + name, name, 1000L, 60000L, false);
        info.setNumber(number);
        return info;
    }

    @Test
    public void ordersTheSongsByTheirNumber() {
        List<MusicInfo> songs = new ArrayList<>(Arrays.asList(song("c", 12), song("a", 2), song("b", 7)));
        songs.sort(new MusicNumberComparator<MusicInfo>());
        assertEquals("a", songs.get(0).getName());
        assertEquals("b", songs.get(1).getName());
        assertEquals("c", songs.get(2).getName());
    }
}
