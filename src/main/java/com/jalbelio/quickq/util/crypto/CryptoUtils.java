/*
 * Encrypts UTF-8 text under a key derived from a string and returns the ciphertext as standard
 * Base64.
 */
package com.jalbelio.quickq.util.crypto;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {
    // AES/ECB/PKCS5Padding, key bytes padded with 0 or cut to 16, Base64 out
    public static String encrypt(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key is cut by bytes, not characters: a 20-byte key keeps only its first 16
            // bytes, so keys that differ only after byte 16 give the same output.
            byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            // Checked crypto failures are rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
