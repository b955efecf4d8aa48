package com.normetra.app.live.lib_commons.model

/**
 * The body of LiveApi.listVoiceRoomsWithTag, a page of T (UserInfo there); no file reads a field of it.
 */
class RefreshPartyInfo<T>
