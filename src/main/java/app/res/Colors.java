/*
 * Holds the chat palette colour resource ids as constants; the private constructor means the class
 * is never instantiated.
 */
package app.res;

import es.pelrevia.rentabilibar.R;

/**
 * Colour resources of the chat screens: the two ends of the palette that gives each agent label
 * its own colour.
 */
public final class Colors
{
	public static final int paletteStart = R.color.chat_palette_start;
	public static final int paletteEnd = R.color.chat_palette_end;

	private Colors()
	{
	}
}
