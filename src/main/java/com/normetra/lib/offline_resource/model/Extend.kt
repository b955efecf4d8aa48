package com.normetra.lib.offline_resource.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 项目包扩展字段
 */
data class Extend(
    var web: String? = "", // 域名信息
    @SerializedName("custom_id")
    var customId: String? = "", // 自定义id
    @SerializedName("is_auto")
    var isAuto: Int = 0, // 是否自动
    @SerializedName("no_unzip")
    var noUnzip: Int = 0, // 是否不解压
    @SerializedName("web_match_rule")
    var webMatchRule: Int = 0, // 域名匹配规则
    @SerializedName("update_index")
    var updateIndex: Int = 0, // 是否更新index
    @SerializedName("is_sub")
    var isSubPackage: Int = 0, // 当前包是否为子包
    @SerializedName("sub_list")
    var subList: MutableList<String>? = null, // 子列表
    @SerializedName("is_redirect")
    var isRedirect: Int = 0, // 是否重定向
) : Serializable
