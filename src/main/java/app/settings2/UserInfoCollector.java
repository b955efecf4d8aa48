package app.settings2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normetra.app.live.lib_commons.model.UserInfo;

import app.json.GsonHelper;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Upstream values must be non-null Strings: any other type throws ClassCastException and null
 * throws NullPointerException before parsing. Parse errors from GsonHelper are not caught here.
 */
public final class UserInfoCollector implements FlowCollector {

    /**
     * 下游收集器
     * - 可接收 UserInfo?（可能为 null）
     */
    public final FlowCollector downstream;

    public UserInfoCollector(FlowCollector downstream) {
        this.downstream = downstream;
    }

    /**
     * emit 被调用时执行（协程上下文）
     * 将上游的：
     *     📥 emit(User:json:String,completion)
     * 转换为下游的：
     *     📤 emit(User:UserInfo,completion)
     */
    @Nullable
    @Override
    public Object emit(Object json, @NonNull Continuation completion) {
        // 把字符串 json 转换成对象 userInfo，然后再交给后续流程（downstream）处理

        // 自定义逻辑 1：如果 json 字符串非空，则解析为 UserInfo 对象，否则为 null
        UserInfo userInfo = ((String)json).length() > 0
                ? GsonHelper.INSTANCE.fromJsonString(
                        UserInfo.class, (String)json)
                : null;

        // 自定义逻辑 2：调用下游 collector 的 emit 方法
        return this.downstream.emit(userInfo, completion);
    }
}
