/*
 * Wraps one Java class in Kotlin's ClassReference and passes every KClass query straight through
 * to it. Kotlin code can treat the key as an ordinary class reference, while getJClass gives back
 * the exact Class the key was built with. Only equals does its own work: it compares boxed Java
 * types, so the key for a primitive and the key for its wrapper count as equal.
 */
package app.di2;

import java.lang.annotation.Annotation;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.ClassReference;
import kotlin.reflect.KCallable;
import kotlin.reflect.KClass;
import kotlin.reflect.KFunction;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeParameter;
import kotlin.reflect.KVisibility;

/**
 * The Kotlin class (KClass) of a Java class, as Reflection hands it out: the key that the
 * dependency lookups and serializers are given. Two keys of the same class are equal.
 */
public class TypeKey<T> implements KClass<T>, ClassBasedDeclarationContainer {
    /**
     * Kept as given, primitive or not. getJClass returns it unchanged, so a key built from
     * int.class reports int.class even though it equals the Integer key.
     */
    private final Class<T> jClass;
    /**
     * Built once from jClass; every reflective query below asks it, so the answers are those
     * Kotlin gives for jClass itself.
     */
    private final ClassReference reference;

    public TypeKey(Class<T> jClass) {
        this.jClass = jClass;
        this.reference = new ClassReference(jClass);
    }

    @Override
    public Class<?> getJClass() {
        return jClass;
    }

    @Override
    public String getSimpleName() {
        return reference.getSimpleName();
    }

    @Override
    public String getQualifiedName() {
        return reference.getQualifiedName();
    }

    @Override
    public Collection<KCallable<?>> getMembers() {
        return reference.getMembers();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Collection<KFunction<T>> getConstructors() {
        // ClassReference types its constructors without T; the raw cast restores it, which is
        // sound only because reference wraps the same jClass.
        return (Collection) reference.getConstructors();
    }

    @Override
    public Collection<KClass<?>> getNestedClasses() {
        return reference.getNestedClasses();
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getObjectInstance() {
        return (T) reference.getObjectInstance();
    }

    @Override
    public boolean isInstance(Object value) {
        return reference.isInstance(value);
    }

    @Override
    public List<KTypeParameter> getTypeParameters() {
        return reference.getTypeParameters();
    }

    @Override
    public List<KType> getSupertypes() {
        return reference.getSupertypes();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<KClass<? extends T>> getSealedSubclasses() {
        return (List) reference.getSealedSubclasses();
    }

    @Override
    public KVisibility getVisibility() {
        return reference.getVisibility();
    }

    @Override
    public boolean isFinal() {
        return reference.isFinal();
    }

    @Override
    public boolean isOpen() {
        return reference.isOpen();
    }

    @Override
    public boolean isAbstract() {
        return reference.isAbstract();
    }

    @Override
    public boolean isSealed() {
        return reference.isSealed();
    }

    @Override
    public boolean isData() {
        return reference.isData();
    }

    @Override
    public boolean isInner() {
        return reference.isInner();
    }

    @Override
    public boolean isCompanion() {
        return reference.isCompanion();
    }

    @Override
    public boolean isFun() {
        return reference.isFun();
    }

    @Override
    public boolean isValue() {
        return reference.isValue();
    }

    @Override
    public List<Annotation> getAnnotations() {
        return reference.getAnnotations();
    }

    /** Equal to any KClass of the same class, primitive and boxed counting as one (as in Kotlin). */
    @Override
    public boolean equals(Object other) {
        // Example: the keys for int.class and Integer.class both map to Integer.class through
        // getJavaObjectType, so they are equal. The two instanceof checks admit only class-backed
        // KClass values that the mapping accepts.
        return other instanceof KClass && other instanceof ClassBasedDeclarationContainer
                && JvmClassMappingKt.getJavaObjectType(this).equals(JvmClassMappingKt.getJavaObjectType((KClass) other));
    }

    @Override
    public int hashCode() {
        return reference.hashCode();
    }

    @Override
    public String toString() {
        return reference.toString();
    }
}
