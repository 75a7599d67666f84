package app.core.base.router.meta.model

import app.router.consumer.Consumer

/**
 * A registered consumer class; its one instance is made on first use.
 */
class ConsumerMeta(val clazz: Class<out Consumer>) {

    val consumer: Consumer by lazy { clazz.getDeclaredConstructor().newInstance() }

    override fun toString(): String = "ConsumerMeta(${clazz.name})"
}
