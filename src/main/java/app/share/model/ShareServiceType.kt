/*
 * Share targets; value is only a constructor parameter and can't be read later.
 */
package app.share.model

enum class ShareServiceType(value: Int){
    WECHAT(0), QQ(1);
}
