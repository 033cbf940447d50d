/*
 * Packs segments into a bit array of 12-bit fields. It writes the first segment's second
 * character, then each later segment's first character and any second one, back to back at a
 * shared bit position.
 */
package app.codec;

import java.util.List;

import com.google.zxing.common.BitArray;

final class ChainBitEncoder {

    // Each symbol value is written as 12 bits, most significant bit first.
    static BitArray encode(List<Segment> segments) {
        // The count is two per segment, minus the first segment's unwritten first character, minus
        // one more if the last second is null. For example, 3 segments ending in null give 4
        // fields, or 48 bits.
        int bits = (segments.size() << 1) - 1;

        if (segments.get(segments.size() - 1).getSecond() == null) {
            bits--;
        }

        BitArray data = new BitArray(bits * 12);

        int i = 0;
        int e = segments.get(0).getSecond().getValue();

        for (int k = 11; k >= 0; i++, k--) {
            if ((e & (1 << k)) != 0) {
                data.set(i);
            }
        }

        for (int j = 1; j < segments.size(); j++) {
            Segment p = segments.get(j);

            e = p.getFirst().getValue();
            for (int k = 11; k >= 0; i++, k--) {
                if ((e & (1 << k)) != 0) {
                    data.set(i);
                }
            }

            if (p.getSecond() != null) {
                e = p.getSecond().getValue();
                for (int k = 11; k >= 0; i++, k--) {
                    if ((e & (1 << k)) != 0) {
                        data.set(i);
                    }
                }
            }
        }
        return data;
    }
}
