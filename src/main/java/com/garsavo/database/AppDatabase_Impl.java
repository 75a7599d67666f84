/*
 * Room database implementation for AppDatabase. createOpenHelper builds the open callback, which
 * creates the five tables and Room's master table on first open, drops them on a destructive
 * migration, and records the open database for the invalidation tracker. Each DAO getter creates
 * its implementation once, lazily, under double-checked locking on this instance. clearAllTables
 * empties every table in one transaction, then checkpoints and vacuums.
 */
package com.garsavo.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.conversation.dao.ConversationDaoImpl;
import app.conversation.dao.LastMsgIdDao;
import app.conversation.dao.LastMsgIdDaoImpl;
import app.conversation.dao.MemberDao;
import app.conversation.dao.MemberDaoImpl;
import app.conversation.dao.MsgConversationDao;
import app.conversation.dao.MsgDao;
import app.conversation.dao.MsgDaoImpl;
import app.conversation.dao.SyncResultDao;
import app.conversation.dao.SyncResultDaoImpl;

/**
 * Room implementation of AppDatabase (schema version 4): creates the tables of its five entities
 * and hands out one instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // The tables that are dropped, cleared and watched for invalidation. A new entity table has to
  // be added here as well as in createAllTables.
  private static final String[] TABLES = {"conversation", "member", "MsgBean", "LastMsgIdBean", "SyncResultBean"};

  // Written into room_master_table and given to RoomOpenHelper as both the identity hash and the
  // legacy hash; Room checks it on open against the stored value.
  private static final String IDENTITY_HASH = "7d1b6f9ab1b94d0c8a7f0ce1e5e4d3a4";

  // volatile so that a thread taking the unlocked path of a getter sees a fully built DAO.
  private volatile MsgConversationDao _msgConversationDao;

  private volatile LastMsgIdDao _lastMsgIdDao;

  private volatile MemberDao _memberDao;

  private volatile MsgDao _msgDao;

  private volatile SyncResultDao _syncResultDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 4 is compared with the database file's version to decide whether to create, migrate
    // or simply open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS leaves existing tables untouched, so a column change needs a migration and
        // a higher version, not just a new statement here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `conversation` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `rank` INTEGER NOT NULL, `hide_flag` INTEGER, `conversation_type` TEXT, `target_read_at` TEXT, `member_read_at` TEXT, `create_timestamp` TEXT, `last_msg_time` TEXT, `msg_preview` TEXT, `unreadCount` INTEGER NOT NULL, `valid_rounds` INTEGER NOT NULL, `encryption_type` TEXT, `chat_source` INTEGER, `parent` TEXT, `quick_gift` TEXT DEFAULT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `member` (`id` TEXT NOT NULL, `icon_status` TEXT, `avatar_url` TEXT, `nick_name` TEXT, `sex` INTEGER NOT NULL DEFAULT -1, `age` INTEGER NOT NULL DEFAULT 0, `member_id` INTEGER NOT NULL DEFAULT -1, `online` INTEGER NOT NULL DEFAULT 0, `vip_expired_time` TEXT, `avatar_open` INTEGER, `friend_ship` INTEGER DEFAULT 0, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MsgBean` (`msg_status` TEXT, `seq_id` TEXT NOT NULL, `content` TEXT, `member_id` TEXT, `conversation_id` TEXT, `created_at` TEXT, `meta_type` TEXT, `id` TEXT NOT NULL, `encryption_type` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LastMsgIdBean` (`id` TEXT NOT NULL, `lastId` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SyncResultBean` (`id` TEXT NOT NULL, `first` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single master row holding the current hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        for (String table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // The callbacks from the builder run after every table exists.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before the tracker is initialised and the callbacks run, so both can use the open
        // database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before migrations run, so migrations can change tables freely.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The file name comes from the builder configuration; for SupportSQLiteOpenHelper a null name
    // means an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The tracker watches exactly the tables in TABLES.
    return new InvalidationTracker(this, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction, so a failing DELETE leaves every table as it was.
      super.beginTransaction();
      for (String table : TABLES) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a DELETE threw; the checkpoint and VACUUM still follow before the exception
      // goes on.
      super.endTransaction();
      // A FULL checkpoint writes the write-ahead log back into the main file before VACUUM
      // rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open, as when this is called inside one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MsgConversationDao conversationDao() {
    // The unlocked check skips the lock once the DAO exists. The second check inside the lock
    // keeps two threads from both building one.
    if (_msgConversationDao == null) {
      synchronized (this) {
        if (_msgConversationDao == null) {
          // Declared as MsgConversationDao but built as ConversationDaoImpl.
          _msgConversationDao = new ConversationDaoImpl(this);
        }
      }
    }
    return _msgConversationDao;
  }

  @Override
  public LastMsgIdDao lastMsgIdDao() {
    if (_lastMsgIdDao == null) {
      synchronized (this) {
        if (_lastMsgIdDao == null) {
          _lastMsgIdDao = new LastMsgIdDaoImpl(this);
        }
      }
    }
    return _lastMsgIdDao;
  }

  @Override
  public MemberDao memberDao() {
    if (_memberDao == null) {
      synchronized (this) {
        if (_memberDao == null) {
          _memberDao = new MemberDaoImpl(this);
        }
      }
    }
    return _memberDao;
  }

  @Override
  public MsgDao msgDao() {
    if (_msgDao == null) {
      synchronized (this) {
        if (_msgDao == null) {
          _msgDao = new MsgDaoImpl(this);
        }
      }
    }
    return _msgDao;
  }

  @Override
  public SyncResultDao syncResultDao() {
    if (_syncResultDao == null) {
      synchronized (this) {
        if (_syncResultDao == null) {
          _syncResultDao = new SyncResultDaoImpl(this);
        }
      }
    }
    return _syncResultDao;
  }
}
