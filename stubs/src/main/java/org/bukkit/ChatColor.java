package org.bukkit;

/**
 * Stand-in for Bukkit's ChatColor: only the colours and the translation that InfoManager uses.
 */
public enum ChatColor
	{
	RED('c'), GOLD('6'), BLUE('9'), GREEN('a');

	private final char code;

	ChatColor(char code)
		{
		this.code = code;
		}

	@Override
	public String toString()
		{
		return "\u00a7" + code;
		}

	/**
	 * Turns altChar followed by a colour or format code into '§' and that code; all else stays as typed.
	 */
	public static String translateAlternateColorCodes(char altChar, String text)
		{
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length - 1; i++)
			{
			if (chars[i] == altChar && "0123456789abcdefklmnorABCDEFKLMNOR".indexOf(chars[i + 1]) >= 0)
				{
				chars[i] = '\u00a7';
				}
			}
		return new String(chars);
		}
	}
