/*
 * Binds a routed value named "member" into LiveInviteDialog.member when the dialog is created as a
 * routed fragment.
 */
package com.obdavex.live.api.ui.invite

import androidx.annotation.Keep
import app.inject.injection.Injection
import app.inject.resolver.VariableResolver
import app.parameter.ParameterType
import app.router.type.RouteType
import com.google.gson.reflect.TypeToken
import com.garsavo.bean.InviteMember

@Keep
class LiveInviteDialogInjection : Injection<LiveInviteDialog>() {
    override val type: RouteType
        get() = RouteType.FRAGMENT

    override fun inject(target: Any, injector: VariableResolver) {
        // A target that is not a LiveInviteDialog, or a null resolved value, leaves `member`
        // untouched.
        val substitute = target as? LiveInviteDialog
        (injector.getVariable<Any, LiveInviteDialog>(this, substitute, "member", object : TypeToken<InviteMember?>() {}.type, InviteMember::class, ParameterType.AUTO) as InviteMember?)?.let { substitute?.member = it }
    }
}
