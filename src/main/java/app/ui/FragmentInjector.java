/*
 * InjectableFragment casts its generated component to this and calls inject once.
 */
package app.ui;

public interface FragmentInjector {
    void inject(InvitationsFragment fragment);
}
