// Stand-in for Realm Java (io.realm.RealmQuery): filters and sorts the stored objects of one model class by the
// values of their fields, read by reflection (numbers compare by value, a Date by its time in ms).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final Realm realm;
    private final List<E> rows;
    private final List<Predicate<E>> conditions = new ArrayList<>();
    private String sortField;
    private Sort sortOrder;

    RealmQuery(Realm realm, List<E> rows) {
        this.realm = realm;
        this.rows = rows;
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        conditions.add(row -> {
            Object fieldValue = value(row, fieldName);
            if (fieldValue instanceof Number && value instanceof Number) {
                return ((Number) fieldValue).doubleValue() == ((Number) value).doubleValue();
            }
            return Objects.equals(fieldValue, value instanceof Date ? ((Date) value).getTime() : value);
        });
        return this;
    }

    public RealmQuery<E> between(String fieldName, Number from, Number to) {
        conditions.add(row -> {
            double v = number(row, fieldName);
            return v >= from.doubleValue() && v <= to.doubleValue();
        });
        return this;
    }

    public RealmQuery<E> greaterThan(String fieldName, Number value) {
        conditions.add(row -> number(row, fieldName) > value.doubleValue());
        return this;
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Number value) {
        conditions.add(row -> number(row, fieldName) >= value.doubleValue());
        return this;
    }

    public RealmQuery<E> lessThan(String fieldName, Number value) {
        conditions.add(row -> number(row, fieldName) < value.doubleValue());
        return this;
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Number value) {
        conditions.add(row -> number(row, fieldName) <= value.doubleValue());
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    public RealmResults<E> findAll() {
        // Returns a fixed snapshot and never checks that the Realm is open, unlike Realm, whose
        // findAll throws on a closed Realm and whose results update live.
        List<E> found = new ArrayList<>();
        for (E row : rows) {
            boolean matches = true;
            for (Predicate<E> condition : conditions) {
                matches = matches && condition.test(row);
            }
            if (matches) {
                found.add(row);
            }
        }
        if (sortField != null) {
            sortRows(found, sortField, sortOrder);
        }
        return new RealmResults<>(realm, found);
    }

    public E findFirst() {
        RealmResults<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        return findAll().size();
    }

    public Number min(String fieldName) {
        return findAll().min(fieldName);
    }

    public Number max(String fieldName) {
        return findAll().max(fieldName);
    }

    public double average(String fieldName) {
        return findAll().average(fieldName);
    }

    /** The value of the named field of object (a Date as its time in ms). */
    static Object value(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                Object value = field.get(object);
                return value instanceof Date ? ((Date) value).getTime() : value;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // Thrown only while findAll tests a row, so an unknown field passes unnoticed when the
        // class has no stored objects, unlike Realm, which throws IllegalArgumentException as soon
        // as the condition is added.
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '"
                + object.getClass().getSimpleName() + "'.");
    }

    static double number(Object object, String fieldName) {
        Object value = value(object, fieldName);
        if (!(value instanceof Number)) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a number: " + value);
        }
        return ((Number) value).doubleValue();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T> void sortRows(List<T> list, String fieldName, Sort sortOrder) {
        Comparator<Object> byValue = Comparator.nullsFirst((a, b) -> {
            if (a instanceof Number && b instanceof Number) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return ((Comparable) a).compareTo(b);
        });
        Comparator<T> comparator = (x, y) -> byValue.compare(value(x, fieldName), value(y, fieldName));
        list.sort(sortOrder == Sort.DESCENDING ? comparator.reversed() : comparator);
    }
}
