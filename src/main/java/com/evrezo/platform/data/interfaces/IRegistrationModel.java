/*
 * Declares account flows keyed by email: code verification, password reset request and completion,
 * sign-up from an invite code, and self-invitation.
 */
package com.evrezo.platform.data.interfaces;

public interface IRegistrationModel {

    void verifyCode(String email, String code);

    void requestPasswordReset(String email);

    void resetPassword(String passcode, String password, String confirmedPassword);

    void completeSignUp(String inviteCode, String password, String newEmail, String avatarUrl);

    void selfInvite(String email);
}
