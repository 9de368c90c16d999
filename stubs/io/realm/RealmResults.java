// Stand-in for Realm Java (io.realm.RealmResults): the objects a query found, as a java.util.List (a snapshot taken
// when the query ran), with Realm's aggregates over a field.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> rows;

    RealmResults(Realm realm, List<E> rows) {
        this.realm = realm;
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public E first() {
        if (rows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return rows.get(0);
    }

    public E last() {
        if (rows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return rows.get(rows.size() - 1);
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, new ArrayList<>(rows));
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        List<E> sorted = new ArrayList<>(rows);
        RealmQuery.sortRows(sorted, fieldName, sortOrder);
        return new RealmResults<>(realm, sorted);
    }

    /** The smallest value of the field, or null when there are no results. */
    public Number min(String fieldName) {
        Number min = null;
        for (E row : rows) {
            Number value = (Number) RealmQuery.value(row, fieldName);
            if (value != null && (min == null || value.doubleValue() < min.doubleValue())) {
                min = value;
            }
        }
        return min;
    }

    /** The largest value of the field, or null when there are no results. */
    public Number max(String fieldName) {
        Number max = null;
        for (E row : rows) {
            Number value = (Number) RealmQuery.value(row, fieldName);
            if (value != null && (max == null || value.doubleValue() > max.doubleValue())) {
                max = value;
            }
        }
        return max;
    }

    /** The average of the field, 0 when there are no results. */
    public double average(String fieldName) {
        if (rows.isEmpty()) {
            return 0;
        }
        double sum = 0;
        for (E row : rows) {
            // A null value throws here; Realm's average skips nulls and gives 0 when all are null.
            sum += RealmQuery.number(row, fieldName);
        }
        return sum / rows.size();
    }

    /** Takes these objects out of the Realm (inside a transaction); the results are then empty. */
    public boolean deleteAllFromRealm() {
        boolean any = !rows.isEmpty();
        realm.delete(rows);
        rows.clear();
        return any;
    }
}
