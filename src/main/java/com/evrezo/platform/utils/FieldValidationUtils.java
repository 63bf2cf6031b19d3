/*
 * Validates sign-up and account form fields. Each method returns a localized error message from
 * the context's string resources, or an empty string when the value passes. Checks run in order
 * and only the first failure is reported, so callers treat an empty result as valid. A null
 * argument throws at the first isEmpty call.
 */
package com.evrezo.platform.utils;

import android.content.Context;
import android.util.Patterns;

import com.evrezo.platform.R;
import com.evrezo.platform.utils.interfaces.IFieldValidationUtils;

/**
 * Job - validate fields
 *
 */
public class FieldValidationUtils implements IFieldValidationUtils {

  /**
   * Used only to look up error strings.
   */
  private Context context;


  public FieldValidationUtils(Context context) {
    this.context = context;
  }

  @Override
  public String verifyPassword(String pass, String verifyPass) {
    String errorMessage = "";
    if (pass.isEmpty()) {
      errorMessage = context.getString(R.string.signup_error_empty_password);
    }else if (pass.length() < 6) {
      errorMessage = context.getString(R.string.msg_password_be_6_char);
    }else if (pass.equals(verifyPass.toString())) {
      errorMessage = context.getString(R.string.msg_pass_cannot_same);
    }
    return errorMessage;
  }

  @Override
  public String verifyRetypePassword(String password, String retypePassword, String verifyPass) {
    String errorMessage = "";
    if (retypePassword.isEmpty()) {
      errorMessage = context.getString(R.string.msg_confirm_pass);
    }else if (!retypePassword.equals(password)) {
      errorMessage = context.getString(R.string.signup_error_verify_no_match);
    }
    return errorMessage;
  }

  @Override
  public String verifyFirstName(String firstName) {
    String errorMessage = "";
    if (firstName.isEmpty()) {
      errorMessage = context.getString(R.string.signup_error_empty_first_name);
    }
    return errorMessage;
  }

  @Override
  public String verifyLastName(String lastName) {
    String errorMessage = "";
    if (lastName.isEmpty()) {
      errorMessage = context.getString(R.string.signup_error_empty_last_name);
    }
    return errorMessage;
  }

  @Override
  public String validateEmail(String email) {
    String errorMessage = "";
    if (email.isEmpty()) {
      errorMessage = context.getString(R.string.sign_up_error_empty_email);
    } else if (!email.isEmpty() && !android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
      errorMessage = context.getString(R.string.invalid_email_use_another);
    }
    return errorMessage;
  }

  @Override
  public String validatePaypalEmail(String paypalEmail) {
    String errorMessage = "";
    if (paypalEmail.isEmpty()) {
      errorMessage = context.getString(R.string.paypal_error_empty_email);
    } else if (!paypalEmail.isEmpty()
            && !Patterns.EMAIL_ADDRESS.matcher(paypalEmail).matches()) {
      errorMessage = context.getString(R.string.invalid_email_use_another);
    }
    return errorMessage;
  }

}
