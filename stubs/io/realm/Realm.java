// Stand-in for Realm Java (io.realm.Realm), whose native core can't run on a JVM. It keeps the objects it is given
// in memory, per model class, for the life of the process; every Realm instance sees the same objects. Writes
// happen inside a transaction, one at a time; cancelling a transaction takes its new objects out again.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm implements Closeable {
    private static final Map<Class<?>, List<Object>> STORE = new HashMap<>();
    private static final ReentrantLock WRITE_LOCK = new ReentrantLock();
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private boolean closed;
    /** The objects copied in by the open transaction; null outside a transaction. */
    private List<Object> added;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    static synchronized void checkInitialized() {
        if (applicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(defaultConfiguration);
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        if (isInTransaction()) {
            cancelTransaction();
        }
        closed = true;
    }

    public boolean isInTransaction() {
        return added != null;
    }

    public void beginTransaction() {
        checkOpen();
        // A second beginTransaction on the same instance is not refused here, as the lock is
        // reentrant; Realm throws IllegalStateException for nested transactions.
        WRITE_LOCK.lock();
        added = new ArrayList<>();
    }

    public void commitTransaction() {
        checkInTransaction();
        added = null;
        WRITE_LOCK.unlock();
    }

    public void cancelTransaction() {
        checkInTransaction();
        remove(added);
        added = null;
        WRITE_LOCK.unlock();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
        commitTransaction();
    }

    /** Keeps object in the store and returns it. */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        synchronized (STORE) {
            STORE.computeIfAbsent(object.getClass(), c -> new ArrayList<>()).add(object);
        }
        added.add(object);
        // The same object comes back, not a managed copy as in Realm, so later changes to it reach
        // the store outside any transaction.
        return object;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        List<E> rows = new ArrayList<>();
        synchronized (STORE) {
            List<Object> stored = STORE.get(clazz);
            if (stored != null) {
                for (Object object : stored) {
                    rows.add(clazz.cast(object));
                }
            }
        }
        return new RealmQuery<>(this, rows);
    }

    /** Takes the given objects out of the store; used by RealmResults.deleteAllFromRealm. */
    void delete(Collection<?> objects) {
        checkInTransaction();
        remove(objects);
    }

    private static void remove(Collection<?> objects) {
        synchronized (STORE) {
            for (Object object : objects) {
                List<Object> stored = STORE.get(object.getClass());
                if (stored != null) {
                    stored.removeIf(o -> o == object);
                }
            }
        }
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
