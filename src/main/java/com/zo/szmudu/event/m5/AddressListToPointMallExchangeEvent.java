/*
 * Carries four strings for one chosen address. The constructor sets all of them and checks none,
 * so any may be null or empty.
 */
package com.zo.szmudu.event.m5;

/**
 * Event object carrying the delivery address picked in AddressListActivity back to
 * PointMallExchangeActivity: address id (RevAddrId), person, phone and address.
 */
public class AddressListToPointMallExchangeEvent {

    public String id;
    public String person;
    public String phone;
    public String address;

    /**
     * Because the fields are public and also have getters and setters, receivers can read or
     * replace each value after construction. The id stays a string and is never parsed.
     */
    public AddressListToPointMallExchangeEvent(String id, String person, String phone, String address) {
        this.id = id;
        this.person = person;
        this.phone = phone;
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
