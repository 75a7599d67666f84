/*
 * Stores log entries in one SQLite table through a single, lazily built helper. Callers go through
 * execute, which builds the helper on first use from LogManager's context (preferring the
 * application context) and then runs their block. LogDao inserts rows, reads the row with the
 * highest id, and deletes every row up to a given id.
 */
package com.daltavia.base.log.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.log2.LogManager
import app.log2.db.entity.LogEntry
import java.util.Date

/**
 * The log database: one table of log lines, in the context LogManager was given.
 */
class LogDb private constructor(context: Context) :
    SQLiteOpenHelper(context, "log2.db", null, 1) {

    /**
     * time holds the entry's Date as epoch milliseconds, which getFirst turns back into a Date;
     * getFirst's column indices follow its own SELECT list, not this table order.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE log_entry (id INTEGER PRIMARY KEY AUTOINCREMENT, time INTEGER, level TEXT, " +
                "tag TEXT, content TEXT, pid TEXT, thread_id TEXT)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * One LogDao per helper; being inner, it uses this helper's readable and writable databases.
     */
    private val dao = LogDao()

    fun logDao(): LogDao = dao

    inner class LogDao {
        fun insert(entry: LogEntry) {
            writableDatabase.insert("log_entry", null, ContentValues().apply {
                put("time", entry.time.time)
                put("level", entry.level)
                put("tag", entry.tag)
                put("content", entry.content)
                put("pid", entry.pid)
                put("thread_id", entry.threadId)
            })
        }

        /**
         * The newest line.
         */
        fun getFirst(): LogEntry? =
            readableDatabase.rawQuery(
                "SELECT id, time, level, tag, content, pid, thread_id FROM log_entry ORDER BY id DESC LIMIT 1", null
            ).use { c ->
                if (!c.moveToFirst()) null
                else LogEntry(c.getLong(0), Date(c.getLong(1)), c.getString(2), c.getString(3), c.getString(4), c.getString(5), c.getString(6))
            }

        /**
         * Removes rows with id at most the given one, e.g. deleteUpTo(5) removes ids 1 to 5 and
         * keeps 6 on; AUTOINCREMENT never reuses ids, so rows added later survive.
         */
        fun deleteUpTo(id: Long) {
            writableDatabase.delete("log_entry", "id <= ?", arrayOf(id.toString()))
        }
    }

    companion object {
        @Volatile
        private var instance: LogDb? = null

        /**
         * Runs the block on the database; does nothing before LogManager has a context.
         */
        @JvmStatic
        fun execute(block: (LogDb) -> Unit) {
            // The volatile read skips the lock once the helper exists; the repeated check inside
            // the lock keeps two threads from building two helpers. Without a context nothing is
            // cached and the block is not run, so a later call tries again.
            val db = instance ?: synchronized(this) {
                instance ?: LogManager.getContext()?.let { LogDb(it.applicationContext ?: it) }?.also { instance = it }
            } ?: return
            block(db)
        }
    }
}
