/*
 * Settings type for custom tokens, built with defaults by FeatureConfig.
 */
package app.net.config

class CustomTokenConfig(enable: Boolean = true)
