/*
 * Maps rows of the conversation table, and of its left join with the member table, to and from
 * bean objects through Room's SQLite layer. Writes go through one insertion adapter and three
 * shared prepared statements that the constructor sets up, and each write runs inside its own
 * database transaction. Reads take a pooled query, bind arguments in the order of the SQL
 * placeholders, copy each cursor row column by column into a ConversationBean or
 * ConversationMemberBean, and close the cursor and release the query in a finally block. Two
 * converter fields turn the gift and icon status columns between strings and objects, while
 * hide_flag is stored as an integer and read back as a nullable Boolean.
 */
package app.conversation.dao;

import android.annotation.SuppressLint;
import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.msg.data.IconStatusConverter;
import app.msg.data.QuickGiftConverter;

import com.garsavo.msg.bean.ConversationBean;
import com.garsavo.msg.bean.ConversationMemberBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MsgConversationDao against one RoomDatabase. Apart from the database, the instance
 * holds only the insertion adapter, the shared statements and the two converters, so every
 * method's result depends only on its arguments and the current table contents.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationDaoImpl implements MsgConversationDao {
  // Used by every method, both to open and close transactions around writes and to run the read
  // queries.
  public final RoomDatabase __db;

  // Compiles the sixteen-column insert once and then binds each bean into it. Its bind method must
  // keep the same column order as the SQL text in createQuery.
  public final EntityInsertionAdapter<ConversationBean> __insertionAdapterOfConversationBean;

  // Used in exactly two places: when a bean is bound for insert, and when queryConversation reads
  // the quick_gift column back. The join queries never read that column.
  public final QuickGiftConverter __quickGiftConverter = new QuickGiftConverter();

  // Used only by the three list queries and the single-member query, to turn the icon_status
  // string from the member table into the status object on the bean.
  public final IconStatusConverter __iconStatusConverter = new IconStatusConverter();

  // Prepared statement run by updateConversationFlag. It overwrites unreadCount for one
  // conversation id.
  public final SharedSQLiteStatement __preparedStmtOfUpdateUnreadCount;

  // Prepared statement run by deleteConversation to remove one row by id.
  public final SharedSQLiteStatement __preparedStmtOfDeleteConversation;

  // Prepared statement run by updateConversationStatus. It writes both rank and target_read_at in
  // a single statement, so the two columns always change together.
  public final SharedSQLiteStatement __preparedStmtOfUpdateRank;

  // Builds the adapter and the shared statements around the given database. Room asks for each
  // createQuery string only when that statement is first acquired, so constructing the DAO
  // compiles no SQL.
  public ConversationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversationBean = new EntityInsertionAdapter<ConversationBean>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique key is deleted and the new row is
        // inserted in its place, so re-inserting a known conversation overwrites every column,
        // including unreadCount and rank. The sixteen placeholders are bound by position in the
        // order of this column list. Adding a column means changing this text and the bind method
        // together.
        return "INSERT OR REPLACE INTO `conversation` (`id`,`user_id`,`rank`,`hide_flag`,`conversation_type`,`target_read_at`,`member_read_at`,`create_timestamp`,`last_msg_time`,`msg_preview`,`unreadCount`,`valid_rounds`,`encryption_type`,`chat_source`,`parent`,`quick_gift`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationBean value) {
        // Indices are 1-based and follow the column list above. A null id is written as SQL NULL
        // rather than causing an exception.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUser_id());
        }
        // rank is read through a primitive getter, so it always has a value and needs no null
        // branch.
        stmt.bindLong(3, value.getRank());
        // hide_flag is a nullable Boolean that is stored as an integer. true becomes 1, false
        // becomes 0, and null stays NULL. The read side turns any nonzero value, for example 2,
        // back into true.
        final Integer _tmp;
        if (value.getHide_flag() == null) {
          _tmp = null;
        } else {
          _tmp = value.getHide_flag() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getConversation_type() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getConversation_type());
        }
        if (value.getTarget_read_at() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTarget_read_at());
        }
        if (value.getMember_read_at() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMember_read_at());
        }
        if (value.getCreate_timestamp() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreate_timestamp());
        }
        if (value.getLast_msg_time() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLast_msg_time());
        }
        if (value.getMsg_preview() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMsg_preview());
        }
        // unreadCount and valid_rounds come from primitive getters and are always bound as
        // numbers.
        stmt.bindLong(11, value.getUnreadCount());
        stmt.bindLong(12, value.getValid_rounds());
        if (value.getEncryption_type() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEncryption_type());
        }
        // chat_source is a nullable Integer. Only a present value is widened and bound as a long,
        // and null stays NULL.
        if (value.getChat_source() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getChat_source());
        }
        if (value.getParent() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getParent());
        }
        // The gift object is turned into text by the converter. If the converter returns null, the
        // column is stored as NULL.
        final String _tmp_1 = __quickGiftConverter.giftToString(value.getGift());
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_1);
        }
      }
    };
    // Two placeholders: the new unreadCount first and the target id second. Callers bind in that
    // order.
    this.__preparedStmtOfUpdateUnreadCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update  conversation set unreadCount = ? where id = ?";
        return _query;
      }
    };
    // One placeholder, the id of the row to delete.
    this.__preparedStmtOfDeleteConversation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM conversation WHERE id = ?";
        return _query;
      }
    };
    // Three placeholders in this order: rank, target_read_at, id. The binding in
    // updateConversationStatus follows this order, not the order of that method's parameters.
    this.__preparedStmtOfUpdateRank = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update conversation set rank = ? , target_read_at = ? where id=?";
        return _query;
      }
    };
  }

  // Inserts or replaces the whole list inside one transaction. If any row fails, the rows already
  // written in this call are rolled back too. An empty list opens and commits a transaction that
  // changes nothing.
  @Override
  public void insertConversations(List<ConversationBean> conversationList) {
    // Room rejects a blocking call made from inside a suspending transaction; this check runs
    // before any database work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversationBean.insert(conversationList);
      // The transaction is marked successful only after every row has been inserted. If insert
      // throws, this line is skipped and endTransaction rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when the transaction was marked successful, and it must run
      // even on failure so the database is not left inside an open transaction.
      __db.endTransaction();
    }
  }

  // Removes the conversation row with this id. Member rows are not touched. A null id is bound as
  // NULL, and id = NULL is never true in SQL, so nothing is deleted in that case.
  @Override
  public void deleteConversation(String conversationId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired first and bound next. It is released in the finally block
    // after endTransaction, so it goes back to Room even if execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConversation.acquire();
    if (conversationId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, conversationId);
    }
    // A single-row write still gets its own transaction, so it commits or rolls back on its own.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing lets the next caller reuse the same compiled statement instead of compiling a
      // new one.
      __preparedStmtOfDeleteConversation.release(_stmt);
    }
  }

  // Sets rank and target_read_at on one conversation. The arguments arrive as id, rank, read_at
  // but are bound in placeholder order. For example, ("c1", 3, "t") becomes rank=3,
  // target_read_at='t' where id='c1'. A null id matches no row, and a null read_at clears
  // target_read_at to NULL.
  @Override
  public void updateConversationStatus(String id, int rank, String read_at) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRank.acquire();
    int _argIndex = 1;
    // Index 1 is rank, index 2 is target_read_at and index 3 is id, matching the SQL text built in
    // the constructor.
    _stmt.bindLong(_argIndex, rank);
    _argIndex = 2;
    if (read_at == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, read_at);
    }
    _argIndex = 3;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // The transaction and the finally-block release work the same way as in deleteConversation.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRank.release(_stmt);
    }
  }

  // Returns one page of top-level conversations joined with member details, with the highest rank
  // first and, among rows of equal rank, the newest last_msg_time first. The lint suppression
  // covers reading through column indices that CursorUtil can report as -1.
  @SuppressLint("Range")
  @Override
  public List<ConversationMemberBean> queryConversationMembers(int hideFlag, int pageSize,
      int pageIndex) {
    // parent = '' keeps only rows whose parent is an empty string. A NULL parent does not equal
    // '', so such rows are left out. The LEFT JOIN keeps conversations that have no matching
    // member row, with NULL in the member columns.
    final String _sql = "SELECT conversation.*,nick_name,member_id,sex,age,avatar_url,icon_status,online,friend_ship,vip_expired_time FROM conversation  LEFT join member on conversation.user_id=member.id where hide_flag=? and parent = '' order by rank desc ,last_msg_time desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Bind order is hide_flag, LIMIT, OFFSET. pageIndex is bound directly as the number of rows to
    // skip. With pageSize 20 and pageIndex 40 the query returns rows 41 to 60 of the ordering, and
    // pageIndex 0 starts at the first row.
    _statement.bindLong(_argIndex, hideFlag);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageIndex);
    __db.assertNotSuspendingTransaction();
    // Runs the query without forcing a synchronous copy and without a cancellation signal. The
    // cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop rather than once per row. CursorUtil
      // matches by name and returns -1 for a name that is not in the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndex(_cursor, "rank");
      final int _cursorIndexOfHideFlag = CursorUtil.getColumnIndex(_cursor, "hide_flag");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndex(_cursor, "conversation_type");
      final int _cursorIndexOfTargetReadAt = CursorUtil.getColumnIndex(_cursor, "target_read_at");
      final int _cursorIndexOfMemberReadAt = CursorUtil.getColumnIndex(_cursor, "member_read_at");
      final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndex(_cursor, "create_timestamp");
      final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndex(_cursor, "last_msg_time");
      final int _cursorIndexOfMsgPreview = CursorUtil.getColumnIndex(_cursor, "msg_preview");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndex(_cursor, "unreadCount");
      final int _cursorIndexOfValidRounds = CursorUtil.getColumnIndex(_cursor, "valid_rounds");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndex(_cursor, "encryption_type");
      final int _cursorIndexOfChatSource = CursorUtil.getColumnIndex(_cursor, "chat_source");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndex(_cursor, "nick_name");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndex(_cursor, "member_id");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndex(_cursor, "sex");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndex(_cursor, "age");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndex(_cursor, "avatar_url");
      final int _cursorIndexOfIconStatus = CursorUtil.getColumnIndex(_cursor, "icon_status");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndex(_cursor, "online");
      final int _cursorIndexOfFriendShip = CursorUtil.getColumnIndex(_cursor, "friend_ship");
      final int _cursorIndexOfVipExpiredTime = CursorUtil.getColumnIndex(_cursor, "vip_expired_time");
      // Pre-sizes the list from the row count. An empty result gives an empty list, never null.
      final List<ConversationMemberBean> _result = new ArrayList<ConversationMemberBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ConversationMemberBean _item;
        // Each row gets a new bean, so the list items share no state.
        _item = new ConversationMemberBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpRank;
        _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        _item.setRank(_tmpRank);
        final Boolean _tmpHide_flag;
        final Integer _tmp;
        // The isNull check keeps a NULL hide_flag as null instead of letting getInt turn it into
        // 0, which would read as false.
        if (_cursor.isNull(_cursorIndexOfHideFlag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfHideFlag);
        }
        _tmpHide_flag = _tmp == null ? null : _tmp != 0;
        _item.setHide_flag(_tmpHide_flag);
        final String _tmpConversation_type;
        _tmpConversation_type = _cursor.getString(_cursorIndexOfConversationType);
        _item.setConversation_type(_tmpConversation_type);
        final String _tmpTarget_read_at;
        _tmpTarget_read_at = _cursor.getString(_cursorIndexOfTargetReadAt);
        _item.setTarget_read_at(_tmpTarget_read_at);
        final String _tmpMember_read_at;
        _tmpMember_read_at = _cursor.getString(_cursorIndexOfMemberReadAt);
        _item.setMember_read_at(_tmpMember_read_at);
        final String _tmpCreate_timestamp;
        _tmpCreate_timestamp = _cursor.getString(_cursorIndexOfCreateTimestamp);
        _item.setCreate_timestamp(_tmpCreate_timestamp);
        final String _tmpLast_msg_time;
        _tmpLast_msg_time = _cursor.getString(_cursorIndexOfLastMsgTime);
        _item.setLast_msg_time(_tmpLast_msg_time);
        final String _tmpMsg_preview;
        _tmpMsg_preview = _cursor.getString(_cursorIndexOfMsgPreview);
        _item.setMsg_preview(_tmpMsg_preview);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        _item.setUnreadCount(_tmpUnreadCount);
        final int _tmpValid_rounds;
        _tmpValid_rounds = _cursor.getInt(_cursorIndexOfValidRounds);
        _item.setValid_rounds(_tmpValid_rounds);
        final String _tmpEncryption_type;
        _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
        _item.setEncryption_type(_tmpEncryption_type);
        final Integer _tmpChat_source;
        // chat_source is nullable in the same way and keeps NULL as null. The other integer fields
        // do not.
        if (_cursor.isNull(_cursorIndexOfChatSource)) {
          _tmpChat_source = null;
        } else {
          _tmpChat_source = _cursor.getInt(_cursorIndexOfChatSource);
        }
        _item.setChat_source(_tmpChat_source);
        // The member columns come from the LEFT JOIN. When a conversation has no member row,
        // getString gives null, and getInt on the cursor window gives 0 for member_id, sex, age,
        // online and friend_ship.
        final String _tmpNick_name;
        _tmpNick_name = _cursor.getString(_cursorIndexOfNickName);
        _item.setNick_name(_tmpNick_name);
        final int _tmpMember_id;
        _tmpMember_id = _cursor.getInt(_cursorIndexOfMemberId);
        _item.setMember_id(_tmpMember_id);
        final int _tmpSex;
        _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        _item.setSex(_tmpSex);
        final int _tmpAge;
        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        _item.setAge(_tmpAge);
        final String _tmpAvatar_url;
        _tmpAvatar_url = _cursor.getString(_cursorIndexOfAvatarUrl);
        _item.setAvatar_url(_tmpAvatar_url);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfIconStatus);
        // icon_status is handed to the converter as a string, which may be null when there is no
        // member row.
        _item.setIcon_status(__iconStatusConverter.stringToStatus(_tmp_1));
        final int _tmpOnline;
        _tmpOnline = _cursor.getInt(_cursorIndexOfOnline);
        _item.setOnline(_tmpOnline);
        final int _tmpFriend_ship;
        _tmpFriend_ship = _cursor.getInt(_cursorIndexOfFriendShip);
        _item.setFriend_ship(_tmpFriend_ship);
        final String _tmpVip_expired_time;
        _tmpVip_expired_time = _cursor.getString(_cursorIndexOfVipExpiredTime);
        _item.setVip_expired_time(_tmpVip_expired_time);
        // Only fully populated beans are added. parent and quick_gift are in conversation.* but
        // are not mapped onto this bean type.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen whether mapping finishes or
      // throws. The release must come after the cursor is closed.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the total of unreadCount over visible conversations, not the number of rows. For
  // example, rows with unread 2, 0 and 5 and hide_flag 0 give 7. Rows whose hide_flag is 1 or NULL
  // are not counted.
  @SuppressLint("Range")
  @Override
  public int countConversations() {
    // unreadCount > 0 drops zero rows, which would not change the sum anyway, and also drops
    // negative values so they cannot reduce the total.
    final String _sql = "select sum(unreadCount) from conversation where unreadCount > 0 and hide_flag = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate without GROUP BY returns one row. When nothing matches, SUM gives NULL, which
      // getInt reads from the cursor window as 0, so both branches can end in 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns up to pageSize top-level conversations whose last_msg_time is strictly below the given
  // bound, newest first. This pages by value: passing the last row's last_msg_time as the bound
  // gives the next older rows. A row whose time equals the bound is not returned.
  @SuppressLint("Range")
  @Override
  public List<ConversationMemberBean> queryMembersSince(int hideFlag, int pageSize,
      long currentTimeMillis) {
    // friend_ship >= 45 is not true when friend_ship is NULL, so conversations without a matching
    // member row are dropped, and the LEFT JOIN behaves like an inner join here.
    final String _sql = "SELECT conversation.*,nick_name,member_id,sex,age,avatar_url,icon_status,online,friend_ship,vip_expired_time FROM conversation  LEFT join member on conversation.user_id=member.id where hide_flag=? and parent = '' and friend_ship>=45 and last_msg_time < ? order by last_msg_time desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Bind order follows the placeholders (hide_flag, last_msg_time bound, LIMIT), not the
    // method's parameter order, where pageSize comes before the time.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, hideFlag);
    _argIndex = 2;
    _statement.bindLong(_argIndex, currentTimeMillis);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndex(_cursor, "rank");
      final int _cursorIndexOfHideFlag = CursorUtil.getColumnIndex(_cursor, "hide_flag");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndex(_cursor, "conversation_type");
      final int _cursorIndexOfTargetReadAt = CursorUtil.getColumnIndex(_cursor, "target_read_at");
      final int _cursorIndexOfMemberReadAt = CursorUtil.getColumnIndex(_cursor, "member_read_at");
      final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndex(_cursor, "create_timestamp");
      final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndex(_cursor, "last_msg_time");
      final int _cursorIndexOfMsgPreview = CursorUtil.getColumnIndex(_cursor, "msg_preview");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndex(_cursor, "unreadCount");
      final int _cursorIndexOfValidRounds = CursorUtil.getColumnIndex(_cursor, "valid_rounds");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndex(_cursor, "encryption_type");
      final int _cursorIndexOfChatSource = CursorUtil.getColumnIndex(_cursor, "chat_source");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndex(_cursor, "nick_name");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndex(_cursor, "member_id");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndex(_cursor, "sex");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndex(_cursor, "age");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndex(_cursor, "avatar_url");
      final int _cursorIndexOfIconStatus = CursorUtil.getColumnIndex(_cursor, "icon_status");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndex(_cursor, "online");
      final int _cursorIndexOfFriendShip = CursorUtil.getColumnIndex(_cursor, "friend_ship");
      final int _cursorIndexOfVipExpiredTime = CursorUtil.getColumnIndex(_cursor, "vip_expired_time");
      // Row mapping is the same as in queryConversationMembers. An empty match gives an empty
      // list.
      final List<ConversationMemberBean> _result = new ArrayList<ConversationMemberBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ConversationMemberBean _item;
        _item = new ConversationMemberBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpRank;
        _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        _item.setRank(_tmpRank);
        final Boolean _tmpHide_flag;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfHideFlag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfHideFlag);
        }
        _tmpHide_flag = _tmp == null ? null : _tmp != 0;
        _item.setHide_flag(_tmpHide_flag);
        final String _tmpConversation_type;
        _tmpConversation_type = _cursor.getString(_cursorIndexOfConversationType);
        _item.setConversation_type(_tmpConversation_type);
        final String _tmpTarget_read_at;
        _tmpTarget_read_at = _cursor.getString(_cursorIndexOfTargetReadAt);
        _item.setTarget_read_at(_tmpTarget_read_at);
        final String _tmpMember_read_at;
        _tmpMember_read_at = _cursor.getString(_cursorIndexOfMemberReadAt);
        _item.setMember_read_at(_tmpMember_read_at);
        final String _tmpCreate_timestamp;
        _tmpCreate_timestamp = _cursor.getString(_cursorIndexOfCreateTimestamp);
        _item.setCreate_timestamp(_tmpCreate_timestamp);
        final String _tmpLast_msg_time;
        _tmpLast_msg_time = _cursor.getString(_cursorIndexOfLastMsgTime);
        _item.setLast_msg_time(_tmpLast_msg_time);
        final String _tmpMsg_preview;
        _tmpMsg_preview = _cursor.getString(_cursorIndexOfMsgPreview);
        _item.setMsg_preview(_tmpMsg_preview);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        _item.setUnreadCount(_tmpUnreadCount);
        final int _tmpValid_rounds;
        _tmpValid_rounds = _cursor.getInt(_cursorIndexOfValidRounds);
        _item.setValid_rounds(_tmpValid_rounds);
        final String _tmpEncryption_type;
        _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
        _item.setEncryption_type(_tmpEncryption_type);
        final Integer _tmpChat_source;
        if (_cursor.isNull(_cursorIndexOfChatSource)) {
          _tmpChat_source = null;
        } else {
          _tmpChat_source = _cursor.getInt(_cursorIndexOfChatSource);
        }
        _item.setChat_source(_tmpChat_source);
        final String _tmpNick_name;
        _tmpNick_name = _cursor.getString(_cursorIndexOfNickName);
        _item.setNick_name(_tmpNick_name);
        final int _tmpMember_id;
        _tmpMember_id = _cursor.getInt(_cursorIndexOfMemberId);
        _item.setMember_id(_tmpMember_id);
        final int _tmpSex;
        _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        _item.setSex(_tmpSex);
        final int _tmpAge;
        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        _item.setAge(_tmpAge);
        final String _tmpAvatar_url;
        _tmpAvatar_url = _cursor.getString(_cursorIndexOfAvatarUrl);
        _item.setAvatar_url(_tmpAvatar_url);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfIconStatus);
        _item.setIcon_status(__iconStatusConverter.stringToStatus(_tmp_1));
        final int _tmpOnline;
        _tmpOnline = _cursor.getInt(_cursorIndexOfOnline);
        _item.setOnline(_tmpOnline);
        final int _tmpFriend_ship;
        _tmpFriend_ship = _cursor.getInt(_cursorIndexOfFriendShip);
        _item.setFriend_ship(_tmpFriend_ship);
        final String _tmpVip_expired_time;
        _tmpVip_expired_time = _cursor.getString(_cursorIndexOfVipExpiredTime);
        _item.setVip_expired_time(_tmpVip_expired_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one conversation joined with its member details by id. It returns null when there is
  // no match, including when the id is null, because id = NULL never matches.
  @SuppressLint("Range")
  @Override
  public ConversationMemberBean queryConversationMember(String conversationId) {
    // The id is qualified with the conversation table so that it refers to the conversation row.
    // If several member rows share the same user id, the join yields several rows and only the
    // first is used.
    final String _sql = "SELECT conversation.*,nick_name,member_id,sex,age,avatar_url,icon_status,online,friend_ship,vip_expired_time FROM conversation  LEFT join member on conversation.user_id=member.id where conversation.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    // The same blocking-call check that the write methods make comes before the query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndex(_cursor, "rank");
      final int _cursorIndexOfHideFlag = CursorUtil.getColumnIndex(_cursor, "hide_flag");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndex(_cursor, "conversation_type");
      final int _cursorIndexOfTargetReadAt = CursorUtil.getColumnIndex(_cursor, "target_read_at");
      final int _cursorIndexOfMemberReadAt = CursorUtil.getColumnIndex(_cursor, "member_read_at");
      final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndex(_cursor, "create_timestamp");
      final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndex(_cursor, "last_msg_time");
      final int _cursorIndexOfMsgPreview = CursorUtil.getColumnIndex(_cursor, "msg_preview");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndex(_cursor, "unreadCount");
      final int _cursorIndexOfValidRounds = CursorUtil.getColumnIndex(_cursor, "valid_rounds");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndex(_cursor, "encryption_type");
      final int _cursorIndexOfChatSource = CursorUtil.getColumnIndex(_cursor, "chat_source");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndex(_cursor, "nick_name");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndex(_cursor, "member_id");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndex(_cursor, "sex");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndex(_cursor, "age");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndex(_cursor, "avatar_url");
      final int _cursorIndexOfIconStatus = CursorUtil.getColumnIndex(_cursor, "icon_status");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndex(_cursor, "online");
      final int _cursorIndexOfFriendShip = CursorUtil.getColumnIndex(_cursor, "friend_ship");
      final int _cursorIndexOfVipExpiredTime = CursorUtil.getColumnIndex(_cursor, "vip_expired_time");
      final ConversationMemberBean _result;
      // moveToFirst decides the outcome: false leaves the result null, and true maps the first row
      // only.
      if (_cursor.moveToFirst()) {
        _result = new ConversationMemberBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _result.setUser_id(_tmpUser_id);
        final int _tmpRank;
        _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        _result.setRank(_tmpRank);
        final Boolean _tmpHide_flag;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfHideFlag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfHideFlag);
        }
        _tmpHide_flag = _tmp == null ? null : _tmp != 0;
        _result.setHide_flag(_tmpHide_flag);
        final String _tmpConversation_type;
        _tmpConversation_type = _cursor.getString(_cursorIndexOfConversationType);
        _result.setConversation_type(_tmpConversation_type);
        final String _tmpTarget_read_at;
        _tmpTarget_read_at = _cursor.getString(_cursorIndexOfTargetReadAt);
        _result.setTarget_read_at(_tmpTarget_read_at);
        final String _tmpMember_read_at;
        _tmpMember_read_at = _cursor.getString(_cursorIndexOfMemberReadAt);
        _result.setMember_read_at(_tmpMember_read_at);
        final String _tmpCreate_timestamp;
        _tmpCreate_timestamp = _cursor.getString(_cursorIndexOfCreateTimestamp);
        _result.setCreate_timestamp(_tmpCreate_timestamp);
        final String _tmpLast_msg_time;
        _tmpLast_msg_time = _cursor.getString(_cursorIndexOfLastMsgTime);
        _result.setLast_msg_time(_tmpLast_msg_time);
        final String _tmpMsg_preview;
        _tmpMsg_preview = _cursor.getString(_cursorIndexOfMsgPreview);
        _result.setMsg_preview(_tmpMsg_preview);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        _result.setUnreadCount(_tmpUnreadCount);
        final int _tmpValid_rounds;
        _tmpValid_rounds = _cursor.getInt(_cursorIndexOfValidRounds);
        _result.setValid_rounds(_tmpValid_rounds);
        final String _tmpEncryption_type;
        _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
        _result.setEncryption_type(_tmpEncryption_type);
        final Integer _tmpChat_source;
        if (_cursor.isNull(_cursorIndexOfChatSource)) {
          _tmpChat_source = null;
        } else {
          _tmpChat_source = _cursor.getInt(_cursorIndexOfChatSource);
        }
        _result.setChat_source(_tmpChat_source);
        final String _tmpNick_name;
        _tmpNick_name = _cursor.getString(_cursorIndexOfNickName);
        _result.setNick_name(_tmpNick_name);
        final int _tmpMember_id;
        _tmpMember_id = _cursor.getInt(_cursorIndexOfMemberId);
        _result.setMember_id(_tmpMember_id);
        final int _tmpSex;
        _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        _result.setSex(_tmpSex);
        final int _tmpAge;
        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        _result.setAge(_tmpAge);
        final String _tmpAvatar_url;
        _tmpAvatar_url = _cursor.getString(_cursorIndexOfAvatarUrl);
        _result.setAvatar_url(_tmpAvatar_url);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfIconStatus);
        _result.setIcon_status(__iconStatusConverter.stringToStatus(_tmp_1));
        final int _tmpOnline;
        _tmpOnline = _cursor.getInt(_cursorIndexOfOnline);
        _result.setOnline(_tmpOnline);
        final int _tmpFriend_ship;
        _tmpFriend_ship = _cursor.getInt(_cursorIndexOfFriendShip);
        _result.setFriend_ship(_tmpFriend_ship);
        final String _tmpVip_expired_time;
        _tmpVip_expired_time = _cursor.getString(_cursorIndexOfVipExpiredTime);
        _result.setVip_expired_time(_tmpVip_expired_time);
      } else {
        // No row means null rather than an empty bean, so callers must check for null before using
        // the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns up to pageSize conversations older than the given last_msg_time bound, newest first.
  // Unlike queryMembersSince, it applies no parent or friend_ship filter, so child conversations
  // and conversations without a member row are included.
  @SuppressLint("Range")
  @Override
  public List<ConversationMemberBean> queryMembersBefore(int hideFlag, int pageSize,
      long currentTimeMillis) {
    // There are three placeholders, bound as hide_flag, the time bound and LIMIT. The comparison
    // is strict less-than, as in queryMembersSince.
    final String _sql = "SELECT conversation.*,nick_name,member_id,sex,age,avatar_url,icon_status,online,friend_ship,vip_expired_time FROM conversation  LEFT join member on conversation.user_id=member.id where hide_flag=?  and last_msg_time < ? order by last_msg_time desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, hideFlag);
    _argIndex = 2;
    _statement.bindLong(_argIndex, currentTimeMillis);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndex(_cursor, "rank");
      final int _cursorIndexOfHideFlag = CursorUtil.getColumnIndex(_cursor, "hide_flag");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndex(_cursor, "conversation_type");
      final int _cursorIndexOfTargetReadAt = CursorUtil.getColumnIndex(_cursor, "target_read_at");
      final int _cursorIndexOfMemberReadAt = CursorUtil.getColumnIndex(_cursor, "member_read_at");
      final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndex(_cursor, "create_timestamp");
      final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndex(_cursor, "last_msg_time");
      final int _cursorIndexOfMsgPreview = CursorUtil.getColumnIndex(_cursor, "msg_preview");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndex(_cursor, "unreadCount");
      final int _cursorIndexOfValidRounds = CursorUtil.getColumnIndex(_cursor, "valid_rounds");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndex(_cursor, "encryption_type");
      final int _cursorIndexOfChatSource = CursorUtil.getColumnIndex(_cursor, "chat_source");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndex(_cursor, "nick_name");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndex(_cursor, "member_id");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndex(_cursor, "sex");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndex(_cursor, "age");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndex(_cursor, "avatar_url");
      final int _cursorIndexOfIconStatus = CursorUtil.getColumnIndex(_cursor, "icon_status");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndex(_cursor, "online");
      final int _cursorIndexOfFriendShip = CursorUtil.getColumnIndex(_cursor, "friend_ship");
      final int _cursorIndexOfVipExpiredTime = CursorUtil.getColumnIndex(_cursor, "vip_expired_time");
      // Mapping is the same as in the other list queries. NULL member columns come back as null
      // strings and zero integers.
      final List<ConversationMemberBean> _result = new ArrayList<ConversationMemberBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ConversationMemberBean _item;
        _item = new ConversationMemberBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpRank;
        _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        _item.setRank(_tmpRank);
        final Boolean _tmpHide_flag;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfHideFlag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfHideFlag);
        }
        _tmpHide_flag = _tmp == null ? null : _tmp != 0;
        _item.setHide_flag(_tmpHide_flag);
        final String _tmpConversation_type;
        _tmpConversation_type = _cursor.getString(_cursorIndexOfConversationType);
        _item.setConversation_type(_tmpConversation_type);
        final String _tmpTarget_read_at;
        _tmpTarget_read_at = _cursor.getString(_cursorIndexOfTargetReadAt);
        _item.setTarget_read_at(_tmpTarget_read_at);
        final String _tmpMember_read_at;
        _tmpMember_read_at = _cursor.getString(_cursorIndexOfMemberReadAt);
        _item.setMember_read_at(_tmpMember_read_at);
        final String _tmpCreate_timestamp;
        _tmpCreate_timestamp = _cursor.getString(_cursorIndexOfCreateTimestamp);
        _item.setCreate_timestamp(_tmpCreate_timestamp);
        final String _tmpLast_msg_time;
        _tmpLast_msg_time = _cursor.getString(_cursorIndexOfLastMsgTime);
        _item.setLast_msg_time(_tmpLast_msg_time);
        final String _tmpMsg_preview;
        _tmpMsg_preview = _cursor.getString(_cursorIndexOfMsgPreview);
        _item.setMsg_preview(_tmpMsg_preview);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        _item.setUnreadCount(_tmpUnreadCount);
        final int _tmpValid_rounds;
        _tmpValid_rounds = _cursor.getInt(_cursorIndexOfValidRounds);
        _item.setValid_rounds(_tmpValid_rounds);
        final String _tmpEncryption_type;
        _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
        _item.setEncryption_type(_tmpEncryption_type);
        final Integer _tmpChat_source;
        if (_cursor.isNull(_cursorIndexOfChatSource)) {
          _tmpChat_source = null;
        } else {
          _tmpChat_source = _cursor.getInt(_cursorIndexOfChatSource);
        }
        _item.setChat_source(_tmpChat_source);
        final String _tmpNick_name;
        _tmpNick_name = _cursor.getString(_cursorIndexOfNickName);
        _item.setNick_name(_tmpNick_name);
        final int _tmpMember_id;
        _tmpMember_id = _cursor.getInt(_cursorIndexOfMemberId);
        _item.setMember_id(_tmpMember_id);
        final int _tmpSex;
        _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        _item.setSex(_tmpSex);
        final int _tmpAge;
        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        _item.setAge(_tmpAge);
        final String _tmpAvatar_url;
        _tmpAvatar_url = _cursor.getString(_cursorIndexOfAvatarUrl);
        _item.setAvatar_url(_tmpAvatar_url);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfIconStatus);
        _item.setIcon_status(__iconStatusConverter.stringToStatus(_tmp_1));
        final int _tmpOnline;
        _tmpOnline = _cursor.getInt(_cursorIndexOfOnline);
        _item.setOnline(_tmpOnline);
        final int _tmpFriend_ship;
        _tmpFriend_ship = _cursor.getInt(_cursorIndexOfFriendShip);
        _item.setFriend_ship(_tmpFriend_ship);
        final String _tmpVip_expired_time;
        _tmpVip_expired_time = _cursor.getString(_cursorIndexOfVipExpiredTime);
        _item.setVip_expired_time(_tmpVip_expired_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Overwrites unreadCount for one conversation. The second argument is written as is, so passing
  // 0 clears the count that countConversations adds up. A null id updates no row.
  @Override
  public void updateConversationFlag(String id, int unreadCount) {
    __db.assertNotSuspendingTransaction();
    // Index 1 is the new count and index 2 is the id, matching the two placeholders of the shared
    // statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnreadCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, unreadCount);
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // The write runs in its own transaction, and the statement is released in the finally block as
    // in the other writes.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUnreadCount.release(_stmt);
    }
  }

  // Returns up to pageSize conversations created inside an inclusive timestamp window, with
  // friend_ship between 15 and 239 and last_msg_time below currentTimeMillis, newest message
  // first. The parameters arrive as hideFlag, pageSize, currentTimeMillis, end, current but are
  // bound as hideFlag, current, end, currentTimeMillis, pageSize.
  @SuppressLint("Range")
  @Override
  public List<ConversationMemberBean> queryMembersInRange(int hideFlag, int pageSize,
      long currentTimeMillis, long end, long current) {
    // BETWEEN includes both ends. With current 100 and end 200, rows created at 100, 150 and 200
    // all match. If current is greater than end, nothing matches. A NULL friend_ship fails the
    // range test, so conversations without a member row are excluded.
    final String _sql = "SELECT conversation.*,nick_name,member_id,sex,age,avatar_url,icon_status,online,friend_ship,vip_expired_time FROM conversation  LEFT join member on conversation.user_id=member.id where hide_flag=? and friend_ship between 15 and 239 and create_timestamp between ? and ?  and last_msg_time < ? order by last_msg_time desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, hideFlag);
    _argIndex = 2;
    // current is the lower bound and end is the upper bound of create_timestamp. Swapping these
    // two binds would return an empty list for any ordinary window.
    _statement.bindLong(_argIndex, current);
    _argIndex = 3;
    _statement.bindLong(_argIndex, end);
    _argIndex = 4;
    // The fourth placeholder is the last_msg_time bound and the fifth is LIMIT.
    _statement.bindLong(_argIndex, currentTimeMillis);
    _argIndex = 5;
    _statement.bindLong(_argIndex, pageSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndex(_cursor, "rank");
      final int _cursorIndexOfHideFlag = CursorUtil.getColumnIndex(_cursor, "hide_flag");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndex(_cursor, "conversation_type");
      final int _cursorIndexOfTargetReadAt = CursorUtil.getColumnIndex(_cursor, "target_read_at");
      final int _cursorIndexOfMemberReadAt = CursorUtil.getColumnIndex(_cursor, "member_read_at");
      final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndex(_cursor, "create_timestamp");
      final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndex(_cursor, "last_msg_time");
      final int _cursorIndexOfMsgPreview = CursorUtil.getColumnIndex(_cursor, "msg_preview");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndex(_cursor, "unreadCount");
      final int _cursorIndexOfValidRounds = CursorUtil.getColumnIndex(_cursor, "valid_rounds");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndex(_cursor, "encryption_type");
      final int _cursorIndexOfChatSource = CursorUtil.getColumnIndex(_cursor, "chat_source");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndex(_cursor, "nick_name");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndex(_cursor, "member_id");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndex(_cursor, "sex");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndex(_cursor, "age");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndex(_cursor, "avatar_url");
      final int _cursorIndexOfIconStatus = CursorUtil.getColumnIndex(_cursor, "icon_status");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndex(_cursor, "online");
      final int _cursorIndexOfFriendShip = CursorUtil.getColumnIndex(_cursor, "friend_ship");
      final int _cursorIndexOfVipExpiredTime = CursorUtil.getColumnIndex(_cursor, "vip_expired_time");
      // Mapping is the same as in the other list queries, and an empty match gives an empty list.
      final List<ConversationMemberBean> _result = new ArrayList<ConversationMemberBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ConversationMemberBean _item;
        _item = new ConversationMemberBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpRank;
        _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        _item.setRank(_tmpRank);
        final Boolean _tmpHide_flag;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfHideFlag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfHideFlag);
        }
        _tmpHide_flag = _tmp == null ? null : _tmp != 0;
        _item.setHide_flag(_tmpHide_flag);
        final String _tmpConversation_type;
        _tmpConversation_type = _cursor.getString(_cursorIndexOfConversationType);
        _item.setConversation_type(_tmpConversation_type);
        final String _tmpTarget_read_at;
        _tmpTarget_read_at = _cursor.getString(_cursorIndexOfTargetReadAt);
        _item.setTarget_read_at(_tmpTarget_read_at);
        final String _tmpMember_read_at;
        _tmpMember_read_at = _cursor.getString(_cursorIndexOfMemberReadAt);
        _item.setMember_read_at(_tmpMember_read_at);
        final String _tmpCreate_timestamp;
        _tmpCreate_timestamp = _cursor.getString(_cursorIndexOfCreateTimestamp);
        _item.setCreate_timestamp(_tmpCreate_timestamp);
        final String _tmpLast_msg_time;
        _tmpLast_msg_time = _cursor.getString(_cursorIndexOfLastMsgTime);
        _item.setLast_msg_time(_tmpLast_msg_time);
        final String _tmpMsg_preview;
        _tmpMsg_preview = _cursor.getString(_cursorIndexOfMsgPreview);
        _item.setMsg_preview(_tmpMsg_preview);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        _item.setUnreadCount(_tmpUnreadCount);
        final int _tmpValid_rounds;
        _tmpValid_rounds = _cursor.getInt(_cursorIndexOfValidRounds);
        _item.setValid_rounds(_tmpValid_rounds);
        final String _tmpEncryption_type;
        _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
        _item.setEncryption_type(_tmpEncryption_type);
        final Integer _tmpChat_source;
        if (_cursor.isNull(_cursorIndexOfChatSource)) {
          _tmpChat_source = null;
        } else {
          _tmpChat_source = _cursor.getInt(_cursorIndexOfChatSource);
        }
        _item.setChat_source(_tmpChat_source);
        final String _tmpNick_name;
        _tmpNick_name = _cursor.getString(_cursorIndexOfNickName);
        _item.setNick_name(_tmpNick_name);
        final int _tmpMember_id;
        _tmpMember_id = _cursor.getInt(_cursorIndexOfMemberId);
        _item.setMember_id(_tmpMember_id);
        final int _tmpSex;
        _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        _item.setSex(_tmpSex);
        final int _tmpAge;
        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        _item.setAge(_tmpAge);
        final String _tmpAvatar_url;
        _tmpAvatar_url = _cursor.getString(_cursorIndexOfAvatarUrl);
        _item.setAvatar_url(_tmpAvatar_url);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfIconStatus);
        _item.setIcon_status(__iconStatusConverter.stringToStatus(_tmp_1));
        final int _tmpOnline;
        _tmpOnline = _cursor.getInt(_cursorIndexOfOnline);
        _item.setOnline(_tmpOnline);
        final int _tmpFriend_ship;
        _tmpFriend_ship = _cursor.getInt(_cursorIndexOfFriendShip);
        _item.setFriend_ship(_tmpFriend_ship);
        final String _tmpVip_expired_time;
        _tmpVip_expired_time = _cursor.getString(_cursorIndexOfVipExpiredTime);
        _item.setVip_expired_time(_tmpVip_expired_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads one row from the conversation table alone, with no join. It is the only read that maps
  // parent and quick_gift back onto the bean, so it is the counterpart of insertConversations. It
  // returns null when the id is missing or null.
  @SuppressLint("Range")
  @Override
  public ConversationBean queryConversation(String conversationId) {
    final String _sql = "select * from conversation where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndex(_cursor, "rank");
      final int _cursorIndexOfHideFlag = CursorUtil.getColumnIndex(_cursor, "hide_flag");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndex(_cursor, "conversation_type");
      final int _cursorIndexOfTargetReadAt = CursorUtil.getColumnIndex(_cursor, "target_read_at");
      final int _cursorIndexOfMemberReadAt = CursorUtil.getColumnIndex(_cursor, "member_read_at");
      final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndex(_cursor, "create_timestamp");
      final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndex(_cursor, "last_msg_time");
      final int _cursorIndexOfMsgPreview = CursorUtil.getColumnIndex(_cursor, "msg_preview");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndex(_cursor, "unreadCount");
      final int _cursorIndexOfValidRounds = CursorUtil.getColumnIndex(_cursor, "valid_rounds");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndex(_cursor, "encryption_type");
      final int _cursorIndexOfChatSource = CursorUtil.getColumnIndex(_cursor, "chat_source");
      // parent and quick_gift are looked up here because only this query returns a plain
      // ConversationBean.
      final int _cursorIndexOfParent = CursorUtil.getColumnIndex(_cursor, "parent");
      final int _cursorIndexOfGift = CursorUtil.getColumnIndex(_cursor, "quick_gift");
      final ConversationBean _result;
      // Only the first row is used. A query by id is expected to return at most one row.
      if (_cursor.moveToFirst()) {
        _result = new ConversationBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _result.setUser_id(_tmpUser_id);
        final int _tmpRank;
        _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        _result.setRank(_tmpRank);
        final Boolean _tmpHide_flag;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfHideFlag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfHideFlag);
        }
        _tmpHide_flag = _tmp == null ? null : _tmp != 0;
        _result.setHide_flag(_tmpHide_flag);
        final String _tmpConversation_type;
        _tmpConversation_type = _cursor.getString(_cursorIndexOfConversationType);
        _result.setConversation_type(_tmpConversation_type);
        final String _tmpTarget_read_at;
        _tmpTarget_read_at = _cursor.getString(_cursorIndexOfTargetReadAt);
        _result.setTarget_read_at(_tmpTarget_read_at);
        final String _tmpMember_read_at;
        _tmpMember_read_at = _cursor.getString(_cursorIndexOfMemberReadAt);
        _result.setMember_read_at(_tmpMember_read_at);
        final String _tmpCreate_timestamp;
        _tmpCreate_timestamp = _cursor.getString(_cursorIndexOfCreateTimestamp);
        _result.setCreate_timestamp(_tmpCreate_timestamp);
        final String _tmpLast_msg_time;
        _tmpLast_msg_time = _cursor.getString(_cursorIndexOfLastMsgTime);
        _result.setLast_msg_time(_tmpLast_msg_time);
        final String _tmpMsg_preview;
        _tmpMsg_preview = _cursor.getString(_cursorIndexOfMsgPreview);
        _result.setMsg_preview(_tmpMsg_preview);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        _result.setUnreadCount(_tmpUnreadCount);
        final int _tmpValid_rounds;
        _tmpValid_rounds = _cursor.getInt(_cursorIndexOfValidRounds);
        _result.setValid_rounds(_tmpValid_rounds);
        final String _tmpEncryption_type;
        _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
        _result.setEncryption_type(_tmpEncryption_type);
        final Integer _tmpChat_source;
        if (_cursor.isNull(_cursorIndexOfChatSource)) {
          _tmpChat_source = null;
        } else {
          _tmpChat_source = _cursor.getInt(_cursorIndexOfChatSource);
        }
        _result.setChat_source(_tmpChat_source);
        final String _tmpParent;
        _tmpParent = _cursor.getString(_cursorIndexOfParent);
        _result.setParent(_tmpParent);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfGift);
        // The gift string goes back through the same converter used on insert. A NULL column
        // reaches stringToGift as null.
        _result.setGift(__quickGiftConverter.stringToGift(_tmp_1));
      } else {
        // A missing row yields null, not an empty bean.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query is released in this order, the same as in every
      // other read method.
      _cursor.close();
      _statement.release();
    }
  }
}
