/*
 * Declares a subtype of BaseData with no members of its own.
 */
package com.daltavia.apm.core.tools.monitor.jobs.okhttp

import com.daltavia.apm.core.tools.monitor.base.BaseData

class OkHttpData : BaseData()
