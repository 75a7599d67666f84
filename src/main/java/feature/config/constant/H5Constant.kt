package feature.config.constant

/**
 * H5 链接常量
 */
class H5Constant(
    // H5 编辑资料链接
    private val editInfoUrl: String = "",
) {
    fun getEditInfoUrl(): String = editInfoUrl
}
