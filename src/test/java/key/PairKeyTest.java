package key;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import com.bumptech.glide.signature.ObjectKey;
import java.security.MessageDigest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PairKeyTest {

    private static String digest(PairKey key) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(md);
        return new java.math.BigInteger(1, md.digest()).toString(16);
    }

    @Test
    public void signatureAndKeyBothDecideEqualityHashAndDigest() throws Exception {
        PairKey a = new PairKey(1, new ObjectKey("url"));
        PairKey same = new PairKey(1, new ObjectKey("url"));
        PairKey otherSignature = new PairKey(2, new ObjectKey("url"));
        assertEquals(a, same);
        assertEquals(a.hashCode(), same.hashCode());
        assertEquals(digest(a), digest(same));
        assertNotEquals(a, otherSignature);
        assertNotEquals(a, new PairKey(1, new ObjectKey("other")));
        assertNotEquals(a.hashCode(), otherSignature.hashCode());
        assertNotEquals(digest(a), digest(otherSignature));
        assertFalse(a.equals("url"));
    }
}
