/*
 * Switch configuration whose four flags are set through parseFlag, which hands the encoded string
 * to the base class's loader; nothing is kept on disk, and the one shared instance lives in
 * InstanceHolder.
 */
package com.netease.nimlib.config;

import app.util3.AppUtils;

/**
 * <pre>
 * <b>说明:</b>
 *     开关配置。
 * </pre>
 */
public class ClientConfig extends SwitchConfigBase {

	/**
	 * @return 单例
	 */
	public static ClientConfig getInstance() {
		return ClientConfig.InstanceHolder.getInstance();
	}

	/**
	 * 获取类型名称
	 */
	@Override
	public String getTypeName() {
		return AppUtils.unscramble("ui");
	}

	/**
	 * 解析开关
	 * @param encodedFlags 编码后的标记字符串
	 */
	public void parseFlag(String encodedFlags) {
		super.loadFromString(encodedFlags, AppUtils.unscramble("push"));
	}

	public static class InstanceHolder {
		private final static ClientConfig instance = new ClientConfig();

		public static ClientConfig getInstance() {
			return instance;
		}
	}
}
