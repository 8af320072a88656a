package com.lorsavan.crypto

import java.math.BigInteger
import java.security.MessageDigest

/**
 * One-way hash used for passwords and OTPs before they are sent or compared. The server stores and
 * returns the same text, so the form must not change: lowercase hex SHA-1 of the UTF-8 bytes,
 * always 40 characters.
 */
object SHA1 {
    fun encrypt(value: String): String {
        val md = MessageDigest.getInstance("SHA-1")
        // BigInteger drops leading zero bytes; padding keeps the fixed 40 digits.
        return BigInteger(1, md.digest(value.toByteArray(Charsets.UTF_8))).toString(16).padStart(40, '0')
    }
}
