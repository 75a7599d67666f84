package auth.presenter

/**
 * 认证 ｜ 区域
 */
internal interface AuthView {

    /**
     * 设置加载中状态
     *
     * @param isLoading 是否加载中
     */
    fun setLoading(isLoading: Boolean)

    /**
     * 设置错误状态
     *
     * @param isError 是否错误
     */
    fun setError(isError: Boolean)

    /**
     * 退出界面
     *
     * @param isSuccess 结果（认证成功，认证失败）
     */
    fun exit(isSuccess: Boolean)
}
