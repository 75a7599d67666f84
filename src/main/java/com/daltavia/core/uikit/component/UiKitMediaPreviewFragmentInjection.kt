/*
 * Copies routed parameters into the public fields of a UiKitMediaPreviewFragment; the fragment
 * calls Router.inject(this) to trigger this. Each key is resolved through
 * VariableResolver.getVariable with a Gson TypeToken for its declared type. A non-null result is
 * cast and assigned, while null leaves the field's default. The key names differ from the fields:
 * "imgurl" fills oldImageUrl, "images" fills imageUrl, "imgUriList" fills imageUriList and
 * "video_path" fills videoPath.
 */
package com.daltavia.core.uikit.component

import android.net.Uri
import androidx.annotation.Keep
import app.inject.injection.Injection
import app.inject.resolver.VariableResolver
import app.parameter.ParameterType
import app.router.type.RouteType
import com.google.gson.reflect.TypeToken

@Keep
class UiKitMediaPreviewFragmentInjection : Injection<UiKitMediaPreviewFragment>() {

    override val type: RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: VariableResolver) {
        // A target that is not this fragment yields null; every key is still resolved, but nothing
        // is assigned.
        val instance = target as? UiKitMediaPreviewFragment
        var t: Any?

        injector.getVariable<Any, UiKitMediaPreviewFragment>(this, instance, "imgurl", object : TypeToken<String>(){}.type, String::class, ParameterType.AUTO)?.let {
            t = it
            if (instance != null) {
                instance.oldImageUrl = t as String
            }
        }
        injector.getVariable<Any, UiKitMediaPreviewFragment>(this, instance, "images", object : TypeToken<String>(){}.type, String::class, ParameterType.AUTO)?.let {
            t = it
            if (instance != null) {
                instance.imageUrl = t as String
            }
        }
        // A resolved value that is not a List fails this cast with ClassCastException.
        injector.getVariable<Any, UiKitMediaPreviewFragment>(this, instance, "imgList", object : TypeToken<List<String>>(){}.type, List::class, ParameterType.AUTO)?.let {
            t = it
            if (instance != null) {
                instance.imgList = t as MutableList<String>
            }
        }
        // Uri values use PARCELABLE_LIST, while every other key here uses AUTO.
        injector.getVariable<Any, UiKitMediaPreviewFragment>(this, instance, "imgUriList", object : TypeToken<List<Uri>>(){}.type, List::class, ParameterType.PARCELABLE_LIST)?.let {
            t = it
            if (instance != null) {
                instance.imageUriList = t as List<Uri>
            }
        }
        // A resolved value that is not an Int throws ClassCastException at the cast.
        injector.getVariable<Any, UiKitMediaPreviewFragment>(this, instance, "position", object : TypeToken<Int>(){}.type, Int::class, ParameterType.AUTO)?.let {
            t = it
            if (instance != null) {
                instance.position = t as Int
            }
        }
        injector.getVariable<Any, UiKitMediaPreviewFragment>(this, instance, "video_path", object : TypeToken<String>(){}.type, String::class, ParameterType.AUTO)?.let {
            t = it
            if (instance != null) {
                instance.videoPath = t as String
            }
        }
        // Only the value 1 changes behaviour in the fragment, where it adds the screen-recording
        // margins.
        injector.getVariable<Any, UiKitMediaPreviewFragment>(this, instance, "from", object : TypeToken<Int>(){}.type, Int::class, ParameterType.AUTO)?.let {
            t = it
            if (instance != null) {
                instance.from = t as Int
            }
        }
        injector.getVariable<Any, UiKitMediaPreviewFragment>(this, instance, "videoImageBgUrl", object : TypeToken<String>(){}.type, String::class, ParameterType.AUTO)?.let {
            t = it
            if (instance != null) {
                instance.videoImageBgUrl = t as String
            }
        }
    }
}
