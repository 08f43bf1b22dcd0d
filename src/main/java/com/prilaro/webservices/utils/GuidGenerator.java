/*
 * Writes the current millisecond time in base 36, then appends random symbols until the result
 * reaches 16 characters.
 */
package com.prilaro.webservices.utils;

public class GuidGenerator {

	public static String generateUniqueID() {

		String template = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
		String s = "";

		long time = System.currentTimeMillis();
		int len = 0;
		while (time >= 1) {
			int m = (int) (time % 36);
			time = time / 36;
			// Prepending puts the most significant digit first, so digit 0 appears as 'A'.
			s = template.charAt(m) + s;
			len++;
		}

		for (int i = len; i < 16; i++) {
			int j = (int) (Math.random() * 36);
			s = s + template.charAt(j);
		}

		return s;
	}
}
