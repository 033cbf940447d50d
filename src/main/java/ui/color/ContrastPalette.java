/*
 * Builds a seven-colour palette from a base colour. When the base's relative luminance is above
 * 0.183, it is first darkened toward a 4.5 contrast ratio against a reference colour. Successive
 * 10% blends toward black and toward white are then added around it until seven entries exist, and
 * two swaps set the final order. Colours pass between steps as #rrggbb strings, so each blend step
 * formats to hex and parses the result back.
 */
package ui.color;

import java.util.ArrayList;
import java.util.Collections;

public class ContrastPalette {
    /**
     * Moves a channel by |factor| toward 0 when factor is negative and toward 255 when it is
     * positive. Example: val 200 with factor -0.1 gives 180; with factor 0.1 it gives round(205.5)
     * = 206.
     */
    private int blendChannel(int val, double factor) {
        // Set target is either 0 or 255. Factor will either be a negative or positive float
        int target = factor > 0 ? 255 : 0;

        // Factor should always be a percentage in decimal
        return (int) Math.round((val * (1 - Math.abs(factor))) + (target * Math.abs(factor)));
    }

    private Double contrastRatio(Double backgroundLuma, Double foregroundLuma) {
        // Gives a value above 1 only when the background is the lighter colour; for example, lumas
        // 1.0 and 0.0 give 21.
        return (backgroundLuma + 0.05) / (foregroundLuma + 0.05);
    }

    /**
     * Each 0-255 channel is scaled to 0-1 and linearised (divided by 12.92 at or below 0.03938,
     * otherwise raised through the 2.4 power curve), then the channels are weighted 0.2126, 0.7152
     * and 0.0722. Example: #ffffff gives 1.0 and #000000 gives 0.0.
     */
    private Double relativeLuminance(String hex) {
        ArrayList<Integer> rgb = parseHexRgb(hex);

        ArrayList<Double> cmap = new ArrayList<>();

        for (int i = 0; i < rgb.size(); i++) {
            Double val = (double) rgb.get(i);

            val /= 255.0;

            if (val <= 0.03938) {
                val /= 12.92;
            } else {
                val = Math.pow(((val + 0.055) / 1.055), 2.4);
            }   cmap.add(val);
        }

        // colour map = {red, green, blue}
        return (cmap.get(0) * 0.2126) + (cmap.get(1) * 0.7152) + (cmap.get(2) * 0.0722);
    }

    /*
     * Parses a #rgb or #rrggbb hex colour (other lengths get "00" appended) and returns rgb as an arraylist.
     */
    private ArrayList<Integer> parseHexRgb(String hex) {
        ArrayList<Integer> rgb = new ArrayList<Integer>();

        int r;
        int g;
        int b;

        // The three-digit form doubles each digit, so #f80 gives r 255, g 136, b 0.
        if (hex.length() == 4) {
            r = Integer.parseInt(hex.substring(1, 2) + hex.substring(1, 2), 16);
            g = Integer.parseInt(hex.substring(2, 3) + hex.substring(2, 3), 16);
            b = Integer.parseInt(hex.substring(3, 4) + hex.substring(3, 4), 16);

        } else {
            // Padding reaches seven characters only from length 5. A longer string keeps its first
            // six digits, and a string shorter than 5 throws StringIndexOutOfBoundsException.
            if (hex.length() != 7) {
                hex += "00";
            }

            r = Integer.parseInt(hex.substring(1,3), 16);
            g = Integer.parseInt(hex.substring(3,5), 16);
            b = Integer.parseInt(hex.substring(5,7), 16);
        }

        rgb.add(r);
        rgb.add(g);
        rgb.add(b);

        return rgb;
    }

    private String adjustForContrast(String hex, String referenceHex) {
        ArrayList<Integer> rgb = parseHexRgb(hex);

        Double referenceLuma = this.relativeLuminance(referenceHex);
        Double comparisonLuma = this.relativeLuminance(hex);

        Double contrastRatio = this.contrastRatio(referenceLuma, comparisonLuma);

        // Darkening stops after ten 10% steps, so a colour that cannot reach 4.5 is returned after
        // the tenth step.
        int attempts = 10;

        /*
        * Darken the colour step by step, at most 10 times, until its contrast ratio
        * against the reference reaches 4.5.
        */
        while (contrastRatio < 4.5 && attempts > 0) {
            double factor = -0.1;

            // Each pass blends the current colour rather than the original, so the steps compound:
            // a channel of 200 becomes 180, then 162.
            hex = formatAdjustedColor(rgb, factor);

            rgb = parseHexRgb(hex);

            comparisonLuma = relativeLuminance(hex);
            contrastRatio = contrastRatio(referenceLuma, comparisonLuma);

            attempts -= 1;
        }

        return hex;
    }

    private String formatAdjustedColor(ArrayList<Integer> rgb, double factor) {
        String r = Integer.toHexString(blendChannel(rgb.get(0), factor));
        String g = Integer.toHexString(blendChannel(rgb.get(1), factor));
        String b = Integer.toHexString(blendChannel(rgb.get(2), factor));

        // Pads single-digit channels so the result always has six digits; for example, 10 becomes
        // 0a.
        r = r.length() == 1 ? "0" + r : r;
        g = g.length() == 1 ? "0" + g : g;
        b = b.length() == 1 ? "0" + b : b;

        return "#" + r + g + b;
    }

    private void reorderPalette(ArrayList<String> palette) {
        // Needs at least seven entries; generatePalette supplies exactly seven.
        Collections.swap(palette, 1, 6);
        Collections.swap(palette, 3, 5);
    }

    public ArrayList<String> generatePalette(int baseColour, int referenceColour) {
        // For an int whose alpha byte is 0x10 or more, toHexString yields eight digits, so
        // dropping two leaves #rrggbb; for example, 0xFF3366CC gives #3366cc.
        String baseHex = "#" + Integer.toHexString(baseColour).substring(2);
        String referenceHex = "#" + Integer.toHexString(referenceColour).substring(2);

        Double baseLuma = this.relativeLuminance(baseHex);

        ArrayList<String> palette = new ArrayList<>();

        // Add the base color
        if (baseLuma > 0.183) {
            baseHex = this.adjustForContrast(baseHex, referenceHex);
        }
        palette.add(baseHex);

        // Negative factors blend towards black, positive ones towards white
        String brightHex = formatAdjustedColor(parseHexRgb(baseHex), -0.1);
        String darkHex = formatAdjustedColor(parseHexRgb(baseHex), 0.1);

        Double brightLuma = relativeLuminance(brightHex);
        Double darkLuma = relativeLuminance(darkHex);

        // 7 colours in total, populate them dynamically
        while (palette.size() < 7) {
            // brightHex entries are appended at the end while their luminance is above 0, and
            // darkHex entries are inserted at index 1 while below 0.183. When neither holds,
            // brightHex, which is black by then, is appended repeatedly until there are seven
            // entries.
            if (brightLuma > 0.0 || darkLuma < 0.183) {
                if (brightLuma > 0.0) {
                    palette.add(brightHex);

                    brightHex = formatAdjustedColor(parseHexRgb(brightHex), -0.1);
                    brightLuma = relativeLuminance(brightHex);
                }

                // The size check stops this insert from pushing the list past seven after the
                // append above in the same pass.
                if (darkLuma < 0.183 && palette.size() <= 6) {
                    palette.add(1, darkHex);

                    darkHex = formatAdjustedColor(parseHexRgb(darkHex), 0.1);
                    darkLuma = relativeLuminance(darkHex);
                }

            } else {
                palette.add(brightHex);
            }
        }

        this.reorderPalette(palette);
        return palette;
    }
}
