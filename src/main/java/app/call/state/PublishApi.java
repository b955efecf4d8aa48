/*
 * Immutable wrapper around one PersonalDecorationsData instance, kept by the reference passed in.
 */
package app.call.state;

import com.normetra.app.live.lib_commons.model.bag.PersonalDecorationsData;

public final class PublishApi {
    // 仓库数据实体
    public final PersonalDecorationsData data;

    public PublishApi(PersonalDecorationsData data) {
        this.data = data;
    }
}
