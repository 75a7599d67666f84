package common.ui

object ShowCounter {
    //最大显示数量
    private const val LIMIT = 10
    //计数器
    private var count = 0

    /**
     * 增加计数
     * @param num int 增加的数量
     */
    fun add(num: Int) {
        count += num
    }

    /**
     * 计数重置
     */
    fun reset() {
        count = 0
    }

    /**
     * 是否超过计数上限
     * @return boolean true：没有超出限制；false：超出限制
     */
    fun isUnderLimit(): Boolean {
        // True while the count stays below 10. add also accepts negative numbers, which lower the
        // count.
        return count < LIMIT
    }
}
