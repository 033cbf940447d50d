/*
 * Holds the chat avatar drawable resource ids as constants; the private constructor means the
 * class is never instantiated.
 */
package app.res;

import es.pelrevia.rentabilibar.R;

/**
 * Drawable resources of the chat screens: the icon shown for an id without its own, and the
 * white icon that is tinted with an id's palette colour.
 */
public final class Drawables
{
	public static final int defaultIcon = R.drawable.chat_default_avatar;
	public static final int tintableIcon = R.drawable.chat_tintable_avatar;

	private Drawables()
	{
	}
}
