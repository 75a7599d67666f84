/*
 * Stores and reads sync-result rows in the SyncResultBean table through Room. insertSyncResult
 * runs a single INSERT OR ABORT inside a transaction, so a row that conflicts on a unique key
 * fails and is rolled back instead of replacing the stored one. querySyncResult maps only the
 * first row SQLite returns, or gives null when the table is empty.
 */
package app.conversation.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garsavo.database.bean.SyncResultBean;

/**
 * Room data-access implementation for the `SyncResultBean` table.
 */
public final class SyncResultDaoImpl implements SyncResultDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SyncResultBean> __insertionAdapterOfSyncResultBean;

  public SyncResultDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSyncResultBean = new EntityInsertionAdapter<SyncResultBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `SyncResultBean` (`id`,`first`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SyncResultBean value) {
        stmt.bindString(1, value.getId());
        stmt.bindLong(2, value.getFirst());
      }
    };
  }

  @Override
  public SyncResultBean querySyncResult() {
    // LIMIT 1 with no ORDER BY means that, when several rows exist, which one comes back is not
    // fixed.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM SyncResultBean LIMIT 1", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, statement, false, null);
    try {
      if (!cursor.moveToFirst()) {
        return null;
      }
      final SyncResultBean result = new SyncResultBean();
      // getColumnIndexOrThrow throws IllegalArgumentException when the result lacks the column.
      result.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
      result.setFirst(cursor.getInt(cursor.getColumnIndexOrThrow("first")));
      return result;
    } finally {
      cursor.close();
      statement.release();
    }
  }

  @Override
  public void insertSyncResult(SyncResultBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // On a conflict the insert throws, setTransactionSuccessful is skipped and the exception
      // reaches the caller.
      __insertionAdapterOfSyncResultBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
