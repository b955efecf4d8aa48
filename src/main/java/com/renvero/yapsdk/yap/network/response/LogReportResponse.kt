package com.renvero.yapsdk.yap.network.response

/**
 * The answer to a log report (LogReportRequest parses it; LogReportCallback logs it). Only the
 * status, from OdrResponse, is read.
 */
class LogReportResponse : OdrResponse()
