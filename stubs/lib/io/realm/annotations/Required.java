/*
 * Stand-in for Realm's @Required (io.realm:realm-annotations; Realm itself cannot run here: its
 * native library needs Android's liblog.so); only the members this app calls. The in-memory Realm
 * does not check it.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Required {
}
