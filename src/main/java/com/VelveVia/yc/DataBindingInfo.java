/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.VelveVia.yc;

public class DataBindingInfo {
}
