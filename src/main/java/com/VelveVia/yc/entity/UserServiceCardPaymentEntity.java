/*
 * Declares a nested data type that inherits the prepay fields of WxPrePayBaseEntity unchanged.
 */
package com.VelveVia.yc.entity;

import com.lorrodex.base.entity.BaseEntity;

public class UserServiceCardPaymentEntity extends BaseEntity {
    public static class DataEntity extends WxPrePayBaseEntity {
    }
}
