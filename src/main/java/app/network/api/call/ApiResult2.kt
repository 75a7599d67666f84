/*
 * Holds the outcome of one call: the HTTP status, the wrapper's code, error and data, and the raw
 * Retrofit response they came from.
 */
package app.network.api.call

import com.daltavia.base.network.legacy.bean.ResponseWrapper
import retrofit2.Response

class ApiResult2<T> (
    val httpCode: Int,
    val code: Int,
    val error: String?,
    val data: T?,
    val raw: Response<ResponseWrapper<T>>
) {
    /**
     * Prints only whether data is present and leaves out raw, which keeps log lines short.
     */
    override fun toString(): String {
        return buildString {
            append("{ ")
            append("httpCode: $httpCode, ")
            append("code: $code, ")
            append("error: $error, ")
            append("hasData: ${data != null}")
            append(" }")
        }
    }

    /**
     * Combines the same five fields that equals compares, so equal results hash alike.
     */
    override fun hashCode(): Int {
        var result = httpCode
        result = 31 * result + code
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + raw.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is ApiResult2<*>) return false

        return httpCode == other.httpCode &&
                code == other.code &&
                error == other.error &&
                data == other.data &&
                raw == other.raw
    }
}
