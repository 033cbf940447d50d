/*
 * Builder named Capability that attaches parameter builders under the key parameter, returning
 * putBuilders' result for chaining.
 */
package app.shortcuts;

import builders.BaseBuilder;

public class CapabilityBuilder extends BaseBuilder<CapabilityBuilder> {
    private ParameterBuilder[] parameters;

    public CapabilityBuilder() {
        super("Capability");
    }

    public CapabilityBuilder withParameters(ParameterBuilder... parameters) {
        this.parameters = parameters;
        return putBuilders("parameter", parameters);
    }
}
