// Stand-in for xUtils 2 (not served by any registry): a query on an entity's table; values go in as parameters.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Selector {
    private static final List<String> OPS = Arrays.asList("=", "!=", "<>", "<", ">", "<=", ">=", "LIKE");
    private final Class<?> entityType;
    private final StringBuilder where = new StringBuilder();
    private final List<String> args = new ArrayList<>();

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(String column, String op, Object value) {
        // Column names outside this pattern, and operators such as IN or BETWEEN, throw
        // IllegalArgumentException in this stub; xUtils checks neither and supports those
        // operators.
        if (!column.matches("[A-Za-z_][A-Za-z0-9_]*") || !OPS.contains(op.trim().toUpperCase()))
            throw new IllegalArgumentException(column + " " + op);
        if (where.length() > 0) where.append(" AND ");
        if (value == null) {
            where.append('"').append(column).append(op.trim().equals("=") ? "\" IS NULL" : "\" IS NOT NULL");
        } else {
            where.append('"').append(column).append("\" ").append(op.trim()).append(" ?");
            args.add(value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value));
        }
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    public String getWhere() {
        return where.length() == 0 ? null : where.toString();
    }

    public String[] getArgs() {
        return args.toArray(new String[0]);
    }
}
