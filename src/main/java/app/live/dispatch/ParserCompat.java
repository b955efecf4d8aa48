/*
 * Each helper forwards a Boolean to MediaParser.setParameter under a fixed platform parameter
 * name, or sets one inset type on a WindowInsets.Builder. Each is a single call and keeps no
 * state.
 */
package app.live.dispatch;

import android.graphics.Insets;
import android.media.MediaParser;
import android.view.WindowInsets;

/** Static helpers that set {@link MediaParser} parameters and {@link WindowInsets.Builder} insets. */
public final class ParserCompat {
    public static void setIgnoreTimestampOffset(MediaParser parser,Boolean value){
        parser.setParameter("android.media.mediaparser.ignoreTimestampOffset",
            value);
}
public static void setEagerlyExposeTrackType(MediaParser parser,Boolean value){
               parser
                      .setParameter( "android.media.mediaparser.eagerlyExposeTrackType", value); 
}
public static void setBuilderInsets( WindowInsets.Builder builder,int type,Insets insets){
builder.setInsets(type,insets);
}
}
