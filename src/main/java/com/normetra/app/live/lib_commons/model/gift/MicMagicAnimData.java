package com.normetra.app.live.lib_commons.model.gift;

import android.widget.ImageView;

import com.normetra.app.live.lib_commons.model.BatchGiftDetails;

/**
 * One gift's flight to one receiver's mic seat: the gift image and where it starts, the gift and the
 * receiver, and whether it is the last flight of the batch.
 */
public class MicMagicAnimData {
    private int index;
    private ImageView giftImageView;
    private StreamerGift item;
    private BatchGiftDetails info;
    private int[] startPos;
    private boolean onMicStart;
    private boolean lastAnim;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public ImageView getGiftImageView() {
        return giftImageView;
    }

    public void setGiftImageView(ImageView giftImageView) {
        this.giftImageView = giftImageView;
    }

    public StreamerGift getItem() {
        return item;
    }

    public void setItem(StreamerGift item) {
        this.item = item;
    }

    public BatchGiftDetails getInfo() {
        return info;
    }

    public void setInfo(BatchGiftDetails info) {
        this.info = info;
    }

    public int[] getStartPos() {
        return startPos;
    }

    public void setStartPos(int[] startPos) {
        this.startPos = startPos;
    }

    public boolean isOnMicStart() {
        return onMicStart;
    }

    public void setOnMicStart(boolean onMicStart) {
        this.onMicStart = onMicStart;
    }

    public boolean isLastAnim() {
        return lastAnim;
    }

    public void setLastAnim(boolean lastAnim) {
        this.lastAnim = lastAnim;
    }
}
