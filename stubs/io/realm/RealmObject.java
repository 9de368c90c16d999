// Stand-in for Realm Java (io.realm.RealmObject): the base class of the model classes a Realm keeps.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
