/*
 * Declares an empty final DomainModel subclass with no members.
 */
package hilt.scope;

import app.model4.DomainModel;

public final class FragmentScopeModule extends DomainModel {
}
