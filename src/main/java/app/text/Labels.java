/*
 * Builds a name's initials from its whitespace-separated words, working in code points rather than
 * chars.
 */
package app.text;

import java.util.Locale;

/**
 * Short labels drawn in place of a picture: the initials of a name.
 */
public final class Labels
{
	private Labels()
	{
	}

	/**
	 * Upper-case initials of the first two words: "ana lópez ruiz" gives "AL", "Bar" gives "B",
	 * null or blank gives "".
	 */
	public static String format(String name)
	{
		if (name == null)
		{
			return "";
		}
		StringBuilder initials = new StringBuilder();
		for (String word : name.trim().split("\\s+"))
		{
			if (!word.isEmpty())
			{
				initials.appendCodePoint(word.codePointAt(0));
				// This counts code points, not chars. A letter outside the basic plane takes two
				// chars but is still one initial, so the loop still stops after two.
				if (initials.codePointCount(0, initials.length()) == 2)
				{
					break;
				}
			}
		}
		return initials.toString().toUpperCase(Locale.getDefault());
	}
}
