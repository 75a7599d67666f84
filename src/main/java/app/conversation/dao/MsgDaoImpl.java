/*
 * Reads and writes chat messages in the MsgBean table through Room. Writes go one of two ways.
 * Batch inserts and whole-bean updates go through two entity adapters that share bindMsg's
 * nine-column binding. Single-statement content updates and deletes go through execute, which
 * wraps each statement in its own transaction. Reads acquire a RoomSQLiteQuery, bind it with
 * bindText and pass it to queryMsgs or queryMsgMembers, which map rows with readMsg or
 * readMsgMember and then close the cursor and release the statement. The paging queries LEFT JOIN
 * member, so a message whose sender has no member row still comes back, with empty profile fields.
 */
package app.conversation.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.msg.data.IconStatusConverter;
import app.msg.data.MsgStatusConverter;

import com.garsavo.msg.bean.MsgBean;
import com.garsavo.msg.bean.MsgMemberBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Room data-access implementation for the `MsgBean` table; the message queries join the sender's
 * row of the `member` table on MsgBean.member_id = member.id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MsgDaoImpl implements MsgDao {
  // Every public method asserts it is not inside a suspending transaction before it uses this
  // database.
  private final RoomDatabase __db;

  // Turns msg_status into its stored text when binding and back into the bean's type when reading
  // rows.
  private final MsgStatusConverter __msgStatusConverter = new MsgStatusConverter();

  // Used only by readMsgMember, for the icon_status text that comes from the joined member row.
  private final IconStatusConverter __iconStatusConverter = new IconStatusConverter();

  private final EntityInsertionAdapter<MsgBean> __insertionAdapterOfMsgBean;

  private final EntityDeletionOrUpdateAdapter<MsgBean> __updateAdapterOfMsgBean;

  public MsgDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR REPLACE, a row that conflicts on a unique key replaces the stored row instead
    // of failing the batch, so messages that arrive again overwrite their local copies.
    this.__insertionAdapterOfMsgBean = new EntityInsertionAdapter<MsgBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MsgBean` (`msg_status`,`seq_id`,`content`,`member_id`,`conversation_id`,`created_at`,`meta_type`,`id`,`encryption_type`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MsgBean value) {
        bindMsg(stmt, value);
      }
    };
    // UPDATE OR ABORT keyed on id changes only the row with the bean's id. If no row has that id,
    // nothing is written and no error is raised.
    this.__updateAdapterOfMsgBean = new EntityDeletionOrUpdateAdapter<MsgBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `MsgBean` SET `msg_status` = ?,`seq_id` = ?,`content` = ?,`member_id` = ?,`conversation_id` = ?,`created_at` = ?,`meta_type` = ?,`id` = ?,`encryption_type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MsgBean value) {
        bindMsg(stmt, value);
        // Placeholder 10 is the WHERE id = ? after the nine SET columns that bindMsg fills.
        stmt.bindString(10, value.getId());
      }
    };
  }

  // The indexes must follow the column order of both adapter queries, from 1 msg_status to 9
  // encryption_type. Reordering a column in one query without changing it here stores values in
  // the wrong columns.
  private void bindMsg(SupportSQLiteStatement stmt, MsgBean value) {
    bindText(stmt, 1, __msgStatusConverter.statusToString(value.getMsg_status()));
    bindText(stmt, 2, value.getSeq_id());
    bindText(stmt, 3, value.getContent());
    bindText(stmt, 4, value.getMember_id());
    bindText(stmt, 5, value.getConversation_id());
    bindText(stmt, 6, value.getCreated_at());
    bindText(stmt, 7, value.getMeta_type());
    bindText(stmt, 8, value.getId());
    bindText(stmt, 9, value.getEncryption_type());
  }

  // Takes SupportSQLiteProgram so that both compiled statements and RoomSQLiteQuery can use it. A
  // null field is bound as SQL NULL.
  private static void bindText(androidx.sqlite.db.SupportSQLiteProgram stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // Columns are found by name, so this serves both SELECT * and the joined queries. A missing or
  // NULL seq_id or id becomes an empty string, while the other text fields stay null.
  private MsgBean readMsg(Cursor cursor) {
    final MsgBean item = new MsgBean();
    item.setMsg_status(__msgStatusConverter.stringToStatus(text(cursor, "msg_status")));
    final String seqId = text(cursor, "seq_id");
    item.setSeq_id(seqId == null ? "" : seqId);
    item.setContent(text(cursor, "content"));
    item.setMember_id(text(cursor, "member_id"));
    item.setConversation_id(text(cursor, "conversation_id"));
    item.setCreated_at(text(cursor, "created_at"));
    item.setMeta_type(text(cursor, "meta_type"));
    final String id = text(cursor, "id");
    item.setId(id == null ? "" : id);
    item.setEncryption_type(text(cursor, "encryption_type"));
    return item;
  }

  // The member columns come from a LEFT JOIN. For a sender with no member row they are NULL, so
  // avatar_url and nick_name stay null, sex becomes -1 and age becomes 0.
  private MsgMemberBean readMsgMember(Cursor cursor) {
    final MsgBean msg = readMsg(cursor);
    final MsgMemberBean item = new MsgMemberBean();
    item.setMsg_status(msg.getMsg_status());
    item.setSeq_id(msg.getSeq_id());
    item.setContent(msg.getContent());
    item.setMember_id(msg.getMember_id());
    item.setConversation_id(msg.getConversation_id());
    item.setCreated_at(msg.getCreated_at());
    item.setMeta_type(msg.getMeta_type());
    item.setId(msg.getId());
    item.setEncryption_type(msg.getEncryption_type());
    item.setIcon_status(__iconStatusConverter.stringToStatus(text(cursor, "icon_status")));
    item.setAvatar_url(text(cursor, "avatar_url"));
    item.setNick_name(text(cursor, "nick_name"));
    // There is no -1 check here, unlike in text. Only the two joined queries reach this method,
    // and both select sex and age.
    final int sex = CursorUtil.getColumnIndex(cursor, "sex");
    item.setSex(cursor.isNull(sex) ? -1 : cursor.getInt(sex));
    final int age = CursorUtil.getColumnIndex(cursor, "age");
    item.setAge(cursor.isNull(age) ? 0 : cursor.getInt(age));
    return item;
  }

  // Returns null both when the result has no such column and when the value is NULL.
  private static String text(Cursor cursor, String column) {
    final int index = CursorUtil.getColumnIndex(cursor, column);
    return index == -1 || cursor.isNull(index) ? null : cursor.getString(index);
  }

  // The finally block closes the cursor and releases the statement even if mapping a row throws. A
  // statement passed in must therefore not be used after this call.
  private List<MsgBean> queryMsgs(RoomSQLiteQuery statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, statement, false, null);
    try {
      final List<MsgBean> result = new ArrayList<MsgBean>(cursor.getCount());
      while (cursor.moveToNext()) {
        result.add(readMsg(cursor));
      }
      return result;
    } finally {
      cursor.close();
      statement.release();
    }
  }

  // Same flow as queryMsgs, but each row also carries the sender's profile columns.
  private List<MsgMemberBean> queryMsgMembers(RoomSQLiteQuery statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, statement, false, null);
    try {
      final List<MsgMemberBean> result = new ArrayList<MsgMemberBean>(cursor.getCount());
      while (cursor.moveToNext()) {
        result.add(readMsgMember(cursor));
      }
      return result;
    } finally {
      cursor.close();
      statement.release();
    }
  }

  // Binds args in order to placeholders 1..n, so a null arg becomes NULL. If executeUpdateDelete
  // throws, setTransactionSuccessful is skipped and endTransaction rolls the change back. The
  // statement is closed after the transaction ends, and any error from close is ignored.
  private void execute(String sql, String... args) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = __db.compileStatement(sql);
    for (int i = 0; i < args.length; i++) {
      bindText(stmt, i + 1, args[i]);
    }
    __db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      try {
        stmt.close();
      } catch (Exception ignored) {
      }
    }
  }

  @Override
  public MsgBean queryLatestMsg(String conversationId) {
    // created_at is stored as text, so it is cast to get a numeric order. As text, "999" would
    // sort above "1000"; cast, 1000 comes first in DESC order. The result is the newest message,
    // or null for an empty conversation.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM MsgBean WHERE conversation_id = ? ORDER BY CAST(created_at AS INTEGER) DESC LIMIT 1", 1);
    bindText(statement, 1, conversationId);
    final List<MsgBean> result = queryMsgs(statement);
    return result.isEmpty() ? null : result.get(0);
  }

  @Override
  public MsgBean queryMessageById(String id) {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM MsgBean WHERE id = ?", 1);
    bindText(statement, 1, id);
    final List<MsgBean> result = queryMsgs(statement);
    return result.isEmpty() ? null : result.get(0);
  }

  @Override
  public void updateMessage(MsgBean msg) {
    // If handle throws, the update is rolled back and the exception reaches the caller.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMsgBean.handle(msg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int selectMessageByMe(String conversationId, String memberId) {
    // COUNT(*) always yields one row, so the 0 fallback is used only if the cursor has no first
    // row.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM MsgBean WHERE conversation_id = ? AND member_id = ?", 2);
    bindText(statement, 1, conversationId);
    bindText(statement, 2, memberId);
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, statement, false, null);
    try {
      return cursor.moveToFirst() ? cursor.getInt(0) : 0;
    } finally {
      cursor.close();
      statement.release();
    }
  }

  @Override
  public void updateContent(String id, String content) {
    // content fills the first placeholder and id the second, following the SQL rather than the
    // parameter order.
    execute("UPDATE MsgBean SET content = ? WHERE id = ?", content, id);
  }

  @Override
  public void deleteMessages(String conversationId) {
    // A null conversationId binds NULL, and = NULL matches no row, so nothing is deleted.
    execute("DELETE FROM MsgBean WHERE conversation_id = ?", conversationId);
  }

  @Override
  public String selectKeyword(String conversationId) {
    // Returns the id of the oldest message by numeric created_at. Returns null when the
    // conversation has no messages or that row's id is NULL.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT id FROM MsgBean WHERE conversation_id = ? ORDER BY CAST(created_at AS INTEGER) ASC LIMIT 1", 1);
    bindText(statement, 1, conversationId);
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, statement, false, null);
    try {
      return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
    } finally {
      cursor.close();
      statement.release();
    }
  }

  @Override
  public List<MsgMemberBean> queryLatestMessages(String conversationId, int limit) {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT MsgBean.*, icon_status, avatar_url, nick_name, sex, age FROM MsgBean LEFT JOIN member ON MsgBean.member_id = member.id WHERE conversation_id = ? ORDER BY CAST(created_at AS INTEGER) DESC LIMIT ?", 2);
    bindText(statement, 1, conversationId);
    // In SQLite a negative LIMIT means no upper bound, so a negative limit returns every message
    // of the conversation.
    statement.bindLong(2, limit);
    return queryMsgMembers(statement);
  }

  @Override
  public List<MsgMemberBean> queryMessagesBefore(String conversationId, String lastId, int limit) {
    // The subquery reads lastId's own created_at, and only strictly older messages come back,
    // newest first. With lastId at 1700, limit 2 and rows at 1500, 1600 and 1700, the result is
    // 1600, then 1500. Messages with exactly lastId's time are skipped. An unknown lastId gives
    // NULL, so the result is empty.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT MsgBean.*, icon_status, avatar_url, nick_name, sex, age FROM MsgBean LEFT JOIN member ON MsgBean.member_id = member.id WHERE conversation_id = ? AND CAST(created_at AS INTEGER) < (SELECT CAST(created_at AS INTEGER) FROM MsgBean WHERE id = ?) ORDER BY CAST(created_at AS INTEGER) DESC LIMIT ?", 3);
    bindText(statement, 1, conversationId);
    bindText(statement, 2, lastId);
    statement.bindLong(3, limit);
    return queryMsgMembers(statement);
  }

  @Override
  public List<MsgBean> getMessagesByConversation(String conversationId) {
    // There is no ORDER BY, so rows come in whatever order SQLite returns them.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM MsgBean WHERE conversation_id = ?", 1);
    bindText(statement, 1, conversationId);
    return queryMsgs(statement);
  }

  @Override
  public void insertMessages(List<MsgBean> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction. If any row throws, setTransactionSuccessful
      // is skipped and none of the rows are kept.
      __insertionAdapterOfMsgBean.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
