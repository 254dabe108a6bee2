/*
 * Stand-in for Firebase Realtime Database's @IgnoreExtraProperties (com.google.firebase.database),
 * which no registry here serves; written from its callers (EanFirebase, EmailFirebase): marks a
 * model class whose unknown keys are ignored when it is read back.
 */
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
