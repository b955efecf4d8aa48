package links;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LinkGroupTest {

    @Test
    public void numericIdIsParsedAndAnyOtherFallsBackToZero() {
        Uri[] urls = {Uri.parse("https://example.com/a")};
        assertEquals(42, new LinkGroup("42", urls).getId());
        assertEquals(0, new LinkGroup("group", urls).getId());
        assertEquals(0, new LinkGroup(null, urls).getId());
        assertEquals(urls, new LinkGroup("1", urls).getUrls());
    }
}
