// Stand-in for the Salesforce service-common library (shipped with the live-agent chat SDK, not
// served): the annotation that names the group an analytics event is batched and sent under.
package com.salesforce.android.service.common.analytics.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EventGroup {
    String groupId();
}
