/*
 * One timed database statement: database, schema version, table, SQL with its parameters, time
 * taken and result count.
 */
package com.daltavia.apm.core.tools.monitor.jobs.db

import com.daltavia.apm.core.tools.monitor.base.BaseData

class DBData : BaseData() {
    var dbName: String? = null
    var version: Int = 0
    var tableName: String? = null
    var sql: String? = null
    var parameters: String? = null
    var costTime: Long = 0
    var resultCount: Int = 0
}
