/*
 * Keeps the member table through Room: inserts write whole MemberBean rows, single-column updates
 * share one transaction helper, and queryUser reads a row into a MessageMemberBean, filling NULL
 * columns with fixed defaults. The read side touches columns, such as icon_status,
 * vip_expired_time and avatar_open, that the insert never writes.
 */
package app.conversation.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;

import app.msg.data.IconStatusConverter;

import com.garsavo.msg.bean.MemberBean;
import com.garsavo.msg.bean.MessageMemberBean;

/**
 * Room data-access implementation for the `member` table: the other members of the conversations.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MemberDaoImpl implements MemberDao {
  private final RoomDatabase __db;

  // Turns the stored icon_status text into the bean's status value on read.
  private final IconStatusConverter __iconStatusConverter = new IconStatusConverter();

  // Writes the fields a MemberBean has; the member's other columns become NULL.
  private final EntityInsertionAdapter<MemberBean> __insertionAdapterOfMemberBean;

  public MemberDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMemberBean = new EntityInsertionAdapter<MemberBean>(__db) {
      @Override
      public String createQuery() {
        // A conflicting row is replaced rather than failing the insert.
        return "INSERT OR REPLACE INTO `member` (`id`,`member_id`,`age`,`avatar_url`,`nick_name`,`sex`,`online`,`friend_ship`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MemberBean value) {
        stmt.bindString(1, value.getId());
        stmt.bindLong(2, value.getMember_id());
        stmt.bindLong(3, value.getAge());
        bindText(stmt, 4, value.getAvatar_url());
        bindText(stmt, 5, value.getNick_name());
        stmt.bindLong(6, value.getSex());
        stmt.bindLong(7, value.getOnline());
        // friend_ship is nullable and is stored as SQL NULL when unset; the other numbers are
        // always bound.
        if (value.getFriend_ship() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getFriend_ship());
        }
      }
    };
  }

  // Binds SQL NULL for a null string, since binding null as a string is not accepted.
  private static void bindText(androidx.sqlite.db.SupportSQLiteProgram stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // Runs one UPDATE with two text arguments, the new value then the row id, in its own
  // transaction, and closes the compiled statement afterwards; a failure rolls the update back.
  private void execute(String sql, String first, String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = __db.compileStatement(sql);
    bindText(stmt, 1, first);
    bindText(stmt, 2, id);
    __db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      try {
        stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public MessageMemberBean queryUser(String id) {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM member WHERE id = ?", 1);
    // A null id binds NULL, and "id = NULL" matches no row, so the result is null.
    bindText(statement, 1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, statement, false, null);
    try {
      if (!cursor.moveToFirst()) {
        return null;
      }
      final MessageMemberBean result = new MessageMemberBean();
      result.setIcon_status(__iconStatusConverter.stringToStatus(text(cursor, "icon_status")));
      result.setAvatar_url(text(cursor, "avatar_url"));
      result.setNick_name(text(cursor, "nick_name"));
      // Defaults for NULL columns: sex and member_id become -1, age and online 0; for example a
      // row with a NULL sex yields -1.
      result.setSex(number(cursor, "sex", -1));
      result.setAge(number(cursor, "age", 0));
      result.setId(text(cursor, "id"));
      result.setMember_id(number(cursor, "member_id", -1));
      result.setOnline(number(cursor, "online", 0));
      result.setVip_expired_time(text(cursor, "vip_expired_time"));
      final int avatarOpen = CursorUtil.getColumnIndex(cursor, "avatar_open");
      // avatar_open is read as a number: 0 gives false, any other value true, and NULL stays null.
      result.setAvatar_open(cursor.isNull(avatarOpen) ? null : cursor.getInt(avatarOpen) != 0);
      final int friendShip = CursorUtil.getColumnIndex(cursor, "friend_ship");
      result.setFriend_ship(cursor.isNull(friendShip) ? null : cursor.getInt(friendShip));
      return result;
    } finally {
      cursor.close();
      statement.release();
    }
  }

  private static String text(Cursor cursor, String column) {
    final int index = CursorUtil.getColumnIndex(cursor, column);
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  private static int number(Cursor cursor, String column, int ifNull) {
    final int index = CursorUtil.getColumnIndex(cursor, column);
    return cursor.isNull(index) ? ifNull : cursor.getInt(index);
  }

  @Override
  public void updateOnline(String id, int online) {
    // online is bound as text through the shared helper; SQLite converts it if the column has
    // numeric affinity.
    execute("UPDATE member SET online = ? WHERE id = ?", String.valueOf(online), id);
  }

  @Override
  public void updateVipExpiredTime(String fansId, String vipExpiredTime) {
    // fansId names the member row; a null vipExpiredTime clears the column.
    execute("UPDATE member SET vip_expired_time = ? WHERE id = ?", vipExpiredTime, fansId);
  }

  @Override
  public void insertUsers(java.util.List<MemberBean> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so an exception on any bean leaves none of
      // them stored.
      __insertionAdapterOfMemberBean.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAvatarUrl(String id, String avatarUrl) {
    execute("UPDATE member SET avatar_url = ? WHERE id = ?", avatarUrl, id);
  }
}
