/*
 * Answers whether a class is a Java boolean, char or number type, boxed or primitive, or String;
 * Checker asks the same of a value's runtime class.
 */
package app.router.util

/**
 * The basic value types that travel in a bundle as themselves, with a string copy.
 */
object PrimitiveTypes {

    private val basicTypes: Set<Class<*>> = setOf(
        java.lang.Boolean::class.java, java.lang.Character::class.java, java.lang.Byte::class.java,
        java.lang.Short::class.java, java.lang.Integer::class.java, java.lang.Long::class.java,
        java.lang.Float::class.java, java.lang.Double::class.java, String::class.java,
        Boolean::class.javaPrimitiveType!!, Char::class.javaPrimitiveType!!, Byte::class.javaPrimitiveType!!,
        Short::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
        Float::class.javaPrimitiveType!!, Double::class.javaPrimitiveType!!
    )

    @JvmStatic
    fun isBasicType(cls: Class<*>?): Boolean = cls != null && cls in basicTypes

    val checker = Checker()

    class Checker {
        // A non-null value's javaClass is its boxed class, e.g. Integer for 5, so only the boxed
        // entries match here.
        fun isPrimitive(value: Any?): Boolean = value != null && isBasicType(value.javaClass)
    }
}
