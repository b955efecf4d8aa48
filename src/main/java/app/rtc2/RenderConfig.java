/*
 * Holds mutable stream and view settings that code reading the StreamConfig interface consumes.
 * Each getter returns one public field, and the pairing is set by the code rather than by the
 * names: getAppId reads title, getAccessToken reads appId, getChannelName reads layoutName and
 * isMirrored reads enabled. toString builds a debug line from most fields through shared appender
 * helpers.
 */
package app.rtc2;

import app.camera.dispatch.FieldAppender;

import app.imageload.GlideOptionsFactory;

import app.rtc.StreamConfig;

import app.textfmt.StringFieldAppender;

import app.util3.AppUtils;

import android.view.ViewGroup;

public final class RenderConfig implements StreamConfig {
    public String title;
    public String appId;
    public String layoutName;
    public int frameRate;
    public boolean enabled;
    /**
     * The two containers are the only view fields. Both are returned as stored, null included.
     */
    public ViewGroup localContainer;
    public ViewGroup remoteContainer;
    public int zOrder;
    public int priority;
    public int scaleMode;
    public int offset;
    public int rotation;

    @Override
    public final String getAppId() {
        return this.title;
    }

    @Override
    public final String getAccessToken() {
        return this.appId;
    }

    @Override
    public final boolean isMirrored() {
        return this.enabled;
    }

    /**
     * More pairings set by the code: getRole reads offset, getUid reads priority, getFrameRate
     * reads zOrder, getBitrate reads rotation, getWidth reads frameRate and getHeight reads
     * scaleMode.
     */
    @Override
    public final int getRole() {
        return this.offset;
    }

    @Override
    public final int getFrameRate() {
        return this.zOrder;
    }

    @Override
    public final int getUid() {
        return this.priority;
    }

    @Override
    public final int getWidth() {
        return this.frameRate;
    }

    @Override
    public final ViewGroup getLocalContainer() {
        return this.localContainer;
    }

    @Override
    public final String getChannelName() {
        return this.layoutName;
    }

    @Override
    public final int getBitrate() {
        return this.rotation;
    }

    @Override
    public final int getHeight() {
        return this.scaleMode;
    }

    @Override
    public final ViewGroup getRemoteContainer() {
        return this.remoteContainer;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.unscramble("mdp :AI p"));
        StringFieldAppender.appendField(sb, this.title, " o:T em k ,n");
        StringFieldAppender.appendField(sb, this.appId, " hl admIC:en  n,");
        StringFieldAppender.appendField(sb, this.layoutName, " os mU:cILdl ,ar e");
        GlideOptionsFactory.appendIntAndText(sb, this.frameRate, " oir cw LL,V:emeg laa");
        FieldAppender.appendBoolean(sb, this.enabled, " iii:Vmn Dsdsmoo, en e");
        GlideOptionsFactory.appendIntAndText(sb, this.priority, " rP,m:a FFme  S");
        GlideOptionsFactory.appendIntAndText(sb, this.offset, " pBt,or aeUal:ti md ");
        GlideOptionsFactory.appendIntAndText(sb, this.rotation, " oar:Ddt oewtmal, ni B");
        // zOrder is appended bare, with no label of its own, after the rotation text. scaleMode
        // and both containers are left out of the string.
        sb.append(this.zOrder);
        return sb.toString();
    }
}
