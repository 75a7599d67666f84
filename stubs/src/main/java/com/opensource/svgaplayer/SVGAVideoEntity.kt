// Stand-in for the SVGA player (com.opensource.svgaplayer, not served): a parsed animation file. The stand-in keeps
// the file's bytes and does not decode the frames (a renderer is not rebuilt here).
package com.opensource.svgaplayer

class SVGAVideoEntity(val bytes: ByteArray, val cacheKey: String?) {
    override fun toString(): String = "SVGAVideoEntity(cacheKey=$cacheKey, size=${bytes.size})"
}
