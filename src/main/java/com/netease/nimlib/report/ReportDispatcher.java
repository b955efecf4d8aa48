/*
 * Routes each kind of report to a category and forwards it to one of six abstract dispatch methods
 * that subclasses implement. LBS-request entry points use request.toString() as the tag, packet
 * entry points use the packet sequence number, and method entry points pass the method name. Entry
 * points that carry only an extension go through dispatchEvent with the caller's priority. The
 * class holds no state of its own.
 */
package com.netease.nimlib.report;

import app.util3.AppUtils;

import com.netease.nimlib.push.net.lbs.LbsRequest;
import com.netease.nimlib.push.packet.PushPacket;
import com.netease.nimlib.report.constant.ReportCategory;
import com.netease.nimlib.report.constant.ReportConstants;
import com.netease.nimlib.report.constant.SendPriority;
import com.netease.nimlib.report.extension.ActionReportItem;
import com.netease.nimlib.report.extension.ErrorReportItem;
import com.netease.nimlib.report.extension.EventReportItem;
import com.netease.nimlib.report.extension.MessageReportItem;
import com.netease.nimlib.report.extension.NetworkExtension;
import com.netease.nimlib.report.extension.PacketReportItem;
import com.netease.nimlib.report.extension.PageReportItem;
import com.netease.nimlib.report.extension.SessionReportEntry;
import com.netease.nimlib.report.extension.SessionReportItem;

/**
 * 按上报类别分发上报事件
 */
public abstract class ReportDispatcher {

    public void reportTag(String method, ReportConstants report) {
        dispatchTagged(ReportCategory.DigDetectAction, method, report);
    }

    public void reportAddress(LbsRequest request, ReportConstants report) {
        dispatchTagged(ReportCategory.NetDetectAction, request.toString(), report);
    }

    public void reportPacket(PushPacket request, ReportConstants report) {
        // The sequence is cast to int before it is joined into a string, so a value above
        // Integer.MAX_VALUE wraps: 2147483648 becomes -2147483648 in the tag.
        dispatchTagged(ReportCategory.PacketAction, (int) request.getSequence() + AppUtils.unscramble(""), report);
    }

	public void reportExtension(SessionReportEntry extension) {
        // Unlike the other extension entry points, the priority here is fixed at FAILURE and the
        // report is sent with ReportConstants.DETAIL and no tag.
        dispatchRecord(ReportCategory.NetDetectAction, ReportConstants.DETAIL, extension, SendPriority.FAILURE);
	}

	/**
	 * This uses the same dispatch path as reportAddressHandlerLevel, but with the NetDetectAction
	 * category instead of HandlerAction.
	 */
	public void reportAddressExtension(LbsRequest request, SessionReportEntry extension, SendPriority priority) {
		dispatchTagExtension(ReportCategory.NetDetectAction, request.toString(), extension, priority);
	}

	/**
	 * The only entry point that carries a free-form detail string alongside its tag.
	 */
	public void reportTagDetail(String method, String detail, MessageReportItem extension, SendPriority priority) {
		dispatchTagDetail(ReportCategory.DigDetectAction, method, detail, extension, priority);
	}

	public void reportPacketExtension(PushPacket request, PacketReportItem extension, SendPriority priority) {
		dispatchTagExtension(ReportCategory.PacketAction, (int) request.getSequence() + AppUtils.unscramble(""), extension, priority);
	}

	/**
	 * Shares the PacketAction category with reportPacketExtension, but carries no sequence tag.
	 */
	public void reportSource(PacketReportItem extension, SendPriority priority) {
		dispatchEvent(ReportCategory.PacketAction, extension, priority);
	}

	public void reportGeneral(ActionReportItem extension, SendPriority priority) {
		dispatchEvent(ReportCategory.GeneralAction, extension, priority);
	}

	public void reportCustom(ErrorReportItem extension, SendPriority priority) {
		dispatchEvent(ReportCategory.CustomAction, extension, priority);
	}

	public void reportEvent(EventReportItem extension, SendPriority priority) {
		dispatchEvent(ReportCategory.EventAction, extension, priority);
	}

	public void reportKey(PageReportItem extension, SendPriority priority) {
		dispatchEvent(ReportCategory.KeyAction, extension, priority);
	}

	/**
	 * The only entry point that sends both a ReportConstants value and an extension under a tag.
	 */
	public void reportAddressHandler(LbsRequest request, ReportConstants report, SessionReportItem extension) {
		dispatchTaggedExtended(ReportCategory.HandlerAction, request.toString(), report, extension);
	}

	public void reportAddressHandlerLevel(LbsRequest request, SessionReportItem extension, SendPriority priority) {
		dispatchTagExtension(ReportCategory.HandlerAction, request.toString(), extension, priority);
	}

	/**
	 * Subclasses decide how a report is delivered; this class fixes only the category and the tag
	 * chosen for each entry point.
	 */
	public abstract void dispatchTagged(ReportCategory flow, String tag, ReportConstants report);

	public abstract void dispatchTaggedExtended(ReportCategory flow, String tag, ReportConstants report, NetworkExtension extension);

	public abstract void dispatchTagExtension(ReportCategory flow, String tag, NetworkExtension extension, SendPriority priority);

	public abstract void dispatchRecord(ReportCategory flow, ReportConstants report, NetworkExtension extension, SendPriority priority);

	public abstract void dispatchEvent(ReportCategory flow, NetworkExtension extension, SendPriority priority);

	public abstract void dispatchTagDetail(ReportCategory flow, String tag, String detail, NetworkExtension extension, SendPriority priority);
}
