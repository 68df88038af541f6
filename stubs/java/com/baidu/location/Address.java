// Stand-in for the Baidu location address (com.baidu.location): full address, with street and number split from it.
package com.baidu.location;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Address {
    public final String address;
    public final String street;
    public final String streetNumber;

    Address(String address) {
        this.address = address;
        Matcher m = Pattern.compile("(?:.*[市区县])?(.*?[路街道巷])(.*)").matcher(address == null ? "" : address);
        boolean found = m.matches();
        street = found ? m.group(1) : null;
        streetNumber = found ? m.group(2) : null;
    }
}
