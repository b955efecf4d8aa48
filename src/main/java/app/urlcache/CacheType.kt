package app.urlcache

/** Which cache of UrlCacheManager a host mapping goes to: a dynamic domain or a backup domain. */
enum class CacheType {
    DynamicDomain,
    BackupDomain,
}
