/*
 * Builds a hex SHA-1 signature over a list of strings plus a ticket, so the result does not depend
 * on the order the strings come in.
 */
package com.jalbelio.quickq.util.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SignUtils {
    // lowercase hex SHA-1 of the values and the ticket, sorted and joined
    public static String sign(List<String> values, String ticket) {
        // Copies the list first, so the caller's list is neither extended nor reordered.
        List<String> all = new ArrayList<>(values);
        all.add(ticket);
        // Sorting uses natural String order and the parts are joined with no separator. For
        // example, values [b, a] with ticket c hash the string "abc".
        Collections.sort(all);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(String.join("", all).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            // %02x gives exactly two digits per byte, negatives included: -1 becomes ff. The 20
            // digest bytes therefore always give 40 characters.
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
