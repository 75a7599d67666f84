/*
 * Reads route parameters back out of an Activity's intent extras or a Fragment's arguments for the
 * injection framework. getVariable picks the Bundle by the injection's route type, then decodes by
 * the declared serialization. Primitives go through resolvePrimitiveType, JSON strings through
 * resolveJsonType, and Serializable, Parcelable and Parcelable lists through direct Bundle
 * getters. AUTO chooses between Bundle, primitive and JSON from the parameter class. A missing
 * bundle, an unsupported route type or an unparsable value is logged and yields null.
 */
package com.daltavia.core.router.inject

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.inject.injection.Injection
import app.inject.resolver.VariableResolver
import app.parameter.ParameterType
import app.router.getLogger
import app.router.type.RouteType
import lib.router.core.runtime.util.JsonConverter
import app.router.util.PrimitiveTypes
import java.lang.reflect.Type
import kotlin.reflect.KClass

/**
 * Holds no state apart from the log tag, so one instance can serve every lookup.
 */
internal class AndroidInjector : VariableResolver {

    private val TAG = AndroidInjector::class.java.simpleName

    /**
     * Returns null for a null or blank string and also when JsonConverter throws, after logging
     * the key and message. The passed Type, not T, tells the converter what to build, so a generic
     * parameter needs its full parameterized Type from the caller.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> resolveJsonType(key: String, json: String?, type: Type): T? {
        getLogger().v(TAG, "resolveJsonType :: key = $key, json = $json")
        var value: T? = null
        if (json != null && json.isNotBlank()) {
            try {
                value = JsonConverter.fromJson<T>(json, type)
            } catch (e: Exception) {
                getLogger().e(TAG, "resolveJsonType :: key = $key : failed with exp = ${e.message}")
                e.printStackTrace()
            }
        }
        return value
    }

    // Boolean and Char are read directly; other basic types are parsed from the "<key>_origin" string
    @Suppress("UNCHECKED_CAST")
    private fun <T> resolvePrimitiveType(key: String, bundle: Bundle, type: KClass<*>): T? {
        // Parsing uses the OrNull functions. For example, for key "count", a "count_origin" of
        // "42" gives 42 as Int, while "4x", an empty string, or "300" read as Byte gives null
        // instead of an exception.
        var value: T? = null
        when (type) {
            Boolean::class -> {
                // The as? cast yields null when the key is absent or holds a value of another
                // class.
                value = (bundle[key] as? Boolean) as? T
                getLogger().v(TAG, "resolvePrimitiveType :: key = $key, value = $value, type = Boolean")
            }
            Byte::class -> {
                value = bundle.getString("${key}_origin")?.toByteOrNull() as? T
                getLogger().v(TAG, "resolvePrimitiveType :: key = $key, value = $value, type is Byte")
            }
            Char::class -> {
                value = (bundle[key] as? Char) as? T
                getLogger().v(TAG, "resolvePrimitiveType :: key = $key, value = $value, type is Char")
            }
            Short::class -> {
                value = bundle.getString("${key}_origin")?.toShortOrNull() as? T
                getLogger().v(TAG, "resolvePrimitiveType :: key = $key, value = $value, type is Short")
            }
            Int::class -> {
                value = bundle.getString("${key}_origin")?.toIntOrNull() as? T
                getLogger().v(TAG, "resolvePrimitiveType :: key = $key, value = $value, type is Int")
            }
            Long::class -> {
                value = bundle.getString("${key}_origin")?.toLongOrNull() as? T
                getLogger().v(TAG, "resolvePrimitiveType :: key = $key, value = $value, type is Long")
            }
            Float::class -> {
                value = bundle.getString("${key}_origin")?.toFloatOrNull() as? T
                getLogger().v(TAG, "resolvePrimitiveType :: key = $key, value = $value, type is Float")
            }
            Double::class -> {
                value = bundle.getString("${key}_origin")?.toDoubleOrNull() as? T
                getLogger().v(TAG, "resolvePrimitiveType :: key = $key, value = $value, type is Double")
            }
            String::class -> {
                // String takes the _origin entry as stored, with no parsing, and ignores the plain
                // key.
                value = bundle.getString("${key}_origin") as? T
                getLogger().v(TAG, "resolvePrimitiveType :: key = $key, value = $value type is String")
            }
            else -> {
                // Unsupported classes leave value null, so the caller receives null after this
                // log.
                getLogger().e(TAG, "resolvePrimitiveType :: type is resolve as basic, but not support by router injector, key = $key, type = $type")
            }
        }
        return value
    }

    /**
     * The target is cast to Fragment or Activity according to injection.type. A target of the
     * wrong class therefore yields a null bundle, and the method returns null early.
     */
    override fun <T, C : Any?> getVariable(injection: Injection<C>, target: C?, key: String, parameterType: Type, parameterClass: KClass<*>, serialization: ParameterType): T? {
        var value: T? = null
        val bundle = when (injection.type) {
            RouteType.FRAGMENT -> {
                (target as? Fragment)?.arguments
            }
            RouteType.ACTIVITY -> {
                (target as? Activity)?.intent?.extras
            }
            else -> {
                getLogger().e(TAG, "getVariable :: resolving[$key] : error, Injector only support Activity and Fragment")
                return null
            }
        }
        // Reached for a fragment without arguments, an activity without extras, or a target that
        // failed the cast above.
        if (bundle == null) {
            getLogger().e(TAG, "getVariable :: resolving[$key] : error, bundle is null")
            return null
        }
        when (serialization) {
            ParameterType.PRIMITIVE -> {
                getLogger().v(TAG, "getVariable :: resolving[$key] : Primitive")
                value = resolvePrimitiveType<T>(key, bundle, parameterClass)
            }
            ParameterType.JSON -> {
                getLogger().v(TAG, "getVariable :: resolving[$key] : Json")
                // JSON is read from the plain key, whereas primitives are read from the key with
                // an _origin suffix, so the two kinds are stored under different names.
                value = resolveJsonType<T>(key, bundle.getString(key), parameterType)
            }
            ParameterType.SERIALIZABLE -> {
                getLogger().v(TAG, "getVariable :: resolving[$key] : Serializable")
                @Suppress("DEPRECATION")
                value = bundle.getSerializable(key) as? T
            }
            ParameterType.PARCELABLE -> {
                getLogger().v(TAG, "getVariable :: resolving[$key] : Parcelable")
                value = bundle.getParcelable<Parcelable>(key) as? T
            }
            ParameterType.PARCELABLE_LIST -> {
                getLogger().v(TAG, "getVariable :: resolving[$key] : ParcelableList")
                value = bundle.getParcelableArrayList<Parcelable>(key) as? T
            }
            ParameterType.AUTO -> {
                // Bundle is tested first, so a nested Bundle is returned as is instead of being
                // passed on to the JSON path.
                val isBundle = parameterClass == Bundle::class
                if (isBundle) {
                    getLogger().v(TAG, "getVariable :: resolving[$key] : auto resolve to Bundle")
                    value = bundle.getBundle(key) as? T
                } else if (PrimitiveTypes.isBasicType(parameterClass.java)) {
                    getLogger().v(TAG, "getVariable :: resolving[$key] : auto resolve to Primitive")
                    value = resolvePrimitiveType<T>(key, bundle, parameterClass)
                } else {
                    getLogger().v(TAG, "getVariable :: resolving[$key] : auto resolve to Json")
                    value = resolveJsonType<T>(key, bundle.getString(key), parameterType)
                }
            }
        }
        // Null here means the value was missing or unreadable in the chosen branch, since the
        // branches above log parse failures rather than rethrowing them.
        getLogger().v(TAG, "getVariable :: resolved[$key] : value = $value, type = $serialization")
        return value
    }

}
