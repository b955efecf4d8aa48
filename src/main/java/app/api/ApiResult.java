/*
 * Generic response envelope filled from JSON. data carries the payload of type T, status decides
 * success, and msg, abtag, next and isFree are extra fields.
 */
package app.api;

import app.live.dispatch.DiagnosticsInitializer;

import app.util3.AppUtils;

import app.imageload.GlideOptionsFactory;

import app.logging.AppLogger;

import com.google.gson.annotations.SerializedName;

public class ApiResult<T> {
   private T data;
   private String msg;
   private String abtag;
   private int next;
   private int status;
   // Whether the server gave the order free (PayViewModel's order tasks read it); the key is the
   // snake case of the name.
   @SerializedName("is_free")
   private boolean isFree;

   public T getData() {
      return this.data;
   }

   public String getMsg() {
      return this.msg;
   }

   public int getNext() {
      return this.next;
   }

   public int getStatus() {
      return this.status;
   }

   public boolean isFree() {
      return this.isFree;
   }

   /**
    * Only status 1 counts as success. Any other value is a failure, including the default 0 when
    * the field is absent.
    */
   public boolean isSuccess() {
      boolean success;
      if(this.status == 1) {
         success = true;
      } else {
         success = false;
      }

      return success;
   }

   /**
    * Builds the text through helper appenders and ends with the data value and a closing brace.
    * Only status, msg, abtag and data are passed in; next and isFree are not.
    */
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(AppUtils.unscramble("Bettaauttss{=EtqsesyiuRne"));
      GlideOptionsFactory.appendIntAndText(builder, this.status, ",=g'ms ");
      AppLogger.appendAll(builder, this.msg, '\'', ",aa'= tgb");
      AppLogger.appendAll(builder, this.abtag, '\'', ",at=da ");
      return DiagnosticsInitializer.appendCharAndGet(builder, this.data, '}');
   }
}
