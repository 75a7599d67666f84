package app.parameter

/**
 *  用于确定 parameter 应该使用哪一种方式，写入和读取 intent/bundle，
 *  当 type = [AUTO] 时，自动确定 parameter 在通过 router 传递时，最适合的类型
 */
enum class ParameterType{
    /**
     * AUTO never stays: Parameter init replaces it with PRIMITIVE or JSON.
     */
    AUTO, PRIMITIVE, JSON,
    SERIALIZABLE, PARCELABLE, PARCELABLE_LIST,
}
