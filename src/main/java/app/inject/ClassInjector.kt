/*
 * Looks up injection info for the given class, or for the instance's runtime class when none is
 * given. It builds that info's injection class through its no-argument constructor and lets it
 * inject the instance through a resolver.
 */
package app.inject

import app.inject.injection.Injection
import app.meta.MetaRepository
import app.router.getLogger

open class ClassInjector(var loader: MetaRepository) : Injector() {

    private val tag = ClassInjector::class.java.simpleName

    override fun inject(instance: Any, cls: Class<*>?) {
        val targetClass = cls ?: instance::class.java
        val injectionInfo = loader.getInjectionInfo(targetClass)
        getLogger().v(tag, "inject :: targetClass = ${targetClass.canonicalName}, injectionInfo = $injectionInfo")
        injectionInfo?.apply {
            val resolver = resolver ?: return
            // Construction or cast failures are printed and skipped, which leaves the instance
            // uninjected.
            val injection: Injection<*>? = try {
                injectionClass.getDeclaredConstructor().newInstance() as Injection<*>
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            injection?.inject(instance,resolver)
        }
    }
}
