package app.permission.module

import kotlin.reflect.KProperty

class FlagDelegate(originFlag: String) {
    private var builder: StringBuilder = StringBuilder(originFlag)

    operator fun getValue(thisRef: ModulePermission?, property: KProperty<*>): String {
        return builder.toString()
    }

    // Setting a value appends it as a suffix instead of replacing the flag
    operator fun setValue(thisRef: ModulePermission?, property: KProperty<*>, value: String) {
        // Each assignment adds "_" plus the value, so assigning "a" then "b" reads
        // "module_permission_a_b".
        builder.append("_").append(value)
    }
}
