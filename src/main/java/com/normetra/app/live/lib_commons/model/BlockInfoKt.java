package com.normetra.app.live.lib_commons.model;

/**
 * Conversion Method Between BlockInfo And UserInfo
 */
public final class BlockInfoKt {
    /**
     * @return BlockInfo
     */
    public static final BlockInfo toBlockInfo(UserInfo $this$toBlockInfo) {
        BlockInfo blockInfo = new BlockInfo();
        blockInfo.mergeUserInfo($this$toBlockInfo);
        return blockInfo;
    }
}
