// Part of the backend stand-in (see BackendServer.kt): what the member profile pages read and
// change, in memory: follows, blocks, visits, privacy and fee switches, album pictures, voice
// signs, the interest tag catalogue and the profile choices (regions, professions, pledges).
package backend

import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class ProfileState {

    /** Who each member follows, and who each member blocks, by member_id. */
    val follows = ConcurrentHashMap<String, MutableSet<String>>()
    val blocks = ConcurrentHashMap<String, MutableSet<String>>()

    /** The visits to each member's page, newest last: (visitor, time in ms). */
    val visits = ConcurrentHashMap<String, MutableList<Pair<String, Long>>>()

    /** Privacy switches ("personalized_recommend" ...) and the message fee switch of each member. */
    val privacy = ConcurrentHashMap<String, JSONObject>()
    val payFeeSwitch = ConcurrentHashMap<String, Int>()

    /** Members greeted by each member (say hello / say hi). */
    val greeted = ConcurrentHashMap<String, MutableSet<String>>()

    val pictureIds = AtomicInteger(1)

    /** Interest tag categories; each has its sub tags under "tags". */
    val tagCategories: JSONArray = JSONArray()
        .put(category(1, "Sports", tag(101, "Running"), tag(102, "Swimming"), tag(103, "Hiking")))
        .put(category(2, "Music", tag(201, "Jazz"), tag(202, "Piano"), tag(203, "Folk")))
        .put(category(3, "Food", tag(301, "Baking"), tag(302, "Tea"), tag(303, "Noodles")))

    /** The choices the profile pages offer: pledges, professions and regions with their children. */
    val configurations: JSONObject = JSONObject()
        .put("pledges", JSONArray().put("Looking for someone to share weekends with"))
        .put("profession", JSONArray()
            .put(node(1, "IT", node(11, "Engineer"), node(12, "Designer")).let { it.put("professions", it.remove("children")) })
            .put(node(2, "Education", node(21, "Teacher")).let { it.put("professions", it.remove("children")) }))
        .put("region", JSONArray()
            .put(node(1, "Zhejiang", node(11, "Hangzhou"), node(12, "Ningbo")))
            .put(node(2, "Sichuan", node(21, "Chengdu"))))

    /**
     * Stores a profile update on the member in the shape the app reads it back: the hometown,
     * profession and identity ids as the places and jobs they name, the pledge in love{}, and
     * the education and salary choices (numbered from 1) with the names the app configuration
     * gives them; every other key as sent.
     */
    fun update(member: JSONObject, changes: JSONObject, appConfig: JSONObject) {
        val common = appConfig.optJSONObject("member_common_config")
        changes.keys().forEach { key ->
            val value = changes.get(key)
            when (key) {
                "hometown_province_id", "hometown_city_id", "identity" -> Unit
                "pledge" -> member.put("love", (member.optJSONObject("love") ?: JSONObject()).put("pledge", value))
                "profession" -> {
                    val profession = find(configurations.getJSONArray("profession"), value)
                    member.put("profession", profession?.optString("name"))
                    member.put("identity", profession?.optJSONArray("professions")?.let { find(it, changes.opt("identity")) }?.optString("name"))
                }
                "education", "salary" -> member.put(key, value).put(key + "_name", common?.optJSONObject(key)?.optString(value.toString(), null))
                else -> member.put(key, value)
            }
        }
        if (changes.has("hometown_province_id")) {
            val province = find(configurations.getJSONArray("region"), changes.get("hometown_province_id"))
            val city = province?.optJSONArray("children")?.let { find(it, changes.opt("hometown_city_id")) }
            member.put("hometown", JSONObject().put("province_id", province?.optString("id")).put("province", province?.optString("name"))
                .put("city_id", city?.optString("id")).put("city", city?.optString("name")))
        }
    }

    /** The node of [list] whose id is [id]. */
    private fun find(list: JSONArray, id: Any?): JSONObject? =
        (0 until list.length()).map { list.getJSONObject(it) }.firstOrNull { it.optString("id") == id?.toString() }

    fun follows(a: String, b: String) = follows[a]?.contains(b) == true

    fun blocks(a: String, b: String) = blocks[a]?.contains(b) == true

    fun visit(member: String, visitor: String) {
        visits.getOrPut(member) { mutableListOf() }.add(visitor to System.currentTimeMillis())
    }

    fun findTag(id: String): JSONObject? {
        for (i in 0 until tagCategories.length()) {
            val tags = tagCategories.getJSONObject(i).getJSONArray("tags")
            for (j in 0 until tags.length()) if (tags.getJSONObject(j).optString("id") == id) return tags.getJSONObject(j)
        }
        return null
    }

    private fun tag(id: Int, name: String) = JSONObject().put("id", id.toString()).put("name", name)
        .put("tag_id", id).put("tag_name", name)

    private fun category(id: Int, name: String, vararg tags: JSONObject) = JSONObject()
        .put("id", id.toString()).put("name", name).put("tag_type_id", id).put("tag_type_name", name)
        .put("tags", JSONArray().apply { tags.forEach { put(it) } })

    private fun node(id: Int, name: String, vararg children: JSONObject) = JSONObject()
        .put("id", id).put("name", name).put("children", JSONArray().apply { children.forEach { put(it) } })
}
