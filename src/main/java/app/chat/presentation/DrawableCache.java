/*
 * Caches drawables, formatted labels and palette colors keyed by id, with the palette generated
 * between two resource colors. putLabel gives each new id the palette color at its label's
 * position, and getTintedIcon tints an icon with that color, falling back to the palette start
 * color. getDrawable also tries the other of an id's 15- and 18-character forms before using the
 * default drawable.
 */
package app.chat.presentation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.salesforce.IdConverter;
import app.res.Colors;
import app.res.Drawables;
import androidx.appcompat.content.res.AppCompatResources;
import app.text.Labels;
import ui.color.ContrastPalette;

public class DrawableCache
{
	Map<String, Drawable> drawables = new HashMap<>();
	Map<String, String> labels = new HashMap<>();
	Map<String, String> colors = new HashMap<>();
	/**
	 * Colors are stored as strings and parsed with Color.parseColor when used.
	 */
	List<String> gradientColors;
	private Drawable defaultDrawable;
	private final Context context;

	@SuppressLint("ResourceType")
	public DrawableCache(Context context)
	{
		this.context = context;
		this.defaultDrawable = AppCompatResources.getDrawable(context, Drawables.defaultIcon);
		int startColor = context.getResources().getColor(Colors.paletteStart);
		int endColor = context.getResources().getColor(Colors.paletteEnd);
		gradientColors = new ContrastPalette().generatePalette(startColor, endColor);
	}

	private int colorFor(String id)
	{
		if (colors.containsKey(id))
		{
			return Color.parseColor(colors.get(id));
		}
		return context.getResources().getColor(Colors.paletteStart);
	}

	@SuppressLint("ResourceType")
	public void putDrawableResource(String id, int resource)
	{
		// Non-positive ids are skipped; 0 is never a valid Android resource id.
		if (resource > 0)
		{
            putDrawable(id, AppCompatResources.getDrawable(context, resource));
		}
	}

	public void putDrawable(String id, Drawable drawable)
	{
		// Null drawables are ignored, so getDrawable keeps returning the default for that id.
		if (drawable != null)
		{
			drawables.put(id, drawable);
		}
	}

	public void putLabel(String id)
	{
		labels.put(id, Labels.format(id));
		// With a 5-color palette, the third new id gets index 2, and the sixth gets no color.
		// Re-putting an id leaves the count unchanged, and remove lowers it, so indexes can
		// repeat.
		if (gradientColors.size() >= labels.size())
		{
			colors.put(id, gradientColors.get(labels.size() - 1));
		}
	}

	public Drawable getDrawable(String id)
	{
		// A null id returns the default drawable without a lookup.
		if (id == null)
		{
			return defaultDrawable;
		}
		Drawable drawable = drawables.get(id);
		// Fall back to the id's other length form (15 or 18 characters).
		if (drawable == null && id.length() == 15)
		{
			drawable = drawables.get(IdConverter.convertTo18(id));
		}
		else if (drawable == null && id.length() == 18)
		{
			drawable = drawables.get(IdConverter.convertTo15(id));
		}
		return drawable != null ? drawable : defaultDrawable;
	}

	public String getLabel(String id)
	{
		return labels.get(id);
	}

	public Drawable getTintedIcon(String id)
	{
		Drawable drawable = AppCompatResources.getDrawable(context, Drawables.tintableIcon);

		if (drawable != null)
		{
			// mutate keeps the color filter from affecting other drawables loaded from the same
			// resource.
			drawable = drawable.mutate();
			drawable.setColorFilter(colorFor(id), PorterDuff.Mode.MULTIPLY);
		}
		return drawable;
	}

	/**
	 * The drawable stays cached; only the label and color are dropped, which lowers the count
	 * putLabel uses for indexes.
	 */
	public void remove(String id)
	{
		labels.remove(id);
		colors.remove(id);
	}
}
