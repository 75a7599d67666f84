/*
 * Lets service methods return UnifiedCall<X> by mapping that return type to ResponseWrapper<X> for
 * body conversion.
 */
package app.network.api.call

import com.daltavia.base.network.legacy.bean.ResponseWrapper
import org.apache.commons.lang3.reflect.TypeUtils
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class UnifiedCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {

        // Returning null lets Retrofit try the other factories for any other return type.
        if (getRawClass(returnType) != app.network.api.call.UnifiedCall::class.java) {
            return null
        }

        // A raw UnifiedCall with no type argument fails here with IllegalStateException.
        check(returnType is ParameterizedType)

        val responseType = TypeUtils.parameterize(
            ResponseWrapper::class.java,
            getTypeArgument(0, returnType)
        )

        @Suppress("UNCHECKED_CAST")
        return UnifiedCallAdapter<Any?>(responseType) as CallAdapter<*, *>
    }

    companion object {
        fun create(): UnifiedCallAdapterFactory = UnifiedCallAdapterFactory()

        /**
         * Uses the upper bound, so UnifiedCall<out User> also yields User.
         */
        fun getTypeArgument(index: Int, type: ParameterizedType): Type =
            CallAdapter.Factory.getParameterUpperBound(index, type)

        fun getRawClass(type: Type): Class<*> =
            CallAdapter.Factory.getRawType(type)
    }
}
