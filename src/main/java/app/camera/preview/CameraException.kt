/*
 * Exception CameraController throws when no camera device can be opened or is open.
 */
package app.camera.preview

internal class CameraException(msg: String) : Exception(msg)
