package app.command;

import app.jsbridge.command.CloseWebCommand;
import app.jsbridge.command.DeleteAccountCommand;
import app.jsbridge.command.GetTokenCommand;
import app.jsbridge.command.GetUserInfoCommand;
import app.jsbridge.command.OpenCheckoutCommand;
import app.jsbridge.command.OpenRechargeCommand;
import app.jsbridge.command.OpenUrlCommand;
import app.jsbridge.command.SetNavBarCommand;
import app.jsbridge.command.ShareCommand;
import app.jsbridge.command.SubmitFeedbackIdCommand;
import app.jsbridge.command.UploadImageCommand;
import app.jsbridge.command.UploadPdfCommand;
import app.jsbridge.command.UploadVideoCommand;
import app.logging3.SessionProvider;

import com.google.gson.Gson;
import com.normetra.lib.js_bridge.biz.model.BaseCommandResponse;
import com.normetra.lib.js_bridge.utils.GsonUtils;

import java.util.Collections;
import java.util.Map;

import kotlin.coroutines.Continuation;

import model3.ApiResult;
import model3.CallRequest;
import model3.ParamsWrapper;
import model3.RequestInfo;
import model3.ScratchBuffer;
import requests.PdfPickRequest;
import requests.RequestPayload;
import web.ContactRequest;

/**
 * The account-bound JS-bridge commands' invoker: BridgeWebFragment hands each command one
 * executor over the page's SessionProvider (its JsBridgeHandler), and a command's name picks the
 * provider method that answers it. The three uploads suspend until a file is picked. The requests
 * that carry named values (setNavBar, share, openUrl) are read from the page's parameters with
 * the bridge's Gson, the keys being the request fields' names.
 */
public final class CommandExecutor implements CommandInvoker {
    private final SessionProvider provider;

    public CommandExecutor(SessionProvider provider) {
        this.provider = provider;
    }

    @Override
    public Object invoke(String method, Map<String, ? extends Object> params,
                         Continuation<? super ApiResult<? extends BaseCommandResponse>> continuation) {
        Map<String, ? extends Object> args = params != null ? params : Collections.<String, Object>emptyMap();
        switch (method) {
            case UploadImageCommand.NAME:
                return provider.handleBody(new ScratchBuffer((String) null, args), continuation);
            case UploadVideoCommand.NAME:
                return provider.handleParams(new ParamsWrapper(args), continuation);
            case UploadPdfCommand.NAME:
                return provider.handleResult(new PdfPickRequest(args), continuation);
            case ShareCommand.NAME:
                return provider.sendCall(read(args, CallRequest.class));
            case OpenCheckoutCommand.NAME:
                return provider.fetchConfig();
            case SubmitFeedbackIdCommand.NAME:
                return provider.sendEvent(new RequestPayload(args));
            case SetNavBarCommand.NAME:
                return provider.sendRequest(read(args, RequestInfo.class));
            case OpenRechargeCommand.NAME:
                return provider.getSession();
            case GetTokenCommand.NAME:
                return provider.getToken();
            case GetUserInfoCommand.NAME:
                return provider.getUserInfo();
            case CloseWebCommand.NAME:
                return provider.getDeviceInfo();
            case OpenUrlCommand.NAME:
                return provider.fetchStatus(read(args, ContactRequest.class));
            case DeleteAccountCommand.NAME:
                return provider.getLatest();
            default:
                throw new IllegalArgumentException(method);
        }
    }

    private static <T> T read(Map<String, ? extends Object> args, Class<T> type) {
        Gson gson = GsonUtils.gson;
        return gson.fromJson(gson.toJsonTree(args), type);
    }
}
