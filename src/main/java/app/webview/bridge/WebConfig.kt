/*
 * Holds the single enabled flag of the web bridge, which WebPageHost.config exposes.
 */
package app.webview.bridge

class WebConfig {
    /**
     * 默认开启
     */
    var enabled: Boolean = true
}
