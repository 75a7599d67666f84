/*
 * Tells Retrofit to decode bodies as the given wrapper type and wraps each call in a
 * RetrofitUnifiedCall.
 */
package app.network.api.call

import com.daltavia.base.network.legacy.bean.ResponseWrapper
import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

class UnifiedCallAdapter<T>(
    private val responseType: Type,
) : CallAdapter<ResponseWrapper<T>, UnifiedCall<T>> {

    override fun responseType(): Type {
        return responseType
    }

    override fun adapt(call: Call<ResponseWrapper<T>>): UnifiedCall<T> {
        return RetrofitUnifiedCall(call)
    }
}
