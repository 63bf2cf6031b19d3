/*
 * Checks what the profile form refuses, and that each refusal leaves the server record unchanged.
 * An empty first name or a malformed PayPal address is caught on the form. An unreadable phone
 * number is refused by the server, and its message is shown. New passwords are checked for length,
 * match and difference before a wrong current password is refused. A test logged in as Ben checks
 * that he can also save his phone number.
 */
package com.evrezo.platform;

import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProfileRulesTest extends JobTest {

    /**
     * Unlike the helper of the same name in ProfileJobTest, this one logs Ana in first, so tests
     * that call it must not log in themselves.
     */
    private void openProfile() {
        logInAsAna();
        host.tap("profile");
        host.settle();
    }

    @Test
    public void anEmptyNameOrABadPaypalAddressIsShownOnTheFormAndNothingIsSaved() throws Exception {
        openProfile();
        host.type("firstname", "");
        host.type("paypal", "ana at example");
        host.tapText("SAVE");
        host.settle();

        assertTrue(host.texts(), host.texts().contains("Please enter your first name."));
        assertTrue(host.texts(), host.texts().contains("This email address is not valid. Please use another one."));
        // The stored first name and PayPal address still hold their earlier values, so neither
        // edit reached the server.
        JsonObject ana = ProfileJobTest.ana(server.baseUrl());
        assertEquals("Ana", ana.get("first_name").getAsString());
        assertEquals("ana.worker@example.com", ana.get("paypal_email").getAsString());
    }

    @Test
    public void aPhoneNumberTheServerCannotReadIsRefusedWithItsReason() throws Exception {
        openProfile();
        host.type("viewpager", "phone", "call me");
        host.tapText("SAVE");
        // This message comes from the server's refusal. The stored phone keeps its earlier "+1"
        // form.
        host.waitFor(() -> host.texts().contains("The string supplied did not seem to be a phone number."));

        assertEquals("+12175550101", ProfileJobTest.ana(server.baseUrl()).get("phonenumber").getAsString());
    }

    @Test
    public void aWorkerOutsideTheCrowdOrganizationSavesTheirPhoneNumberToo() throws Exception {
        logIn("ben.field@example.com", "Northline9");
        host.tap("profile");
        host.settle();
        host.type("lastname", "Hollis-Reed");
        host.type("viewpager", "phone", "(217) 555-0142");
        host.tapText("SAVE");
        host.waitFor(() -> "Hollis-Reed".equals(EvrezoApp.getAppComponent().getSessionModel().getUser().lastName));

        // Ben's record is read with his own token, because ana() covers only Ana.
        JsonObject ben = ProfileJobTest.fetch(server.baseUrl(), "customer", "tok-ben-1003").get(0).getAsJsonObject();
        assertEquals("(217) 555-0142", ben.get("phonenumber").getAsString());
    }

    @Test
    public void aNewPasswordIsCheckedBeforeItIsSentAndAWrongCurrentOneIsRefused() throws Exception {
        openProfile();
        host.type("current", "Fieldwork1!");
        host.type("new_password", "abc");
        // "abc" is shorter than six characters and also differs from "abd", so both messages must
        // show at once.
        host.type("confirm_password", "abd");
        host.tapText("UPDATE PASSWORD");
        host.settle();
        assertTrue(host.texts(), host.texts().contains("The password must have at least 6 characters."));
        assertTrue(host.texts(), host.texts().contains("The new passwords do not match."));

        // Using the current password as the new one triggers the rule that the two must differ.
        host.type("new_password", "Fieldwork1!");
        host.type("confirm_password", "Fieldwork1!");
        host.tapText("UPDATE PASSWORD");
        host.settle();
        assertTrue(host.texts(), host.texts().contains("The new password must be different from the current one."));

        // All the local checks now pass while the current password is wrong, so the request
        // reaches the server and is refused there.
        host.type("current", "Fieldwork9!");
        host.type("new_password", "Fieldwork2!");
        host.type("confirm_password", "Fieldwork2!");
        host.tapText("UPDATE PASSWORD");
        host.waitFor(() -> host.texts().contains("Incorrect password"));
        host.back();
        host.settle();
        // Once the error is dismissed, the profile with Ana's name must still be on screen.
        assertTrue(host.texts(), host.texts().contains("Ana Torres"));
    }
}
