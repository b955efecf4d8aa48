package com.normetra.app.live.lib_commons.model

/**
 * One entry of an [OperationPos], the operation slot that the live wall puts among its rows
 * (LiveWallFragment2); no file reads an entry's fields.
 */
class OperationPosItem
