// Stand-in for Realm Java (io.realm.RealmModel): the marker of classes whose objects a Realm keeps.
package io.realm;

public interface RealmModel {
}
