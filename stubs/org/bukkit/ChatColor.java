// Bukkit API stand-in
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	;
	/**
	 * Uppercase codes stay unchanged here, unlike Bukkit.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return text.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-or])", "\u00a7");
	}
}
