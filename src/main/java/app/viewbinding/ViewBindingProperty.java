package app.viewbinding;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * A fragment's view binding, kept only while the fragment has a view: it is set once the view is
 * built and dropped when that view is destroyed, so a fragment kept on the back stack does not
 * hold on to its old views. Reading it while no view is there throws.
 */
public final class ViewBindingProperty implements ReadWriteProperty<Object, Object> {
    public final Fragment fragment;
    public Object value;

    public ViewBindingProperty(Fragment fragment) {
        this.fragment = fragment;
        fragment.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                fragment.getViewLifecycleOwnerLiveData().observe(fragment, viewOwner -> {
                    if (viewOwner != null) {
                        viewOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                            @Override
                            public void onDestroy(@NonNull LifecycleOwner destroyed) {
                                value = null;
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public Object getValue(Object thisRef, KProperty<?> property) {
        Object binding = this.value;
        if (binding == null) {
            throw new IllegalStateException("The view binding " + property.getName() + " is read while " + fragment + " has no view");
        }
        return binding;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, Object value) {
        this.value = value;
    }
}
