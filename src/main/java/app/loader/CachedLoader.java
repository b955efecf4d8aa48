/*
 * Request type that parses a body through the inherited HttpRequest logic and saves the parsed
 * object only when resultCode is 1; the constructor just forwards its arguments.
 */
package app.loader;

import android.content.Context;

import app.network.HttpRequest;
import app.network.RequestParams;

import pay.CachedData;

/**
 * 请求成功（resultCode == 1）时保存解析结果的请求类
 */
public final class CachedLoader extends HttpRequest {

    public static final int debugMode = 0;

    @Override
    public final Object parseBody(String body) {
        CachedData result;
        try {
            result = (ProductDetails) super.parseBody(body);
            if (resultCode == 1 && result != null) {
                result.save();
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public CachedLoader(Context cont, RequestParams params,
                        String url) {
        super(cont, params, url);
    }

}
