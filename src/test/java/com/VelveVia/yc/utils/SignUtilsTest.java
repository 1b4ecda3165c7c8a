/*
 * Checks SignUtils.sign by making a fresh 1024-bit RSA key pair, passing the private key to sign
 * as Base64 text, and checking the result against the public key with an independent SHA1withRSA
 * verifier. A second test checks what sign returns for an empty key and for text that is not a
 * key.
 */
package com.VelveVia.yc.utils;

import android.app.Application;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The order string of a payment is signed SHA1withRSA with the merchant's PKCS#8 key. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignUtilsTest {

    /**
     * Returns true only when the Base64 signature matches these exact UTF-8 bytes under the pair's
     * public key. JCA algorithm names are case-insensitive, so "SHA1WithRSA" selects the same
     * algorithm as SHA1withRSA.
     */
    private static boolean verifies(KeyPair keys, String content, String sign) throws Exception {
        Signature verifier = Signature.getInstance("SHA1WithRSA");
        verifier.initVerify(keys.getPublic());
        verifier.update(content.getBytes(StandardCharsets.UTF_8));
        return verifier.verify(Base64.decode(sign, Base64.DEFAULT));
    }

    @Test
    public void signatureVerifiesWithThePublicKeyAndOnlyForTheSameContent() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        // getEncoded on an RSA private key gives PKCS#8 DER bytes, and NO_WRAP keeps the Base64 on
        // one line without breaks.
        String privateKey = Base64.encodeToString(keys.getPrivate().getEncoded(), Base64.NO_WRAP);
        // The Chinese subject means verification succeeds only if sign hashes the same UTF-8 bytes
        // that verifies uses.
        String content = "partner=\"p\"&out_trade_no=\"20260101\"&total_fee=\"12.50\"&subject=\"停车费\"";

        String sign = SignUtils.sign(content, privateKey);

        assertTrue(verifies(keys, content, sign));
        // Changing only the fee from 12.50 to 0.01 must make verification fail, so the signature
        // cannot be reused for another amount.
        assertFalse(verifies(keys, content.replace("12.50", "0.01"), sign));
    }

    @Test
    public void missingOrBrokenKeyGivesNoSignature() {
        // The two failure cases differ: an empty key gives an empty string, while an unreadable
        // key gives null, so callers must handle both.
        assertEquals("", SignUtils.sign("a=1", ""));
        assertNull(SignUtils.sign("a=1", "not a key"));
    }
}
