/*
 * Pairs an int code with a name. The code defaults to 0 and the name to null when unset.
 */
package com.VelveVia.yc.funMap.fragment.nearby;

public class ParkingType {
    int code;
    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    String name;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
