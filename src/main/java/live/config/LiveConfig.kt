/*
 * Keeps one process-wide Config2 that callers change in place through configure, which applies the
 * lambda to the existing instance and logs the result. Because the setter is private, the instance
 * itself is never replaced.
 */
package live.config

import androidx.fragment.app.Fragment
import app.log2.Log2

object LiveConfig {
    private val tag = "a"
    val logger = Log2.createLogger("live:live-api")

    var config2: Config2 = Config2()
        private set

    /**
     * Repeated calls build on the same instance, so a later call overwrites only the fields it
     * sets.
     */
    fun configure(init: Config2.() -> Unit) {
        config2.init()
        logger.info(tag, "initialize:: config=$config2")
    }

    data class Config2(
        /**
         * 暂停匹配的页面列表
         */
        var pauseMatchPageList: List<Class<out Fragment>> = emptyList(),
    ) {
        private object PageNameFunction : (Class<out Fragment>) -> CharSequence {
            override fun invoke(p1: Class<out Fragment>): CharSequence {
                return p1.simpleName
            }
        }

        /**
         * Lists page classes by simple name, for example "pauseMatchPageList=A,B".
         */
        override fun toString(): String {
            return "pauseMatchPageList=${pauseMatchPageList.joinToString(",", transform = PageNameFunction)}"
        }
    }
}
