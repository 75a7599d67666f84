package app.core.base.router.meta.model

/**
 * The router metadata of one module, or of all modules merged: pages by path, injections by the
 * target's qualified class name, and consumers.
 */
class MetaInfo {

    var priority: Int = 0

    val pages: MutableMap<String, ComponentInfo> = LinkedHashMap()

    val injections: MutableMap<String, InjectionInfo<*>> = LinkedHashMap()

    val consumers: MutableList<ConsumerMeta> = ArrayList()

    /**
     * Adds the other's entries to this one; on the same key the other's entry wins.
     */
    fun merge(other: MetaInfo): MetaInfo {
        pages.putAll(other.pages)
        injections.putAll(other.injections)
        consumers.addAll(other.consumers)
        return this
    }

    override fun toString(): String =
        "MetaInfo(priority=$priority, pages=${pages.keys}, injections=${injections.keys}, consumers=${consumers.size})"
}
