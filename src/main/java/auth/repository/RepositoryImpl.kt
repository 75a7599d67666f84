package auth.repository

/**
 * 仓库接口实现
 */
internal class RepositoryImpl : Repository
