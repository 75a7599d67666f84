/*
 * Captures the String type that GuardDetailUIInjection passes when resolving member_id.
 */
package com.obdavex.member.detail

import com.google.gson.reflect.TypeToken

class MemberIdTypeToken : TypeToken<String>() {}
