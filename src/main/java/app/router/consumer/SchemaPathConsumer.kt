/*
 * Matches calls by route schema and then by path. The schema must equal the consumer's unless both
 * are null or blank. The path must then equal the pattern or fully match it as a regex.
 */
package app.router.consumer

import app.router.call.RouteCall
import app.router.getLogger

abstract class SchemaPathConsumer(val schema: String?, val pattern: String?) : Consumer() {
    private val TAG = SchemaPathConsumer::class.java.simpleName

    override fun match(call: RouteCall<*>): Boolean {
        val route = call.route
        val targetSchema = route?.schema
        // Example: a null consumer schema and a blank route schema pass, but a consumer schema of
        // app against a null route schema fails.
        val skipSchemaCheck = (this.schema.isNullOrBlank()) && (targetSchema.isNullOrBlank())
        //进行schema匹配
        if (route == null || (!skipSchemaCheck && this.schema != targetSchema)) {
            getLogger().v(TAG, "match :: consumer = $this, path = ${call.route?.path} : schema not match, required ${this.schema}, found ${call.route?.schema}")
            return false
        }
        val realPath = route.path
        val pattern = this.pattern
        //空值或者null直接跳过
        if (realPath.isNullOrBlank()) {
            getLogger().v(TAG, "match :: consumer = $this, path = $realPath : target path is empty, skipped")
            return false
        }
        if (pattern == realPath) {
            getLogger().v(TAG, "match :: consumer = $this, path = $realPath : pattern equals target")
            return true
        }
        // A null pattern never matches, and matches needs the whole path, so the pattern a/.*
        // matches a/b but not x/a/b.
        val matchResult = pattern?.toRegex()?.matches(realPath) ?: false
        getLogger().v(TAG, "match :: consumer = $this, path = $realPath : using regex match, result = $matchResult")
        return matchResult
    }


    override fun toString(): String {
        return "${this::class.java.simpleName}(schema=$schema, pattern=$pattern)"
    }
}
