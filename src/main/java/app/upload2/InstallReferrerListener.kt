/*
 * Reads the install referrer once the referrer client reports that setup has finished, and saves
 * two referrer parameters to AccountStore preferences. The work runs in a coroutine launched on
 * the app's IO dispatcher. It fetches the referrer through the shared
 * InstallReferrerHolder.referrerClient, ends that connection, then splits the referrer into pairs
 * and stores the values for the utm_source and utm_content keys. Any response code other than OK
 * does nothing.
 */
package app.upload2

import app.settings2.AccountStore
import app.state.Dispatchers
import app.util3.AppUtils
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import kotlinx.coroutines.launch

/**
 * Install referrer 接收器
 * 实现 InstallReferrerStateListener 接口，用于从 Google Play 获取推荐信息
 *
 * 功能：
 * - 获取 Google Play 安装来源信息
 * - 保存 utm_source 和 utm_content 到本地存储
 */
class InstallReferrerListener : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        Dispatchers.IO.launch {
            var referrerUrl: String
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                // 连接成功，获取推荐信息
                val response: ReferrerDetails
                try {
                    response = InstallReferrerHolder.referrerClient.getInstallReferrer()
                    referrerUrl = response.getInstallReferrer()
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A failed fetch falls back to an unscrambled constant, so the parsing below
                    // still runs on a non-null string.
                    referrerUrl = AppUtils.unscramble("")
                }

                // 尝试关闭连接
                try {
                    // The connection is ended after the fetch whether or not the fetch succeeded;
                    // an error here is only printed and does not stop the parsing.
                    InstallReferrerHolder.referrerClient.endConnection()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // 解析推荐参数：utm_source 和 utm_content
                if (referrerUrl.contains(AppUtils.unscramble("="))) {
                    val params = referrerUrl.split(AppUtils.unscramble("&")).toTypedArray()
                    for (paramPair in params) {
                        if (paramPair.contains(AppUtils.unscramble("="))) {
                            val keyValue = paramPair.split(AppUtils.unscramble("=")).toTypedArray()
                            // Only pairs that split into exactly two parts count: ["utm_source",
                            // "abc"] stores abc, while a value that itself contains the separator
                            // splits into three parts and is skipped. A key seen twice leaves the
                            // later value in storage.
                            if (keyValue.size == 2) {
                                // 保存 utm_source
                                if (keyValue[0] == "utm_source") {
                                    val utmSource = keyValue[1]
                                    AccountStore.prefsLazy.value.putString(AppUtils.unscramble("uotrs_uemc"), utmSource)
                                }
                                // 保存 utm_content
                                if (keyValue[0] == "utm_content") {
                                    val utmContent = keyValue[1]
                                    AccountStore.prefsLazy.value.putString(AppUtils.unscramble("uotnmnetct_"), utmContent)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
        // 连接断开时不做特殊处理
    }
}
