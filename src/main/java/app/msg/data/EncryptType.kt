package app.msg.data

import f.k.c.x.c_2

enum class EncryptType {
    @c_2("UNKNOW")
    UNKNOW,

    @c_2("A")
    AES
}
