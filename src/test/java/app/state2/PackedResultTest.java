package app.state2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.codes.ResultCode;

import org.junit.Test;

public class PackedResultTest {

    private static final class Result extends PackedResult {
        Result(ResultCode code, short codecIndex, short h, short w) {
            super(code, codecIndex, h, w);
        }

        Result(long info, short codecIndex, short h, short w) {
            super(info, codecIndex, h, w);
        }
    }

    @Test
    public void fieldsPackWithoutSignSpillAndOnlySuccessIsASuccess() {
        Result packed = new Result(1L, (short) 2, (short) 3, (short) 4);
        assertEquals(0x0001000200030004L, packed.timestamp());
        assertEquals(1, packed.height());
        assertEquals(2, packed.planeCount());
        assertEquals(3, packed.rowStride());
        assertEquals(4, packed.width());

        Result negative = new Result(ResultCode.DEVICE_ERROR, (short) 5, (short) -6, (short) -1);
        assertEquals(ResultCode.DEVICE_ERROR.height(), negative.height());
        assertEquals(5, negative.planeCount());
        assertEquals(-6, negative.rowStride());
        assertEquals(-1, negative.width());
        assertFalse(negative.isKeyFrame());

        assertTrue(new Result(ResultCode.SUCCESS, (short) 7, (short) 0, (short) 0).isKeyFrame());
        assertTrue(ResultCode.SUCCESS.isKeyFrame());
        assertFalse(new Result(ResultCode.CODEC_ERROR.code(), (short) 7, (short) 0, (short) 0).isKeyFrame());
    }
}
