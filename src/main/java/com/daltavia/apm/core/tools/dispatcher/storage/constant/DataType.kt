package com.daltavia.apm.core.tools.dispatcher.storage.constant

/**
 * The kinds of stored APM records: value names the kind, logStore is where its records are uploaded.
 */
enum class DataType(val value: String, val logStore: String) {
    NETWORK("okhttp", "milianapm-okhttp"),
    FPS("fps", "milianapm-fps"),
    ANR("block", "milianapm-block"),
    STARTUP("startup", "milianapm-startup"),
    RENDER("render", "milianapm-render"),
    INFLATE("inflate", "milianapm-inflate"),
    FUNCTION("function", "milianapm-function"),
    ACTION("action", "milianapm-action"),
    DATABASE("database", "milianapm-database"),
    EVENT("event", "apm-event")
}
