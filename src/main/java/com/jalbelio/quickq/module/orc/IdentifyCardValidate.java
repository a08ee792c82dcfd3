/*
 * Checks an 18-character ID number in a fixed order: length, then digits with an optional final X,
 * then an eight-digit birth date at positions 6 to 13 that must not lie in the future, then a
 * weighted check character. The message for the first failing step is returned.
 */
package com.jalbelio.quickq.module.orc;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

public class IdentifyCardValidate {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    // the id itself when valid, else what is wrong with it
    public String validate_effective(String id) {
        if (id == null || id.length() != 18) return "身份证号码应为18位";
        // A lowercase x in the last place fails here.
        if (!id.matches("\\d{17}[\\dX]")) return "身份证号码前17位应为数字，末位应为数字或X";
        try {
            // BASIC_ISO_DATE is strict: rejects dates such as 20230230
            if (LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE).isAfter(LocalDate.now())) {
                return "身份证号码出生日期无效";
            }
        } catch (DateTimeParseException e) {
            return "身份证号码出生日期无效";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * WEIGHTS[i];
        // Each of the first 17 digits is multiplied by its weight and the products are summed; sum
        // % 11 indexes the check string, so a remainder of 0 requires a final 1 and a remainder of
        // 2 requires X.
        return "10X98765432".charAt(sum % 11) == id.charAt(17) ? id : "身份证号码校验位错误";
    }
}
