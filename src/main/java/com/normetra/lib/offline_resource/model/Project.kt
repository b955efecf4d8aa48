/*
 * Describes one resource package: SerializedName annotations map snake_case JSON keys such as
 * full_md5 and is_split_pkg onto these fields, and the optional Extend carries extra settings.
 * Implementing Serializable lets the whole object go through Java serialization.
 */
package com.normetra.lib.offline_resource.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 项目包信息
 */
data class Project(
    // 项目包unique id
    var id: String? = "",
    // 更新时间
    @SerializedName("utime")
    var uTime: Long = 0L,
    // 类型，默认为1
    var type: Int = 1,
    // 子类型
    @SerializedName("sub_type")
    var subType: String? = "",
    // 任务优先级，默认为0
    var priority: Int = 0,
    // 全量包下载地址
    @SerializedName("full_url")
    var fullUrl: String? = "",
    // 全量包md5
    @SerializedName("full_md5")
    var fullMD5: String? = "",
    // 差分包下载地址
    @SerializedName("diff_url")
    var diffUrl: String? = "",
    // 差分包md5
    @SerializedName("diff_md5")
    var diffMD5: String? = "",
    // 当前是否为拆分包，默认为0
    @SerializedName("is_split_pkg")
    var isSplitPkg: Int = 0,
    // 资源包的大小
    var length: Long = 0,
    // 操作类型
    var actionType: String? = "",
    // 扩展字段
    var extend: Extend? = null,
    // 解密密码
    @SerializedName("decrypt_pwd")
    var decryptPwd: String? = "",
) : Serializable, Comparable<Project> {
    /**
     * 按优先级从高到低排序
     */
    override fun compareTo(other: Project): Int {
        // The operands are swapped so that sorting runs in descending order: with priorities 5 and
        // 2, 2.compareTo(5) gives -1, so 5 comes first.
        return other.priority.compareTo(priority)
    }
}
