package app.network.util

/**
 * Names the server environment of a host: "local" for this machine, "prod" otherwise.
 */
class HostEnvResolver {

    fun resolveEnv(host: String): String =
        if (host == "localhost" || host.startsWith("127.")) "local" else "prod"

    companion object {
        @JvmStatic
        val instance = HostEnvResolver()
    }
}
