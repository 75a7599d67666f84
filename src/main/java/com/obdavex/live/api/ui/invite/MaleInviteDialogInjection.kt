/*
 * Copies nine routed parameters into the fields of a MaleInviteDialog created as a routed
 * fragment. Each value is resolved by its route key with an explicit Gson type, then assigned only
 * when it is non-null. The route keys do not always match the field names: "name" fills nickname,
 * "video_url" fills videoUrl, "video_img" fills videoImg and "comefrom" fills comefrom.
 */
package com.obdavex.live.api.ui.invite

import androidx.annotation.Keep
import app.inject.injection.Injection
import app.inject.resolver.VariableResolver
import app.parameter.ParameterType
import app.router.type.RouteType
import com.google.gson.reflect.TypeToken

@Keep
class MaleInviteDialogInjection : Injection<MaleInviteDialog>() {
    override val type: RouteType
        get() = RouteType.FRAGMENT

    /**
     * Each key is resolved on its own, so a missing key leaves that field's existing value while
     * the other fields are still set.
     */
    override fun inject(target: Any, injector: VariableResolver) {
        // The safe cast makes every assignment a no-op when the target is not a MaleInviteDialog.
        // The two Int keys, "age" and "comefrom", resolve through an Int? type token, and the
        // other seven resolve as String?.
        val substitute = target as? MaleInviteDialog
        (injector.getVariable<Any, MaleInviteDialog>(this, substitute, "name", object : TypeToken<String?>() {}.type, String::class, ParameterType.AUTO) as String?)?.let { substitute?.nickname = it }
        (injector.getVariable<Any, MaleInviteDialog>(this, substitute, "location", object : TypeToken<String?>() {}.type, String::class, ParameterType.AUTO) as String?)?.let { substitute?.location = it }
        (injector.getVariable<Any, MaleInviteDialog>(this, substitute, "age", object : TypeToken<Int?>() {}.type, Int::class, ParameterType.AUTO) as Int?)?.let { substitute?.age = it }
        (injector.getVariable<Any, MaleInviteDialog>(this, substitute, "identity", object : TypeToken<String?>() {}.type, String::class, ParameterType.AUTO) as String?)?.let { substitute?.identity = it }
        (injector.getVariable<Any, MaleInviteDialog>(this, substitute, "id", object : TypeToken<String?>() {}.type, String::class, ParameterType.AUTO) as String?)?.let { substitute?.id = it }
        (injector.getVariable<Any, MaleInviteDialog>(this, substitute, "avatar", object : TypeToken<String?>() {}.type, String::class, ParameterType.AUTO) as String?)?.let { substitute?.avatar = it }
        (injector.getVariable<Any, MaleInviteDialog>(this, substitute, "video_url", object : TypeToken<String?>() {}.type, String::class, ParameterType.AUTO) as String?)?.let { substitute?.videoUrl = it }
        (injector.getVariable<Any, MaleInviteDialog>(this, substitute, "video_img", object : TypeToken<String?>() {}.type, String::class, ParameterType.AUTO) as String?)?.let { substitute?.videoImg = it }
        (injector.getVariable<Any, MaleInviteDialog>(this, substitute, "comefrom", object : TypeToken<Int?>() {}.type, Int::class, ParameterType.AUTO) as Int?)?.let { substitute?.comefrom = it }
    }
}
