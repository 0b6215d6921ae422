package id;

import app.di2.TypeKey;

/** The Kotlin class of a Java class (kotlin.jvm.internal.ClassReference) under its R8 name. */
public class e_2 extends TypeKey {
    public e_2(Class jClass) {
        super(jClass);
    }
}
