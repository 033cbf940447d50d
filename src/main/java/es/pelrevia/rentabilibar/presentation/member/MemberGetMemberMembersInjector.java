/*
 * Static helpers that assign injected objects directly to package-visible MemberGetMemberActivity
 * fields.
 */
package es.pelrevia.rentabilibar.presentation.member;

import es.pelrevia.rentabilibar.presentation.widget.ImageLoader;

public final class MemberGetMemberMembersInjector {

    public static void injectPresenter(MemberGetMemberActivity activity,
                                       MemberGetMemberPresenter viewModel) {
        activity.presenter = viewModel;
    }

    public static void injectWidget(MemberGetMemberActivity activity,
                                        ImageLoader widget) {
        // The ImageLoader goes into the field named toolbarHelper; each call replaces any earlier
        // value.
        activity.toolbarHelper = widget;
    }
}
