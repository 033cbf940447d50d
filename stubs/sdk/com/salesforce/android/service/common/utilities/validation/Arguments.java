// Stand-in for the Salesforce service-common library (shipped with the live-agent chat SDK, not
// served): argument checks.
package com.salesforce.android.service.common.utilities.validation;

public final class Arguments {
    private Arguments() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new IllegalArgumentException("Argument must not be null");
        }
        return value;
    }
}
