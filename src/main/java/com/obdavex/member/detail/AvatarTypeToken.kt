/*
 * Captures the String type that GuardDetailUIInjection passes when resolving member_avatar.
 */
package com.obdavex.member.detail

import com.google.gson.reflect.TypeToken

class AvatarTypeToken : TypeToken<String>() {}
