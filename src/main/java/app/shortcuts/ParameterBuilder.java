/*
 * Builder named Parameter whose withValues records the given strings under the key value and
 * chains.
 */
package app.shortcuts;

import builders.BaseBuilder;

public class ParameterBuilder extends BaseBuilder<ParameterBuilder> {
    private String[] values;

    public ParameterBuilder() {
        super("Parameter");
    }

    public ParameterBuilder withValues(String... values) {
        this.values = values;
        return putStrings("value", values);
    }
}
