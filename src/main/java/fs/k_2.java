/*
 * Helps with regex results. a runs a whole-input match and returns an i_2 holding the matcher and
 * input, or null on failure. b turns a group's offsets into a half-open IntRange.
 */
package fs;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class k_2 {
    private static final h_2 c(Matcher matcher, CharSequence input) {
        // matches() must cover the whole input, not just part of it, and the call updates the
        // matcher's state.
        if (matcher.matches()) {
            return new i_2(matcher, input);
        }
        return null;
    }

    private static final IntRange d(MatchResult result, int groupIndex) {
        // A group that took no part in the match reports -1 for both start and end, so the result
        // is the empty range from -1 until -1.
        return RangesKt.until(result.start(groupIndex), result.end(groupIndex));
    }

    public static final h_2 a(Matcher matcher, CharSequence input) {
        return k_2.c(matcher, input);
    }

    public static final IntRange b(MatchResult result, int groupIndex) {
        return k_2.d(result, groupIndex);
    }
}
