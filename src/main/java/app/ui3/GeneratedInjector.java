/*
 * Implemented by the component to inject an InvitationsFragment's members.
 */
package app.ui3;

public interface GeneratedInjector {

    void inject(InvitationsFragment dialog);
}
