/*
 * Plain holder for one certification row: its id, its title, whether it is on and whether the user
 * may switch it.
 */
package com.evrezo.platform.data.vos;

public class CertificationToggleVo {

    public long id;
    public String title;
    public boolean toggled;
    public boolean allowToggle;
}
