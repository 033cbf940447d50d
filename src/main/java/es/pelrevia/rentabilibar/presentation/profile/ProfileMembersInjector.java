/*
 * Static setter assigning a profile presenter to a ProfileActivity's presenter field.
 */
package es.pelrevia.rentabilibar.presentation.profile;

public final class ProfileMembersInjector {
	public static void injectPresenter(ProfileActivity instance, ProfilePresenter presenter)
	{
		instance.presenter = presenter;
	}
}
