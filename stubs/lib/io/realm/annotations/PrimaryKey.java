/*
 * Stand-in for Realm's @PrimaryKey (io.realm:realm-annotations is served, but Realm itself cannot
 * run here: its native library needs Android's liblog.so); only the members this app calls.
 * Kept at run time so the in-memory Realm finds the key field by reflection.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
