/*
 * Hands out increasing sequence numbers to outgoing packets and keeps them in a pending list until
 * they are acknowledged, and acknowledgements must come in registration order. start opens a sync
 * window and sends a request. The next registered packet with source and target id 4 becomes the
 * marked one, and its acknowledgement closes the window and clears every earlier pending number.
 * One lock guards all state, and the holder class supplies a single shared instance.
 */
package com.netease.nimlib.ipc.session;

import dispatch.DateFields;
import app.util3.AppUtils;

import com.netease.nimlib.biz.constant.sync.SyncTags;
import com.netease.nimlib.config.ServiceConfig;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.PushManager;
import com.netease.nimlib.push.packet.PushPacket;
import com.netease.nimlib.push.packet.buffer.PacketData;
import com.netease.nimlib.push.packet.property.AIProxyPacket;
import com.netease.nimlib.push.request.SimpleRequest;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 消息序列号分配管理器
 */

public final class SequenceManager {
    /**
     * The instance is created when the holder class is first used.
     */
    public static class Holder {
        private static final SequenceManager instance = new SequenceManager();
        public static SequenceManager getInstance(){
            return instance;
        }
    }

    public static SequenceManager getInstance() {
        return Holder.getInstance();
    }

    // 操作锁
    private final Object lock = new Object();
    // 当前用于分配的序列号
    private AtomicInteger sequenceCounter = new AtomicInteger(1);
    // 已注册、等待应答的序列号队列
    private List<Integer> pendingSeqs = new LinkedList<>();

    // 当前正在等待同步应答的seq
    private int pendingSeq;
    private boolean active = false;
    private long startTime;

    /**
     * 注册消息，必须先注册后同步应答
     */
    public int register(PushPacket packet) {
        int sequence = 0;
        synchronized (lock) {
            // Increment and append happen under one lock, so pendingSeqs stays in ascending order;
            // the counter starts at 1, so the first number handed out is 2.
            sequence = sequenceCounter.incrementAndGet();
            pendingSeqs.add(sequence);
            // Only while a sync window is open; a later matching packet overwrites the earlier
            // pendingSeq.
            if (active &&
                    packet.getSourceId() == 4 &&
                    packet.getTargetId() == 4) {
                pendingSeq = sequence;
                Logger.logIpc(AppUtils.unscramble("rvyn o rked dnea= rsrcececisroce,ip adeuns ed") + sequence);
            }
            Logger.logIpc(AppUtils.unscramble("Pwad cut= hi sika") +sequence);
            return sequence;
        }
    }

    public void start() {
        synchronized (lock) {
            Logger.logIpc(AppUtils.unscramble("b lcoeairgde.erhrn. p.n i"));
            this.active = true;
            this.startTime = System.currentTimeMillis();
            AIProxyPacket packet = new AIProxyPacket();
            // The request carries just the current-account sync tag with value 0.
            packet.put(SyncTags.CurrentAccount.getTag(), 0);
            SimpleRequest request = new SimpleRequest();
            request.setPacket(packet);
            PushManager.getInstance().sendRequest(request);
            Logger.logIpc(AppUtils.unscramble("ssuduwirncaee e r cdrsp  nreen eohtrnqy"));
        }
    }

    public boolean acknowledge(int seq) {
        // Zero or negative numbers count as acknowledged without touching the list.
        if (seq <= 0) {
            return true;
        }
        synchronized (lock) {
            if (ackPending(seq)) {
                return true;
            }
            Integer el = null;
            // Example: with pending [2, 3], acknowledging 3 returns false and removes nothing,
            // because 2 is still waiting; acknowledging 2 removes it and returns true. A number
            // absent from the list and below every entry also returns true.
            for (Integer item : pendingSeqs) {
                if (seq > item) {
                    Logger.logIpc(AppUtils.unscramble("IcnPo ec=klr!n  druaCe!tPIciarard!hk  ErC") + seq + AppUtils.unscramble(",aag r nimtki  ieciwa=nd") + item);
                    return false;
                } else if (seq == item) {
                    el = item;
                }
            }
            if (el != null) {
                pendingSeqs.remove(el);
                Logger.logIpc(AppUtils.unscramble("UkIica = d") +el);
            }
            return true;
        }
    }

    public boolean isActive() {
        synchronized (lock) {
            // The window counts as open only for 30000 ms after start, although active itself
            // stays true until the marked number is acknowledged.
            return active && (System.currentTimeMillis() - startTime) <= 30000;
        }
    }

    /**
     * Called under the lock from acknowledge. Acknowledging the marked number drops it and every
     * smaller pending number at once, then closes the window.
     */
    private boolean ackPending(int seq) {
        if (!active) {
            return false;
        }
        if (seq == pendingSeq) {
            StringBuilder builder = new StringBuilder();
            DateFields.appendWithValue("hec nykd =nacs adli", builder, seq, ",tadtgwgi hi l csa tk=i nlnie");
            Logger.logIpc(builder.append(pendingSeqs.size()).toString());
            for (Iterator<Integer> iterator = pendingSeqs.iterator(); iterator.hasNext(); ) {
                Integer s = iterator.next();
                if (s <= seq) {
                    iterator.remove();
                    Logger.logIpc(AppUtils.unscramble("reaadvlkmv   ocne=idii") + s);
                }
            }
            active = false;
            pendingSeq = 0;
            Logger.logIpc(AppUtils.unscramble("IrheewtadtgCrl,wgi hrd iks= oa eedilP nla nn nioo nct ") + pendingSeqs.size());
            return true;
        }
        return false;
    }

    public static boolean isDeliverable(PushPacket packet, PacketData data) {
        if(!ServiceConfig.getInstance().isEnabled()){
            return false;
        }
        if (packet.getSourceId() == 4) {
            if (packet.getTargetId() == 4) {
                return true;
            } else if (packet.getTargetId() == 1 && data != null) {
                try {
                    // duplicate shares the bytes but has its own position, so skipping the header
                    // here leaves the caller's buffer position unchanged.
                    PacketData copy = new PacketData(data.getBuffer().duplicate());
                    copy.skipHeader();
                    PushPacket push = new PushPacket();
                    push.readFrom(copy);
                    // Deliverable when the inner packet goes from source 8 to target 3 or 4; a
                    // parse failure is logged and treated as not deliverable.
                    if (push.getSourceId() == 8) {
                        return push.getTargetId() == 3 || push.getTargetId() == 4;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    Logger.logIpc(AppUtils.unscramble("Ikn lc kocoe=IgopcteiaCah ewtdcricx Ascr,dd nMaePkhup r heeha") + packet + AppUtils.unscramble(", e=") + e.getMessage());
                }
            }
        }
        return false;
    }
}
