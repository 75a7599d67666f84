/*
 * Upgrades the schema from version 3 to 4 by adding the text column vip_expired_time to the member
 * table.
 */
package com.garsavo.database.migration

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.log2.Log2

class Migration3To4: Migration(3,4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            val sql = "ALTER TABLE member ADD COLUMN vip_expired_time TEXT"
            database.execSQL(sql)
            Log2.debug("AppDatabase", "migration2_3 :: success")
        } catch (exception: SQLiteException) {
            exception.printStackTrace()
            Log2.debug("AppDatabase", "migration2_3 :: exception = ${exception.message}")
        }

    }
}
