/*
 * Stores and reads LastMsgIdBean rows through Room: writes go through an insertion adapter inside
 * a transaction, and reads map the first matching row by hand into a new bean.
 */
package app.conversation.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garsavo.database.bean.LastMsgIdBean;

/**
 * Room data-access implementation for the `LastMsgIdBean` table: the last synced message id per
 * key.
 */
public final class LastMsgIdDaoImpl implements LastMsgIdDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LastMsgIdBean> __insertionAdapterOfLastMsgIdBean;

  public LastMsgIdDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastMsgIdBean = new EntityInsertionAdapter<LastMsgIdBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a write whose row conflicts with an existing one replace that row
        // instead of failing.
        return "INSERT OR REPLACE INTO `LastMsgIdBean` (`id`,`lastId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastMsgIdBean value) {
        stmt.bindString(1, value.getId());
        // A null lastId is stored as SQL NULL, and the read turns NULL back into null.
        if (value.getLastId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLastId());
        }
      }
    };
  }

  @Override
  public void insertLastMsgId(LastMsgIdBean id) {
    __db.assertNotSuspendingTransaction();
    // The transaction is ended in finally; without setTransactionSuccessful, an exception in
    // insert rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLastMsgIdBean.insert(id);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LastMsgIdBean queryLastMsgId(String tag) {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM LastMsgIdBean WHERE id = ?", 1);
    statement.bindString(1, tag);
    __db.assertNotSuspendingTransaction();
    // The cursor and the pooled statement are both released in finally, on every return path.
    final Cursor cursor = DBUtil.query(__db, statement, false, null);
    try {
      // No row for the tag gives null rather than an empty bean.
      if (!cursor.moveToFirst()) {
        return null;
      }
      final LastMsgIdBean result = new LastMsgIdBean();
      result.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
      final int lastId = cursor.getColumnIndexOrThrow("lastId");
      result.setLastId(cursor.isNull(lastId) ? null : cursor.getString(lastId));
      return result;
    } finally {
      cursor.close();
      statement.release();
    }
  }
}
