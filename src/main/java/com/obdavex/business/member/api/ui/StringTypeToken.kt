/*
 * Subclassing Gson's TypeToken captures String as a runtime Type.
 */
package com.obdavex.business.member.api.ui

import com.google.gson.reflect.TypeToken

internal class StringTypeToken : TypeToken<String>() {}
