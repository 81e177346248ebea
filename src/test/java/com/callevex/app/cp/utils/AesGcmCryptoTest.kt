package com.callevex.app.cp.utils

import backend.RequestCodec
import compress.GZipUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.security.GeneralSecurityException

/** The request body as HttpUrlPool builds it (gzip, then AesGcmCrypto) against the backend's reading. */
class AesGcmCryptoTest {
    @After
    fun clearKey() {
        System.clearProperty("cp.request.key")
    }

    @Test
    fun bodyOpensOnlyWithTheSameKeySetting() {
        System.setProperty("cp.request.key", "stand-in-key")
        val json = """{"uid":"10001","oid":"o1001"}"""
        val body = AesGcmCrypto.encrypt(GZipUtils.inGZip(json.toByteArray()))
        assertEquals(json, RequestCodec.decode(body))

        System.setProperty("cp.request.key", "another-key")
        assertThrows(GeneralSecurityException::class.java) { RequestCodec.decode(body) }
    }
}
