/*
 * Cast target for the generated component in HiltMemberGetMemberActivity's inject() method.
 */
package es.pelrevia.rentabilibar.presentation.member;

public interface MemberGetMemberInjector {
    void inject(MemberGetMemberActivity activity);
}
