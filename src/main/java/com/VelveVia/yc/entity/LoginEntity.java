/*
 * Response whose data holds a user id and a token, both strings without setters; data itself must
 * be checked for null before reading them.
 */
package com.VelveVia.yc.entity;

import com.lorrodex.base.entity.BaseEntity;

public class LoginEntity extends BaseEntity {
    private DataEntity data;
    public DataEntity getData() { return data; }
    public static class DataEntity {
        private String userId;
        public String getUserId() { return userId; }
        private String token;
        public String getToken() { return token; }
    }
}
