/*
 * Plain holder for one contact's raw id, display name and lists of numbers and e-mail addresses.
 * AZItemAdapter shows the name and joins both lists into a single line.
 */
package com.meldator.cleaning.entitys;

import java.util.List;

/**
 * A contact: its raw contact id, name, numbers and e-mail addresses.
 */
public class PhoneEntity {
    private String raw_contact_id;
    private String display_name;
    /**
     * Can be null; AZItemAdapter skips a null list and drops empty or null entries inside it.
     */
    private List<String> phoneNum;
    /**
     * Handled the same way as phoneNum, and shown after all the numbers.
     */
    private List<String> email;

    public String getRaw_contact_id() {
        return raw_contact_id;
    }

    public void setRaw_contact_id(String raw_contact_id) {
        this.raw_contact_id = raw_contact_id;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public List<String> getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(List<String> phoneNum) {
        this.phoneNum = phoneNum;
    }

    public List<String> getEmail() {
        return email;
    }

    public void setEmail(List<String> email) {
        this.email = email;
    }
}
