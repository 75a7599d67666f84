package app.core.base.router.meta.model

/**
 * Names the Injection class that fills the route parameters into instances of targetClass.
 */
class InjectionInfo<T>(
    val targetClass: Class<T>,
    val injectionClass: Class<*>
) {
    override fun toString(): String = "InjectionInfo(target=${targetClass.name}, injection=${injectionClass.name})"
}
