/*
 * Pairs a scene with an event, the form PaySceneManager stores for recommended say-hi.
 */
package pay.api.event

data class PaySceneValue(var scene: String? = "", var event: String? = "") {}
