/*
 * Room converters that store MsgStatus as its toString text and read it back as JSON, so toString
 * must produce JSON that JsonUtil can parse.
 */
package app.msg.data

import androidx.room.TypeConverter
import app.util.android.JsonUtil
import com.garsavo.msg.bean.MsgStatus

class MsgStatusConverter {
    @TypeConverter
    fun statusToString(status: MsgStatus?): String? {
        return status?.toString()
    }

    @TypeConverter
    fun stringToStatus(statusString: String?) : MsgStatus?{
        return JsonUtil.fromJson(statusString,MsgStatus::class.java)
    }
}
