package com.normetra.lib.images

import app.skin.SkinLayoutInflater

/**
 * The skin host that WrapperViewFactory.ActivityLifecycleHook registers for each new activity
 * (SkinManager.registerViewWrapperCallback): once an activity's SkinLayoutInflater holds one, it
 * asks the wrapper factory for each view first.
 */
internal class SkinHostImpl(@JvmField val factory: WrapperViewFactory.WrapperFactory) : SkinLayoutInflater.SkinHost
