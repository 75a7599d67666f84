package lib.core.common.model.base

import java.io.Serializable

/**
 * Base of the data beans that Gson fills from the server's replies.
 */
open class BaseBean : Serializable
