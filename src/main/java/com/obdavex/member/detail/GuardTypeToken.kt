/*
 * Captures the MemberGuard type that GuardDetailUIInjection passes when resolving data.
 */
package com.obdavex.member.detail

import com.google.gson.reflect.TypeToken
import com.daltavia.core.common.bean.member.MemberGuard

class GuardTypeToken : TypeToken<MemberGuard>() {}
