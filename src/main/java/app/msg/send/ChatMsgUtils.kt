/*
 * Keeps a per-day flag for whether the current member has sent today, and picks random
 * conversation topics from a fixed list. The flag key joins today's compact date, the member id
 * and TODAY_SEND_FLAG, so each new date starts with a missing key.
 */
package app.msg.send

import app.member.MemberManager
import app.log2.Log2
import storage.kv.KvStore
import app.util.android.DateUtil

object ChatMsgUtils {

    private val TAG = "MsgUtils"

    private val TOPICS = arrayListOf(
        "“自己住还是和家人住”",
        "“平时有什么爱好”",
        "“喜欢看电影吗”",
        "“对另一半的要求是什么”",
        "“喜欢什么样的人”",
        "“能接受异地恋吗”",
        "“先成家还是先立业”",
        "“是外向还是内向的人”",
        "“喜欢比自己大的还是小的”",
        "“周末闲下来会做什么”",
        "“唱歌怎么样”",
        "“做饭怎么样”",
        "“现在的心情如何”",
        "“都去过哪些地方玩”",
        "“喜欢吃什么菜”",
        "“平时自己做饭还是出去吃”",
        "“喜欢玩抖音还是玩快手”",
        "“是否有运动的习惯”",
        "“自己的家乡”",
        "“会不会接受相亲”",
        "“最想去哪玩”",
        "“会为了爱情放弃前途吗”",
        "“遇到喜欢的人会主动吗”",
        "“能接受婚前同居吗”",
        "“感情中有矛盾会怎么处理”",
        "“介意恋人和前任联系吗”",
        "“对恋人是不是百依百顺”",
        "“婚后应该谁做家务”",
        "“恋爱需不需要保持新鲜感”",
        "“介不介意对方恋爱经验丰富”",
        "“浪漫重要吗”",
        "“喜欢独处还是热闹”"
    )

    const val TODAY_SEND_FLAG = "_send_flag"


    // 重置今日标记
    fun resetTodayFlag(chatId: String) {
        val currDate = DateUtil.getCurrentDateCompact()
        val userId = MemberManager.memberStore.currentMember().id
        Log2.info(TAG, "changeTodayFlag :: chatId :${chatId},date:${currDate}")
        val flagKey = "${currDate}_${userId}${TODAY_SEND_FLAG}"
        KvStore.getPrimaryStore().putBoolean(flagKey, false)
        Log2.info(TAG, "changeTodayFlag :: flag ")
    }


    // 随机获取一个话题
    fun randomTopic(): String {
        return TOPICS.random()
    }

    // 随机获取最多三个不重复的话题
    fun randomTopics(): List<String> {
        val topics = arrayListOf<String>()
        for (i in 0..2) {
            val txt = randomTopic()
            if (!topics.contains(txt)) {
                topics.add(txt)
            }
        }
        return topics
    }


    /**
     * A missing key reads as true, so the first check on each date returns true until
     * resetTodayFlag writes false.
     */
    fun isFirstToday(chatId: String): Boolean {
        val currDate = DateUtil.getCurrentDateCompact()
        val userId = MemberManager.memberStore.currentMember().id
        Log2.info(TAG, "isToDayFirst :: chatId :${chatId},date:${currDate}")
        val flagKey = "${currDate}_${userId}${TODAY_SEND_FLAG}"
        val flag: Boolean = KvStore.getPrimaryStore().getBoolean(flagKey, true)
        Log2.info(TAG, "isToDayFirst :: flag :${flag}")
        return flag
    }

}
