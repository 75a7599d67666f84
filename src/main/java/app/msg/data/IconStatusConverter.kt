/*
 * Room converters that store IconStatus as its toString text and read it back as JSON, so toString
 * must produce JSON that JsonUtil can parse.
 */
package app.msg.data

import androidx.room.TypeConverter
import app.util.android.JsonUtil
import com.garsavo.msg.bean.IconStatus

class IconStatusConverter {
    @TypeConverter
    fun statusToString(status: IconStatus?): String? {
        return status?.toString()
    }

    @TypeConverter
    fun stringToStatus(statusString: String?) : IconStatus?{
        return JsonUtil.fromJson(statusString,IconStatus::class.java)
    }
}
