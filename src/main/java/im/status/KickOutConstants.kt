package im.status

/**
 * Description
 *   云信被踢
 *
 */
val kickOutKey = "netease_im_kick_out"
