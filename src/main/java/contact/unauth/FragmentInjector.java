/*
 * BaseHiltFragment casts its generated component to this to inject a ContactUnauthTabFragment.
 */
package contact.unauth;

public interface FragmentInjector
{
    void inject(ContactUnauthTabFragment fragment);
}
