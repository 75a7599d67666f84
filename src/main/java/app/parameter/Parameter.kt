/*
 * Holds a key and a value, and settles once, at construction, how the value is carried through an
 * Intent or Bundle. The init block runs the resolver for the given type. Each resolver tests the
 * value and may rewrite the type, fill stringValue or replace the value, and the fill functions
 * then read the result through the getters. AUTO becomes PRIMITIVE when the primitive checker
 * accepts the value, and JSON otherwise.
 */
package app.parameter

import app.parameter.ParameterType.*
import app.router.logger
import app.router.util.PrimitiveTypes
import app.router.util.ValueFormatter

/**
 *  该类用于存储键值对，并且根据其类型，确定最适合的解析方法
 * @see ParameterType
 */
open class Parameter(private val key:String, private var value:Any?, private var type:ParameterType = AUTO){

    private val tag = Parameter::class.java.simpleName

    // value 的字符串形式，在确定类型时写入
    private var stringValue:String? = null

    /**
     * Must stay below the tag and stringValue declarations, because initializers run in source
     * order and a later stringValue = null would erase what the resolvers write. The log call here
     * runs before resolution, so it prints a null value.
     */
    init {
        logger.v(tag, "init :: $this")
        when(type){
            AUTO -> resolveAutoType()
            PRIMITIVE -> resolvePrimitiveType()
            JSON -> resolveJsonType()
            SERIALIZABLE -> resolveSerializableType()
            PARCELABLE -> resolveParcelableType()
            PARCELABLE_LIST -> resolveParcelableListType()
            else -> {}
        }
    }

    fun resolveAutoType() {
        logger.v(tag, "autoResolveType :: $key")
        if (!resolvePrimitiveType())
            resolveJsonType()
    }

    /**
     * getKeyText and getKey, getValueText and getStringValue, and getValue and getRawValue each
     * return the same field.
     */
    fun getKeyText():String = key
    fun getValueText():String? = stringValue

    fun getValue():Any? = value
    fun getKey():String = key
    fun getRawValue():Any? = value
    fun getType():ParameterType = type
    fun getStringValue():String? = stringValue

    /**
     * Always sets JSON and returns true, and a null value leaves stringValue null.
     */
    fun resolveJsonType():Boolean {
        type = JSON
        stringValue = value?.run { ValueFormatter.json.toJson(this) }
        logger.v(tag, "resolveJsonType :: key = $key, value = $stringValue")
        return true
    }
    /**
     * Only List values pass, and stringValue stays null for this type.
     */
    fun resolveParcelableListType():Boolean {
        val passed = value is List<*>
        if (passed) {
            type = PARCELABLE_LIST
            logger.v(tag, "resolveParcelableArrayListType :: key = $key, value = $stringValue")
            // Copies any other List, such as listOf(a, b), into a new ArrayList [a, b], since the
            // fill functions cast to ArrayList.
            if (value !is ArrayList<*>){
                val listValue:List<*> = (getRawValue() as? List<*>) ?: emptyList<Any>()
                value = ArrayList(listValue)
                logger.v(tag, "resolveParcelableArrayListType :: wrap with array list key = $key, value = $stringValue")
            }
        }
        return passed
    }
    /**
     * Passes for any value that is not Serializable, null included. A Serializable value returns
     * false and leaves the type as it was.
     */
    fun resolveParcelableType():Boolean {
        val passed = value !is java.io.Serializable
        if(passed) {
            logger.v(tag, "resolveParcelableType :: key = $key, value = $stringValue")
            type = PARCELABLE
        }
        return passed
    }
    /**
     * stringValue becomes value.toString() only when the checker accepts the value. Otherwise type
     * and stringValue are untouched, so resolveAutoType can fall through to JSON.
     */
    fun resolvePrimitiveType():Boolean {
        logger.v(tag, "autoResolveType :: $key")
        val passed = PrimitiveTypes.checker.isPrimitive(value)
        if(passed) {
            type = PRIMITIVE
            stringValue = value.toString()
            logger.v(tag, "resolveBasicType :: key = $key, value = $stringValue")
        }
        return passed
    }
    /**
     * Null fails the is check, so a null value leaves the type unchanged and returns false.
     */
    fun resolveSerializableType():Boolean {
        val passed = value is java.io.Serializable
        if (passed) {
            type = SERIALIZABLE
            logger.v(tag, "resolveSerializableType :: key = $key, value = $stringValue")
        }
        return passed
    }

    override fun toString(): String {
        return "Parameter(key=${getKey()},value=${getStringValue()},type=$type)"
    }
}
