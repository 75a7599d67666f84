/*
 * Upgrades the schema from version 2 to 3 by adding the nullable text column quick_gift to the
 * conversation table.
 */
package com.garsavo.database.migration

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.log2.Log2

class Migration2To3: Migration(2,3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            val sql = "ALTER TABLE conversation ADD COLUMN quick_gift TEXT  DEFAULT NULL"
            database.execSQL(sql)
            Log2.debug("AppDatabase", "migration2_3 :: success")
        } catch (exception: SQLiteException) {
            exception.printStackTrace()
            Log2.debug("AppDatabase", "migration2_3 :: exception = ${exception.message}")
        }

    }
}
