/*
 * Keeps recently received chunks in a LimitedQueue built with 2. For verification it joins them
 * into one array, finds the leading bytes of a known earlier send, and returns whatever follows
 * that send's full length.
 */
package com.netease.nimlib.push.net.debug;

import com.netease.nimlib.log.Logger;
import com.netease.nimlib.support.ByteUtils;
import com.netease.nimlib.support.LimitedQueue;

import app.util3.AppUtils;

/**
 * 消息内容抽取器，用于抽取消息中的具体请求内容
 */
public class PayloadExtractor extends LimitedQueue<ChunkPacket> {

    public PayloadExtractor() {
        super(2);
    }

    @Override
    public void add(ChunkPacket packet) {
        super.add(packet);
        if (NetDebugLogger.isEnabled()) {
            Logger.verbose(AppUtils.unscramble("=ne= =r =d=oai") + ByteUtils.format(packet.getData()));
        }
    }

    /**
     * 从多段数据包中抽取有效内容
     *
     * @param dataToCompare  比较数据
     * @param trueDataLength 包内容长度
     * @return 返回有效数据
     */
    public byte[] extractPayload(byte[] dataToCompare, int trueDataLength) {
        if (NetDebugLogger.isEnabled()) {
            Logger.verbose(AppUtils.unscramble("=fk=iy=e 0 d2=n=") + ByteUtils.format(dataToCompare) + AppUtils.unscramble(", tegy=nehkl ") + trueDataLength);
        }

        if (dataToCompare == null || dataToCompare.length <= 0) {
            Logger.debug(AppUtils.unscramble("k uy en0!l2sli"));
            return null;
        }

        int validDataLength = 0;
        for (ChunkPacket packet : items()) {
            // The joined array is sized from each chunk's whole data array, but copying below
            // advances by getLength(), so any bytes past the copied lengths stay zero.
            validDataLength += packet.getData().length;
            if (NetDebugLogger.isEnabled()) {
                Logger.debug(AppUtils.unscramble("=b ====") + ByteUtils.format(packet.getData()));
            }
        }

        if (validDataLength < 0) {
            Logger.debug(AppUtils.unscramble("brefiuze!0fs  "));
            return null;
        }

        // 还原出消息体
        byte[] validData = new byte[validDataLength];
        int offset = 0;
        for (ChunkPacket packet : items()) {
            System.arraycopy(packet.getData(), 0, validData, offset, packet.getLength());
            offset += packet.getLength();
        }

        // The search pattern is the first min(trueDataLength, dataToCompare.length) bytes of
        // dataToCompare.
        int hint = trueDataLength < dataToCompare.length ? trueDataLength : dataToCompare.length;

        int index = -1;
        // j counts consecutive matching bytes and restarts on a mismatch. index ends one past the
        // byte that completes the hint-th match.
        for (int i = 0, j = 0; i < validData.length; i++) {
            if (validData[i] == dataToCompare[j]) {
                j++;
            } else {
                // Stepping i back by j, followed by the loop's i++, restarts the scan one byte
                // after the failed partial match began. For example, pattern 1,2,3 in 1,2,1,2,3
                // fails at i=2 with j=2, resumes at i=1, and completes at i=4, giving index 5.
                i -= j;
                j = 0;
            }
            if (j == hint) {
                index = i + 1;
                break;
            }
        }
        if (index == -1) {
            Logger.debug(AppUtils.unscramble("k f!nu2o0d tnyoe"));
            return null;
        }

        // 取出后面的数据
        int tail = index - hint + trueDataLength;
        int extractedLength = validData.length - tail;
        if (extractedLength <= 0) {
            Logger.debug(AppUtils.unscramble("brce!  netuadhfe fehr"));
            return null;
        }

        byte[] extractedData = new byte[extractedLength];
        System.arraycopy(validData, tail, extractedData, 0, extractedLength);
        return extractedData;
    }
}
