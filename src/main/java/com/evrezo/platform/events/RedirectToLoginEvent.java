/*
 * Event carrying a user email, stored in the userEmail field.
 */
package com.evrezo.platform.events;

public class RedirectToLoginEvent
{
    public String userEmail;
    public RedirectToLoginEvent( final String email )
    {
        this.userEmail = email;
    }
}
