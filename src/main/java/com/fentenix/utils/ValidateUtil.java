/*
 * Accepts exactly 11 digits, a 1 then 3-9; e.g. 13800138000 passes, 12345678901 fails, null fails.
 */
package com.fentenix.utils;

public class ValidateUtil {
	public static boolean isMobileNumber(String number) {
		return number != null && number.matches("1[3-9]\\d{9}");
	}
}
