/*
 * Holds one snapshot of transport figures: send and receive bitrate, round-trip time, congestion
 * window and loss rate. The values are set once in the constructor and read through getters, since
 * no setters exist. toString joins all five into one text with TextAppender and LongFieldAppender.
 */
package com.netease.nimlib.quic;

import text.TextAppender;

import pay.LongFieldAppender;

import app.util3.AppUtils;

public class QuicStats {
	private int sendBitrate;//发送速率
	private int recvBitrate;//接收速率
	private int rtt; //延迟
	private int cwnd; //拥塞窗口
	private int lossRate; //丢包率

	public QuicStats(int sendBitrate, int recvBitrate, int rtt, int cwnd, int lossRate) {
		this.sendBitrate = sendBitrate;
		this.recvBitrate = recvBitrate;
		this.rtt = rtt;
		this.cwnd = cwnd;
		this.lossRate = lossRate;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(AppUtils.unscramble("QtsieSeri{aaBctsu=tdtn"));
		TextAppender.appendIntAndText(sb, sendBitrate, ",vart rc=eeitB");
		TextAppender.appendIntAndText(sb, recvBitrate, ",= ttr");
		TextAppender.appendIntAndText(sb, rtt, ",dn=cw ");
		TextAppender.appendIntAndText(sb, cwnd, ",s=Rlet sao");
		// The last field goes to LongFieldAppender together with the closing '}', and that call
		// returns the finished string.
		return LongFieldAppender.appendAndToString(sb, lossRate, '}');
	}

	public int getCwnd() {
		return cwnd;
	}

	public int getLossRate() {
		return lossRate;
	}

	public int getRecvBitrate() {
		return recvBitrate;
	}

	public int getRtt() {
		return rtt;
	}

	public int getSendBitrate() {
		return sendBitrate;
	}
}
