/*
 * Lists brand identifiers, each paired with a lowercase string value.
 */
package gift.panel.model

/**
 * 应用品牌
 */
enum class AppBrand(val value: String) {
    CYDANIX("cydanix"),
    DALTAVIA("daltavia"),
    OBDAVEX("obdavex")
}
