package com.evrezo.platform.utils.interfaces;

public interface IFieldValidationUtils {
    String verifyPassword(String pass, String verifyPass);
    String verifyRetypePassword(String password, String retypePassword, String verifyPass);
    String verifyFirstName(String firstName);
    String verifyLastName(String lastName);
    String validateEmail(String email);
    String validatePaypalEmail(String paypalEmail);
}
