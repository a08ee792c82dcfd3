/*
 * Plain JUnit checks, without the Robolectric runner, of three rules: ID-number validation,
 * request signing and AES encryption.
 */
package com.jalbelio.quickq;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.jalbelio.quickq.module.orc.IdentifyCardValidate;
import com.jalbelio.quickq.util.crypto.CryptoUtils;
import com.jalbelio.quickq.util.crypto.SignUtils;

import org.junit.Test;

import java.security.MessageDigest;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class RulesTest {
    @Test
    public void idCardNeedsCheckDigitDateLengthAndDigits() {
        IdentifyCardValidate v = new IdentifyCardValidate();
        String id = AppTestSupport.VALID_ID;
        // validate_effective returns its input when the number passes, so a failure shows up as a
        // different return value.
        assertEquals(id, v.validate_effective(id));
        // Each bad number breaks one rule from the test's name: the last character replaced, two
        // with altered birth-date digits, one character short, and a letter where a digit belongs.
        for (String bad : new String[]{id.substring(0, 17) + "0", "110105194902310026", "110105209901010020", id.substring(1), "1101051949123100AX"}) {
            assertNotEquals(bad, v.validate_effective(bad));
        }
    }

    @Test
    public void signIsSha1OfSortedValues() throws Exception {
        String sign = SignUtils.sign(List.of("z1", "a2"), "m3");
        // The same three values, split differently between the list and the extra argument, give
        // the same sign, so neither order nor position matters.
        assertEquals(sign, SignUtils.sign(List.of("m3", "z1"), "a2"));
        // Worked example: z1, a2 and m3 sort to a2, m3, z1, which join with no separator as
        // "a2m3z1"; the sign is the lowercase hex SHA-1 of its UTF-8 bytes.
        assertEquals(HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest("a2m3z1".getBytes(UTF_8))), sign);
    }

    @Test
    public void encryptIsAesWithKeyFittedTo16Bytes() throws Exception {
        String key = "0123456789abcdef";
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(UTF_8), "AES"));
        // Decrypting the Base64 output with AES/ECB/PKCS5Padding under the raw key bytes gives the
        // original text back.
        assertEquals("加速 ok", new String(aes.doFinal(Base64.getDecoder().decode(CryptoUtils.encrypt("加速 ok", key))), UTF_8));
        // A 19-byte key encrypts the same as its first 16 bytes, so bytes past the sixteenth are
        // dropped.
        assertEquals(CryptoUtils.encrypt("加速 ok", key), CryptoUtils.encrypt("加速 ok", key + "XYZ"));
    }
}
