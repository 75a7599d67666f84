package app.crash.api

/**
 * Hook that lets the host choose how a named native library is loaded.
 */
interface LibraryLoader {

    /**
     * 加载动态库的接口
     *
     * @param libName 动态库的名称
     */
    fun loadLibrary(libName: String)

}
