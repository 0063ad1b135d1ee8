/*
 * Holds the four parts of an address, all fixed at construction. It gives out the city and the
 * code, plus a one-line text form.
 */
package com.dravator.basic.common.http.bean;

/** A reverse-geocoded address: province, city, district and the district's administrative division code. */
public class AddressInfo {
    private final String province;
    private final String city;
    private final String district;
    private final String addressCode;

    public AddressInfo(String province, String city, String district, String addressCode) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.addressCode = addressCode;
    }

    public String getCity() {
        return city;
    }

    public String getAddressCode() {
        return addressCode;
    }

    @Override
    public String toString() {
        // For example, ("P", "C", "D", "123") prints "P C D (123)", and a null part prints as
        // "null".
        return province + " " + city + " " + district + " (" + addressCode + ")";
    }
}
