/*
 * Builds upload request URLs by joining a base URL with a path-plus-file-name part that carries a
 * fixed query string. When a non-null extra value is given, it is appended as a further parameter.
 * buildUrl gives the plain form. buildUrlWithParams also appends a position and a boolean flag,
 * and logs the parts before joining them.
 */
package com.netease.nimlib.net.task.url;

import adv.ListAppender;

import builder.StringFieldAppender;

import com.netease.nimlib.log.facade.LogFacade;

import com.netease.nimlib.net.task.file.TaskFileHelper;

import format.ValueAppender;

import pay.LongFieldAppender;

import strings.BuilderUtils;

import app.util3.AppUtils;

import java.io.UnsupportedEncodingException;

public class UrlBuilder
{
  private static final String TAG = TaskFileHelper.getLogTag(UrlBuilder.class);
  
  public static String buildUrl(String baseUrl, String path, String fileName, String extra)
    throws UnsupportedEncodingException
  {
    // Both branches build the same path, file name and fixed query text. Only a non-null extra is
    // joined on afterwards with its own parameter text.
    String query = extra != null
        ? StringFieldAppender.joinWith("&eo=tctxn",
            BuilderUtils.toBuilder(path).append(AppUtils.unscramble("/")).append(fileName).append(AppUtils.unscramble("?atvolne=C&ueiontdoxspr"))
            .append(AppUtils.unscramble("10.")), extra)
        : BuilderUtils.toBuilder(path).append(AppUtils.unscramble("/")).append(fileName).append(AppUtils.unscramble("?atvolne=C&ueiontdoxspr"))
            .append(AppUtils.unscramble("10.")).toString();
    // The base URL and the query are combined by the same joining helper, this time with a slash
    // as the separator text.
    return StringFieldAppender.joinWith("/", BuilderUtils.toBuilder(baseUrl), query);
  }
  
  /**
   * flag is written by StringBuilder.append as "true" or "false". In the extra branch, position is
   * appended the same way, so 1024 becomes "1024".
   */
  public static String buildUrlWithParams(String baseUrl, String path, String fileName, String extra, long position, boolean flag)
    throws UnsupportedEncodingException
  {
    String query;
    if (extra != null)
    {
      StringBuilder builder = BuilderUtils.toBuilder(path);
      builder.append(AppUtils.unscramble("/"));
      builder.append(fileName);
      builder.append(AppUtils.unscramble("?ie=nvsor"));
      builder.append(AppUtils.unscramble("10."));
      // Adds extra with its surrounding parameter text; position is appended directly after this
      // call.
      ListAppender.appendPair("&eo=tctxn", builder, extra, "&effs=ot");
      query = builder.append(position).append(AppUtils.unscramble("&lctpme=oe")).append(flag).toString();
    }
    else
    {
      StringBuilder builder = BuilderUtils.toBuilder(path);
      builder.append(AppUtils.unscramble("/"));
      builder.append(fileName);
      builder.append(AppUtils.unscramble("?ie=nvsor"));
      builder.append(AppUtils.unscramble("10."));
      // Without extra, the same two parameter texts as in the other branch frame the position, and
      // flag follows.
      ValueAppender.appendBetween("&effs=ot", builder, position, "&lctpme=oe");
      query = builder.append(flag).toString();
    }
    // Logs the base URL and query separately, before they are joined.
    LogFacade.logInfo(TAG, LongFieldAppender.buildMessage("pdue: rvs eastrao t rl", new StringBuilder(), baseUrl, ",rr ynuie:tsgq  ", query));
    return StringFieldAppender.joinWith("/", new StringBuilder().append(baseUrl), query);
  }
}
