package app.serialization;

import java.lang.reflect.Type;

import sf.j_2;
import sf.k_2;
import sf.l_2;

/**
 * Deserialization strategy for {@link ik.TokenJsonResult}.
 */
public class ResultDeserializer implements k_2<ik.TokenJsonResult> {
    @Override
    public ik.TokenJsonResult a(final l_2 json, final Type typeOfT, final j_2 context) {
        // The whole element is passed through m() with no check of its shape.
        return new ik.TokenJsonResult(json.m());
    }
}
