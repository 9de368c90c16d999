/*
 * Upgrades a stored Realm schema by adding a BatterySample class with seven fields: a long
 * timestamp and int and double battery readings. It does so only when the version rises and the
 * class is absent. Every instance of the migration compares equal to every other.
 */
package com.example.batterymodule.managers.storage;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

/**
 * Brings an older stored schema up to the version MyApp configures (5).
 */
public class GreenHubDbMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        // This runs only on an upgrade and only when the class is missing. A schema that already
        // holds BatterySample is left as it is, and any upgrade, such as 3 to 5, takes this same
        // single step.
        if (oldVersion < newVersion && !schema.contains("BatterySample")) {
            schema.create("BatterySample")
                    .addField("timestamp", long.class)
                    .addField("level", int.class)
                    .addField("temperature", double.class)
                    .addField("voltage", double.class)
                    .addField("status", int.class)
                    .addField("plugged", int.class)
                    .addField("health", int.class);
        }
    }

    // Realm compares the migrations of two configurations of the same file.
    @Override
    public boolean equals(Object o) {
        return o instanceof GreenHubDbMigration;
    }

    @Override
    public int hashCode() {
        // Hashing the class rather than the instance keeps hashCode consistent with equals, which
        // treats all instances as equal.
        return GreenHubDbMigration.class.hashCode();
    }
}
