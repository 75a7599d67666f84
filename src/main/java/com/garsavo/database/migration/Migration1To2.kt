/*
 * Upgrades the schema from version 1 to 2 by adding the integer column friend_ship, default 0, to
 * the member table.
 */
package com.garsavo.database.migration

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.log2.Log2

class Migration1To2: Migration(1,2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            val sql = "ALTER TABLE member ADD COLUMN friend_ship INTEGER DEFAULT 0"
            database.execSQL(sql)
            Log2.debug("AppDatabase", "migration1_2 :: success")
        } catch (exception: SQLiteException) {
            exception.printStackTrace()
            Log2.debug("AppDatabase", "migration1_2 :: exception = ${exception.message}")
        }

    }
}
