/*
 * Adds no members to BaseEntity, so it carries only what BaseEntity declares.
 */
package com.VelveVia.yc.entity;

import com.lorrodex.base.entity.BaseEntity;

public class VerifyEntity extends BaseEntity {
}
