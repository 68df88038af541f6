/*
 * Read-only holder of one phone number as text.
 */
package com.peldaza.elongtakevehcle.mvc.module;

public class PhoneModel {

    private String phone;

    public String getPhone() {
        return phone;
    }
}
