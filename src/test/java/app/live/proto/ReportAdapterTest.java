package app.live.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import kotlin.jvm.internal.Reflection;
import org.junit.Test;

public class ReportAdapterTest {

    private final ReportAdapter adapter = new ReportAdapter(
            Reflection.getOrCreateKotlinClass(MessageContentType.class), Syntax.PROTO_3, MessageContentType.MSG_TYPE_NONE);

    @Test
    public void decodesKnownWireValuesAndRejectsUnknownOnes() throws Exception {
        byte[] none = ProtoAdapter.INT32.encode(0);
        assertEquals(MessageContentType.MSG_TYPE_NONE, adapter.decode(none));
        byte[] unknown = ProtoAdapter.INT32.encode(42);
        assertThrows(ProtoAdapter.EnumConstantNotFoundException.class, () -> adapter.decode(unknown));
    }
}
