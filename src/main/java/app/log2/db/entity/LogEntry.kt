package app.log2.db.entity

import java.util.Date

/**
 * One persisted log line; id is given by the database.
 */
data class LogEntry(
    val id: Long = 0L,
    val time: Date,
    val level: String,
    val tag: String,
    val content: String,
    val pid: String,
    val threadId: String
)
