/*
 * Copies a routed video path into a MemberVideoPlayFragment. inject asks the resolver for a String
 * stored under the fragment's VIDEO_PATH key and writes it to videoPath. The type property reports
 * this route as a fragment.
 */
package com.obdavex.member.ui.videoplay

import androidx.annotation.Keep
import app.inject.injection.Injection
import app.inject.resolver.VariableResolver
import app.parameter.ParameterType
import app.router.type.RouteType
import com.google.gson.reflect.TypeToken

/**
 * 会员视频播放 Fragment
 *
 * 自动注入类
 */
@Keep
class MemberVideoPlayFragmentInjection : Injection<MemberVideoPlayFragment>() {

  override val type: RouteType
    get() = RouteType.FRAGMENT

  override fun inject(
    target: Any,
    injector: VariableResolver
  ) {
    val fragment = target as? MemberVideoPlayFragment
    // The TypeToken subclass captures the String type so the resolver knows what to produce.
    val memberVideoPlayFragmentVideoPathType = object : TypeToken<String>() {}.type

    val memberVideoPlayFragmentVideoPath = injector.getVariable<Any, MemberVideoPlayFragment>(
        this,
        fragment,
        MemberVideoPlayFragment.VIDEO_PATH,
        memberVideoPlayFragmentVideoPathType,
        String::class,
        ParameterType.AUTO
    ) as String?
    if (memberVideoPlayFragmentVideoPath != null && fragment != null) {
      fragment.videoPath = memberVideoPlayFragmentVideoPath
    }
  }
}
