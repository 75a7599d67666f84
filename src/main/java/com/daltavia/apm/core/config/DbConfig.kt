/*
 * Database collector settings: sets of database and table names, plus a minTime threshold.
 */
package com.daltavia.apm.core.config

import androidx.annotation.Keep

@Keep
class DbConfig : BaseConfig() {
    var databases: HashSet<String> = hashSetOf()
    var tables: HashSet<String> = hashSetOf()
    var minTime = 20L
}
