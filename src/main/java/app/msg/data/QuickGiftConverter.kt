/*
 * Room converters that store QuickGift as its toString text and parse it back as JSON; a null
 * column gives null without calling JsonUtil.
 */
package app.msg.data

import androidx.room.TypeConverter
import app.util.android.JsonUtil
import com.garsavo.msg.bean.QuickGift

class QuickGiftConverter {
    @TypeConverter
    fun giftToString(gift: QuickGift?): String? {
        return gift?.toString()
    }

    @TypeConverter
    fun stringToGift(statusString: String?) : QuickGift?{
        return statusString?.let { JsonUtil.fromJson(statusString, QuickGift::class.java) }
    }
}
