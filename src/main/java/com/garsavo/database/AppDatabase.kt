/*
 * Room database for conversations, members, messages, the last message id and sync results at
 * schema version 4, kept as one lazily built shared instance. getDatabase returns the cached
 * instance, or builds one under a lock, names its file after the current user and stores it.
 * runInTransaction and its aliases post work to Room's transaction executor. destroy clears the
 * cache and schedules closing on that same executor.
 */
package com.garsavo.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import common.ui.DialogHelper
import app.conversation.dao.LastMsgIdDao
import app.conversation.dao.MemberDao
import app.conversation.dao.MsgConversationDao
import app.conversation.dao.MsgDao
import app.conversation.dao.SyncResultDao
import app.member.MemberManager
import app.msg.data.IconStatusConverter
import app.msg.data.MsgStatusConverter
import app.msg.data.QuickGiftConverter
import app.msg2.MsgModule
import app.util.parse.isNullish
import com.garsavo.database.migration.Migration1To2
import com.garsavo.database.migration.Migration2To3
import com.garsavo.database.bean.LastMsgIdBean
import com.garsavo.database.bean.SyncResultBean
import com.garsavo.database.migration.Migration3To4
import com.garsavo.msg.bean.ConversationBean
import com.garsavo.msg.bean.MessageMemberBean
import com.garsavo.msg.bean.MsgBean
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * The version must equal the end of the migration chain (1→2→3→4); a path Room cannot find falls
 * back to dropping and recreating the tables.
 */
@Database(
    entities = [ConversationBean::class, MessageMemberBean::class, MsgBean::class, LastMsgIdBean::class, SyncResultBean::class],
    version = 4
)
@TypeConverters(QuickGiftConverter::class, IconStatusConverter::class, MsgStatusConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun conversationDao(): MsgConversationDao
    abstract fun lastMsgIdDao(): LastMsgIdDao
    abstract fun memberDao(): MemberDao
    abstract fun msgDao(): MsgDao
    abstract fun syncResultDao(): SyncResultDao

    companion object {
        private val tag = "AppDatabase"
        /**
         * Volatile lets the unlocked first read in getDatabase see an instance stored by another
         * thread inside the lock.
         */
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * Room picks migrations by their start and end versions, so each step's numbers matter
         * more than its place in the list.
         */
        private val migrations = listOf(Migration1To2(), Migration2To3(), Migration3To4())

        /**
         * Adapts a database block to Runnable; whatever the block returns is discarded.
         */
        private class TransactionRunnable(
            private val action: (AppDatabase) -> Any,
            private val database: AppDatabase
        ) : Runnable {

            override fun run() {
                action(database)
            }
        }

        fun getInstance() = instance
        fun getMigrations() = migrations
        fun getTag() = tag


        fun setInstance(database: AppDatabase?) {
            instance = database
        }


        /**
         * Drops the cached reference and, after the transactions already queued, closes the old
         * instance and its query executor; the next getDatabase builds a new instance named for
         * whichever user is current then.
         */
        fun destroy() {
            MsgModule.logger.info(getTag(), "destroy database")
            val old = getInstance()
            setInstance(null)
            old?.transactionExecutor?.execute {
                old.close()
                (old.queryExecutor as? ExecutorService)?.shutdown()
            }
        }


        /**
         * Double-checked locking: the fast path skips the lock once an instance exists.
         */
        fun getDatabase(context: Context): AppDatabase {
            val instance = getInstance()

            if (null != instance) {
                return instance
            }

            synchronized(this) {
                // Re-reading inside the lock keeps two threads that both missed the fast path from
                // building two instances.
                getInstance()?.let { return it }

                // Each user gets a separate file; a user id of "42" opens "42.db". A nullish id
                // uses the shared fallback name.
                var dbName = MemberManager.getUserId()

                if (dbName.isNullish()) {
                    dbName = "cydanix_msg"
                }

                MsgModule.logger.info(getTag(), "create database :: name = ${dbName}.db")

                return Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "${dbName}.db"
                )
                    .addMigrations(*getMigrations().toTypedArray())
                    .fallbackToDestructiveMigration()
                    .fallbackToDestructiveMigrationOnDowngrade()
                    .setJournalMode(RoomDatabase.JournalMode.AUTOMATIC)
                    .allowMainThreadQueries()
                    .setQueryExecutor(
                        ThreadPoolExecutor(
                            4,
                            8,
                            60,
                            TimeUnit.MILLISECONDS,
                            LinkedBlockingQueue(),
                        )
                    )
                    .build()
                    .apply {
                        // The instance is published while the lock is still held, before the lock
                        // is released.
                        Companion.setInstance(this)
                    }
            }
        }


        /**
         * Alias of getDatabase.
         */
        fun obtain(context: Context): AppDatabase = getDatabase(context)

        /**
         * Runs the block with the database on its transaction executor; see runInTransaction.
         */
        fun execute(block: (AppDatabase) -> Unit) = runInTransaction { block(this) }

        /**
         * Both withDatabase and whenReady only forward to execute.
         */
        fun withDatabase(block: (AppDatabase) -> Unit) = execute(block)

        fun whenReady(block: (AppDatabase) -> Unit) = execute(block)

        /**
         * Resolves the database through DialogHelper's context, then returns at once. The block
         * runs later on the transaction executor, so callers cannot rely on its effects being done
         * on return. Any SQL transaction must be opened by the block itself.
         */
        fun runInTransaction(init: AppDatabase.() -> Any) {

            getDatabase(DialogHelper.getContext())
                .run {
                    transactionExecutor.execute(
                        TransactionRunnable(
                            action = init,
                            database = this
                        )
                    )
                }

        }
    }
}
