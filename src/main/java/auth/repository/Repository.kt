package auth.repository

/**
 * 仓库接口
 */
interface Repository
