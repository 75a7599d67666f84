/*
 * Copies a list of Parameter objects into an Intent's extras or into a Bundle, choosing the put
 * call from each parameter's resolved type. Both fillWith extensions walk the list in order and
 * read the key, the string form and the raw value of each Parameter. They branch the same way, and
 * the BundleExtensions object only forwards to them. A parameter whose raw value does not match
 * its type is logged as an error and skipped, while later parameters are still written. A later
 * parameter with the same key replaces an earlier one.
 */
package app.bundle

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.parameter.Parameter
import app.parameter.ParameterType.*
import app.router.getLogger
import app.router.originKey

/**
 * Log tag shared by every message in both fill functions.
 */
private val TAG = "BundleExtensions"

/**
 * Returns the same Intent through apply, so calls can be chained. value is the Parameter's string
 * form, which is set only for PRIMITIVE and JSON, while rawValue is the object itself.
 */
fun Intent.fillWith(parameters:List<Parameter>) = apply {
    parameters.forEach {
        val key = it.getKeyText()
        val value = it.getValueText()
        val rawValue = it.getValue()

        getLogger().v(TAG, "Intent.fillWith :: parameter = $it")
        when (it.getType()) {

            // Each primitive is written twice: the string form under the key derived by originKey,
            // and the typed value under the plain key, so a reader can take either one.
            PRIMITIVE -> {
                // 同时以 originKey 保存字符串形式的值
                putExtra(key.originKey, value)
                // This value shadows the string one above, and the when picks the typed putExtra
                // overload from the runtime class. For example, an Int 5 is stored with
                // putExtra(key, 5) beside "5" under the originKey. The run after each log call
                // only orders the put after the log, and putExtra resolves to the Intent. A class
                // not listed falls back to the string form.
                when (val value = it.getRawValue()) {
                    is Boolean -> getLogger().v(TAG, "Intent.fillWith :: Boolean : $key = $value").run { putExtra(key, value) }
                    is Char    -> getLogger().v(TAG, "Intent.fillWith :: Char : $key = $value").run { putExtra(key, value) }
                    is Byte    -> getLogger().v(TAG, "Intent.fillWith :: Byte : $key = $value").run { putExtra(key, value.toByte()) }
                    is Short   -> getLogger().v(TAG, "Intent.fillWith :: Short : $key = $value").run { putExtra(key, value.toShort()) }
                    is Int     -> getLogger().v(TAG, "Intent.fillWith :: Int : $key = $value").run { putExtra(key, value.toInt()) }
                    is Long    -> getLogger().v(TAG, "Intent.fillWith :: Long : $key = $value").run { putExtra(key, value.toLong()) }
                    is Float   -> getLogger().v(TAG, "Intent.fillWith :: Float : $key = $value").run { putExtra(key, value.toFloat()) }
                    is Double  -> getLogger().v(TAG, "Intent.fillWith :: Double : $key = $value").run { putExtra(key, value.toDouble()) }
                    is String  -> getLogger().v(TAG, "Intent.fillWith :: String : $key = $value").run { putExtra(key, value) }
                    else       -> getLogger().w(TAG, "Intent.fillWith :: Unknown, treat as String : $key = $value").run { putExtra(key, it.getValueText()) }
                }
            }
            // JSON parameters carry the text made in Parameter.resolveJsonType, so the extra is a
            // String, not the object.
            JSON -> getLogger().v(TAG, "Intent.fillWith :: json : $key = $rawValue").run { putExtra(key, value) }
            // The safe cast yields null when the raw value is null or not Serializable, and only
            // then does the elvis log the error. putExtra returns the Intent, which is not null,
            // so a successful put never reaches the elvis.
            SERIALIZABLE -> (rawValue as? java.io.Serializable)?.run {
                getLogger().v(TAG, "Intent.fillWith :: serializable : $key = $rawValue")
                putExtra(key, this)
            } ?: getLogger().e(TAG, "Intent.fillWith :: parameter $key not implement serializable, but use as Serializable")
            // Same pattern for Parcelable: when the cast fails, nothing is written under the key.
            PARCELABLE -> (rawValue as? Parcelable)?.run {
                getLogger().v(TAG, "Intent.fillWith :: parcelable : $key = $rawValue")
                putExtra(key, this)
            } ?: getLogger().e(TAG, "Intent.fillWith :: parameter $key not implement Parcelable, but use as Parcelable")
            // Parameter.resolveParcelableListType copies any other List into an ArrayList, so a
            // list parameter arrives here in the form putParcelableArrayListExtra takes.
            PARCELABLE_LIST -> (rawValue as? ArrayList<Parcelable>)?.run {
                getLogger().v(TAG, "Intent.fillWith :: parcelable_list : $key = $rawValue")
                putParcelableArrayListExtra(key, this)
            } ?: getLogger().e(TAG, "Intent.fillWith :: parameter $key not implement Parcelable_List, but use as Parcelable_List")
            else -> {
                // Reached for types the branches above do not cover. Only a raw Bundle is written,
                // under getKey, which returns the same text as getKeyText.
                when (rawValue) {
                    is Bundle -> getLogger().v(TAG, "Intent.fillWith :: bundle : $key = $rawValue").run { putExtra(it.getKey(), rawValue) }
                    else -> getLogger().e(TAG, "Intent.fillWith :: unknown parameter type, $key")
                }
            }
        }

    }
}

/**
 * Mirrors Intent.fillWith step for step with the Bundle's typed put methods, and returns the
 * Bundle.
 */
fun Bundle.fillWith(parameters:List<Parameter>) = apply {

    parameters.forEach {
        val key = it.getKeyText()
        val value = it.getValueText()
        val rawValue = it.getValue()

        getLogger().v(TAG, "Bundle.fillWith :: parameter = $it")
        when (it.getType()) {
            // Same double write as for an Intent: the string under the originKey, and the typed
            // value under the key.
            PRIMITIVE -> {
                // 同时以 originKey 保存字符串形式的值
                putString(key.originKey, value)

                when (val value = it.getRawValue()) {
                    is Boolean -> getLogger().v(TAG, "Bundle.fillWith :: Boolean : $key = $value").run { putBoolean(key, value) }
                    is Char    -> getLogger().v(TAG, "Bundle.fillWith :: Char : $key = $value").run { putChar(key, value) }
                    is Byte    -> getLogger().v(TAG, "Bundle.fillWith :: Byte : $key = $value").run { putByte(key, value.toByte()) }
                    is Short   -> getLogger().v(TAG, "Bundle.fillWith :: Short : $key = $value").run { putShort(key, value.toShort()) }
                    is Int     -> getLogger().v(TAG, "Bundle.fillWith :: Int : $key = $value").run { putInt(key, value.toInt()) }
                    is Long    -> getLogger().v(TAG, "Bundle.fillWith :: Long : $key = $value").run { putLong(key, value.toLong()) }
                    is Float   -> getLogger().v(TAG, "Bundle.fillWith :: Float : $key = $value").run { putFloat(key, value.toFloat()) }
                    is Double  -> getLogger().v(TAG, "Bundle.fillWith :: Double : $key = $value").run { putDouble(key, value.toDouble()) }
                    is String  -> getLogger().v(TAG, "Bundle.fillWith :: String : $key = $value").run { putString(key, value) }
                    else       -> getLogger().w(TAG, "Bundle.fillWith :: Unknown, treat as String : $key = $value").run { putString(key, it.getValueText()) }
                }
            }
            // Stores the JSON text with putString.
            JSON -> getLogger().v(TAG, "Bundle.fillWith :: json : $key = $rawValue").run { putString(key, value) }
            // apply returns the cast value itself, which is not null, so the elvis error log runs
            // only when the cast fails.
            SERIALIZABLE -> (rawValue as? java.io.Serializable)?.apply {
                getLogger().v(TAG, "Bundle.fillWith :: serializable : $key = $rawValue")
                putSerializable(key, this)
            } ?: getLogger().e(TAG, "Bundle.fillWith :: parameter $key not implement serializable, but use as Serializable")
            PARCELABLE -> (rawValue as? Parcelable)?.apply {
                getLogger().v(TAG, "Bundle.fillWith :: parcelable : $key = $rawValue")
                putParcelable(key, this)
            } ?: getLogger().e(TAG, "Bundle.fillWith :: parameter $key not implement Parcelable, but use as Parcelable")
            PARCELABLE_LIST -> (rawValue as? ArrayList<Parcelable>)?.apply {
                getLogger().v(TAG, "Bundle.fillWith :: parcelable_list : $key = $rawValue")
                putParcelableArrayList(key, this)
            } ?: getLogger().e(TAG, "Bundle.fillWith :: parameter $key not Parcelable_List, but use as Parcelable_List")
            else -> {
                // A Bundle raw value is nested with putBundle, and anything else is logged and
                // dropped.
                when (rawValue) {
                    is Bundle -> getLogger().v(TAG, "Bundle.fillWith :: bundle : $key = $rawValue").run { putBundle(it.getKey(), rawValue) }
                    else -> getLogger().e(TAG, "Bundle.fillWith :: unknown parameter type, $key")
                }
            }
        }

    }
}

/**
 * The fill functions for callers that name them through this object.
 */
object BundleExtensions {
    @JvmStatic
    fun fillBundle(bundle: Bundle, parameters: List<Parameter>) = bundle.fillWith(parameters)

    /**
     * Returns the filled Intent.
     */
    @JvmStatic
    fun fillIntent(intent: Intent, parameters: List<Parameter>) = intent.fillWith(parameters)
}
