package app.image.load

/**
 *
 *      ALL 缓存原始的和转换后的数据
 *      AUTO 选择最好的缓存策略
 *      DISK 只缓存原始数据
 */
enum class CacheStrategy {
    AUTO,
    ALL,
    DISK,
    MEM,
    NONE
}
