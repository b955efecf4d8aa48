package com.normetra.app.live.lib_commons.model

/**
 * API 缓存实体
 */
data class ApiCacheEntity(
    val cacheKey: String,      // 缓存键
    val dataJson: String,      // 接口数据的 JSON 字符串
    val updatedAt: Long        // 更新时间
)
