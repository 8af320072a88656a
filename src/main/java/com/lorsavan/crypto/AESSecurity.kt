package com.lorsavan.crypto

/**
 * Hashing entry point used for upload file names; it is the same MD5 text as com.lorsavan.utlis.md5.
 */
object AESSecurity {
    fun md5(value: String): String = com.lorsavan.utlis.md5(value)
}
