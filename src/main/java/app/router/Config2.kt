/*
 * Holds the router's debug flag, with a shallow clone and a short text form.
 */
package app.router

/**
 * route environment configuration
 */
data class Config2(
    /**
     * debug mode
     */
    var debug: Boolean = false
) : Cloneable {

    public override fun clone(): Config2 {
        return super.clone() as Config2
    }

    override fun toString(): String {
        return "Config(debug=$debug)"
    }
}
