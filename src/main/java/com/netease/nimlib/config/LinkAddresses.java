/*
 * Resolves the server endpoints the client talks to. Each getter reads one field of
 * NimClient.getServerAddresses() on every call. When that object or the field is null or empty,
 * the getter falls back to ServerEnvironment.DEFAULT or to a string built into this class. Nothing
 * is cached, so a changed configuration takes effect on the next call. getNosAccess is the one
 * getter with no fallback, and getHandshakeType falls back to V1.
 */
package com.netease.nimlib.config;

import android.text.TextUtils;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.sdk.NimHandshakeType;
import com.netease.nimlib.sdk.ServerAddresses;
import com.netease.nimlib.support.CollectionUtils;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * <b>说明:</b>
 *     获取后台交互所需的服务器地址，未配置时使用默认值。
 * </pre>
 */
public class LinkAddresses {

	/**预置的Link地址列表*/
	static final List<String> fallbackLinks = new ArrayList<>(0);

	/**预置的Link备份地址列表*/
	static final List<String> fallbackBackups = new ArrayList<>(0);

	/**
	 * 初始化
	 */
	static {
		// Runs once when the class loads and adds four built-in entries to fallbackLinks in this
		// order. The list is package-visible and mutable, so any later change is seen by every
		// user of the class.
		String link1 = AppUtils.unscramble("lg0t.4-1a:k.eiziaensh34-emn");
		fallbackLinks.add(link1);
		String link2 = AppUtils.unscramble("lg0t.4-2a:k.eiziaensh34-emn");
		fallbackLinks.add(link2);

		String link3 = AppUtils.unscramble("les.ic4-guw4dhn:gyokn3-mzn.fi-xe");
		fallbackLinks.add(link3);
		String link4 = AppUtils.unscramble("37.4204.54:8.51731");
		fallbackLinks.add(link4);
	}

	/**
	 * @return LBS地址
	 */
	public static String getLbsAddress() {
		// getServerAddresses() is called twice here. A missing addresses object and a null or
		// empty lbs field both give the default environment's LBS.
		String lbs = NimClient.getServerAddresses() == null ? null : NimClient.getServerAddresses().lbs;
		return TextUtils.isEmpty(lbs) ? ServerEnvironment.DEFAULT.getLbs() : lbs;
	}

	/**
	 * @return LBS的备份地址集合
	 */
	public static List<String> getLbsBackupAddresses() {
		List<String> lbsBackupAddress = NimClient.getServerAddresses() == null ? null : NimClient.getServerAddresses().lbsBackup;
		// A configured non-empty list is returned as is and is not merged with the defaults. A
		// null or empty list selects the default environment's backups instead.
		return CollectionUtils.isEmpty(lbsBackupAddress) ? ServerEnvironment.DEFAULT.getLbsBackups() : lbsBackupAddress;
	}

	/**
	 * @return ipv4探测url地址
	 */
	public static String getProbeIpv4Url() {
		String probeIpv4Url = NimClient.getServerAddresses() == null ? null : NimClient.getServerAddresses().probeIpv4Url;
		return TextUtils.isEmpty(probeIpv4Url) ? ServerEnvironment.DEFAULT.getProbeIpv4Url() : probeIpv4Url;
	}

	/**
	 * @return ipv6探测url地址
	 */
	public static String getProbeIpv6Url() {
		String probeIpv6Url = NimClient.getServerAddresses() == null ? null : NimClient.getServerAddresses().probeIpv6Url;
		return TextUtils.isEmpty(probeIpv6Url) ? ServerEnvironment.DEFAULT.getProbeIpv6Url() : probeIpv6Url;
	}


	/**
	 * @return 默认link地址
	 */
	public static String getDefaultLink() {
		String defaultLink = NimClient.getServerAddresses() == null ? null : NimClient.getServerAddresses().defaultLink;
		return TextUtils.isEmpty(defaultLink) ? ServerEnvironment.DEFAULT.getLink() : defaultLink;
	}

	/**
	 * @return 默认link的备份地址
	 */
	public static List<String> getDefaultLinkBackups() {
		List<String> defaultLinkBackup = NimClient.getServerAddresses() == null ? null : NimClient.getServerAddresses().defaultLinkBackup;
		return CollectionUtils.isEmpty(defaultLinkBackup) ? ServerEnvironment.DEFAULT.getLinkBackups() : defaultLinkBackup;
	}

	/**
	 * @return ipv6 link地址
	 */
	public static String getLinkIpv6() {
		String linkIpv6 = NimClient.getServerAddresses() == null ? null : NimClient.getServerAddresses().linkIpv6;
		// With no IPv6 link configured, this returns the same default link as getDefaultLink, not
		// a separate IPv6 default.
		return TextUtils.isEmpty(linkIpv6) ? ServerEnvironment.DEFAULT.getLink() : linkIpv6;
	}

	/**
	 * @return 上传LBS地址
	 */
	public static String getNosUploadLbs() {
		String nosUploadLbs = NimClient.getServerAddresses() == null ? null : NimClient.getServerAddresses().nosUploadLbs;
		// The NOS getters fall back to unscrambled literals held in this class rather than to
		// ServerEnvironment, so their defaults change only by editing these strings.
		return TextUtils.isEmpty(nosUploadLbs) ? AppUtils.unscramble("h:n1es/o.b/./s2tnlsptnta7w") : nosUploadLbs;
	}

	/**
	 * @return 上传默认link地址
	 */
	public static String getNosUploadDefaultLink() {
		String nosUploadDefaultLink = NimClient.getServerAddresses() == null ? null : NimClient.getServerAddresses().nosUploadDefaultLink;
		return TextUtils.isEmpty(nosUploadDefaultLink) ? AppUtils.unscramble("h:sz7t/-2to.tu./1ne1hnspp") : nosUploadDefaultLink;
	}

	/**
	 * @return nos上传地址
	 */
	public static String getNosUpload() {
		String nosUpload = NimClient.getServerAddresses() == null ? null : NimClient.getServerAddresses().nosUpload;
		return TextUtils.isEmpty(nosUpload) ? AppUtils.unscramble("n-1ep2o1t.un.sz7h") : nosUpload;
	}

	/**
	 * @return 下载格式的Url地址
	 */
	public static String getNosDownloadUrlFormat() {
		String nosDownloadUrlFormat = NimClient.getServerAddresses() == null ? null : NimClient.getServerAddresses().nosDownloadUrlFormat;
		return TextUtils.isEmpty(nosDownloadUrlFormat) ? AppUtils.unscramble("{eons/eu-.eo}}eictt{cnbn.kmdbtsaje") : nosDownloadUrlFormat;
	}

	/**
	 * @return nos下载地址
	 */
	public static String getNosDownload() {
		String nosDownload = NimClient.getServerAddresses() == null ? null : NimClient.getServerAddresses().nosDownload;
		return TextUtils.isEmpty(nosDownload) ? AppUtils.unscramble("neeoeotmsn.acs.") : nosDownload;
	}

	/**
	 * @return Nos的Access地址
	 */
	public static String getNosAccess() {
		// Returns null, not a default, when nothing is configured, so callers need their own
		// handling for a missing access address.
		return (null == NimClient.getServerAddresses() || TextUtils.isEmpty(NimClient.getServerAddresses().nosAccess)) ? null : NimClient.getServerAddresses().nosAccess;
	}

	/**
	 * @return 握手的类型
	 */
	public static NimHandshakeType getHandshakeType() {
		NimHandshakeType defaultHandshakeType = NimHandshakeType.V1;
		ServerAddresses serverAddresses = NimClient.getServerAddresses();
		// V1 covers both cases where nothing is chosen: no server addresses at all, or addresses
		// with a null handshakeType.
		if (serverAddresses == null) {
			return defaultHandshakeType;
		}

		NimHandshakeType handshakeType = serverAddresses.handshakeType;
		if (handshakeType == null) {
			return defaultHandshakeType;
		}
		
		return handshakeType;
	}
}
