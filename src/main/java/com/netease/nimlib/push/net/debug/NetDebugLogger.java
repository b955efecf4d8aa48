/*
 * A debug aid that checks received bytes against what was sent. recordSend keeps the leading bytes
 * of each outgoing packet with the saved header over its start, and recordPacket hands received
 * chunks to a PayloadExtractor. verify, which the decoder calls after each unpack, finds the
 * previous send in those chunks and compares what follows it with the current send, logging the
 * outcome only. Each instance method returns at once unless the static enabled flag is set, and
 * one shared instance comes from getInstance.
 */
package com.netease.nimlib.push.net.debug;

import app.util3.AppUtils;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.support.ByteUtils;

import java.nio.ByteBuffer;

/**
 * 发送数据验证器
 * 通过对比socket缓冲区中的数据和发送出去的数据验证反序列化是否正确
 * 该工具不会影响到发送的数据
 */
public final class NetDebugLogger {

    /**
     * sentData and savedSent hold at most the first 20 bytes of a send, so verify never compares
     * more than 20 bytes.
     */
    private byte[] sentData = new byte[20];                   // 当前发送的数据
    private byte[] savedSent = new byte[20];                  // 上一次发送的数据
    private byte[] recvBuffer = new byte[20];                 // 接收缓冲区数据
    private byte[] header;                                   // 包头

    private int lastLength;                                  // 上一次发送数据的预期长度
    private int expectedLength;                              // 当前发送的数据预期发送长度

    private PayloadExtractor extractor = new PayloadExtractor();   // 数据内容抽取器

    private static boolean enabled;                          // 使用开关
    private static boolean debugMode;                        // 模式开关

    /**
     * 记录接收到的数据
     *
     * @param dataLength 数据长度
     * @param data       数据
     */
    public void recordPacket(int dataLength, ByteBuffer data) {
        if (!enabled) {
            return;
        }

        // 最多记录1k的接收缓冲区数据
        if (dataLength >= 1024) {
            // Caps how much of the backing array the chunk records; data.array() needs an
            // accessible array-backed buffer.
            dataLength = 1024;
        }

        ChunkPacket packet = new ChunkPacket(data.array(), dataLength);
        extractor.add(packet);
    }

    /**
     * 输出接收缓冲区数据
     *
     * @param length 数据长度
     * @param data   数据
     */
    public void logRecv(int length, byte[] data) {
        if (!enabled) {
            return;
        }
        if (length >= recvBuffer.length) {
            length = recvBuffer.length;
        }
        // A dump of exactly 20 bytes reuses recvBuffer and overwrites it on each call; shorter
        // ones get a fresh array.
        byte[] tmp = length == recvBuffer.length ? recvBuffer : new byte[length];
        System.arraycopy(data, 0, tmp, 0, length);
        Logger.debug(AppUtils.unscramble("#dpa#ch=rd eer te#y#") + ByteUtils.format(tmp));
    }

    /**
     * 设置数据包头
     *
     * @param packetHeader 包头数据
     */
    public void setHeader(byte[] packetHeader) {
        if (!enabled) {
            return;
        }

        // A null or too-short header is ignored, so the header saved earlier stays in use.
        if (packetHeader == null || packetHeader.length < 4) {
            return;
        }

        header = new byte[4];
        System.arraycopy(packetHeader, 0, header, 0, header.length);
    }

    /**
     * 记录当前发送的数据
     *
     * @param expectedLength 预期发送的数据长度
     * @param data           发送数据
     */
    public void recordSend(int expectedLength, byte[] data) {
        if (!enabled) {
            return;
        }

        // 保存上一次发送的数据
        System.arraycopy(sentData, 0, savedSent, 0, sentData.length);
        // The current send becomes the saved one before it is overwritten, so verify can look up
        // the earlier send in the received data.
        lastLength = this.expectedLength;

        // 清空数据
        for (int i = 0; i < sentData.length; i++) {
            sentData[i] = 0;
        }

        // 记录当前发送的数据
        this.expectedLength = expectedLength;
        // For example, an expected length of 12 copies 12 bytes and leaves bytes 12 to 19 zero;
        // data must hold at least curLength bytes.
        int curLength = expectedLength < sentData.length ? expectedLength : sentData.length;
        System.arraycopy(data, 0, sentData, 0, curLength);

        // 拷贝包头
        if (header == null || header.length < 4) {
            Logger.debug(AppUtils.unscramble("ptlr!4 !eeau!lkrocnr "));
            // With no header set, four zero bytes replace the first four bytes of sentData.
            header = new byte[4];
        }
        System.arraycopy(header, 0, sentData, 0, 4);
        Logger.debug(AppUtils.unscramble("##aa##h= d#e#r we#r#") + ByteUtils.formatRange(sentData, 0, curLength) + AppUtils.unscramble(",kip  sc=eatze") + expectedLength);
    }

    /**
     * 消息验证，对比当前发送的数据和从接收缓冲区中抽取的数据
     */
    public void verify() {
        if (!enabled) {
            return;
        }
        // 从当前接收到的数据拷贝需要验证的数据
        byte[] dataToCompare = extractor.extractPayload(savedSent, lastLength);

        // 保证是同一条协议
        if (dataToCompare != null) {
            boolean same = false;

            // For expectedLength 30 the hint is 20; extracted data shorter than the hint counts as
            // a mismatch.
            int hint = expectedLength < sentData.length ? expectedLength : sentData.length;
            if (dataToCompare.length >= hint) {
                same = true;
                for (int i = 0; i < hint; i++) {
                    if (sentData[i] != dataToCompare[i]) {
                        same = false;
                        break;
                    }
                }
            }
            String desc = AppUtils.unscramble("##hne#  a#cr#i#k# eco=#d") + same + AppUtils.unscramble(",d = eirndoiafn ") + ByteUtils.format(dataToCompare);
            if (same) {
                Logger.debug(desc);
            } else {
                Logger.warn(desc);
            }
        }

        Logger.debug(AppUtils.unscramble("----------------------------------------------------------------------"));
    }

    /**
     * 字节内容校验是否可用
     *
     * @return 是否可用
     */
    public static boolean isEnabled() {
        // Both flags are required here, while the instance methods check only enabled.
        return enabled && debugMode;
    }

    public static NetDebugLogger getInstance() {
        return NetDebugLogger.InstanceHolder.INSTANCE;
    }

    public static class InstanceHolder {
        public static final NetDebugLogger INSTANCE = new NetDebugLogger();
    }
}
