/*
 * Creates the presenter by reflection in onAttach, which runs before onCreateView inflates
 * getLayoutId() and onViewCreated calls initWidget, so both may use it. createPresenter takes P
 * from the direct generic superclass. It then builds P with the first public constructor found
 * whose first parameter accepts a Context and whose second accepts this fragment.
 */
package com.dravator.basic.core.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A fragment that owns its presenter P: P is made with the presenter's (Context, view) constructor, this fragment
 * being the view, before getLayoutId() is inflated as rootView and initWidget() runs.
 */
public abstract class BasePresenterFragment<P> extends Fragment implements FragmentProvider {
    protected P presenter;
    protected Activity activity;
    protected Context context;
    protected View rootView;

    public abstract int getLayoutId();

    public abstract void initWidget();

    /** true when the fragment handled the back press itself. */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = requireActivity();
        // The null check keeps one presenter for a fragment instance across detach and re-attach.
        if (presenter == null) {
            presenter = createPresenter();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWidget();
    }

    @SuppressWarnings("unchecked")
    private P createPresenter() {
        Type type = getClass().getGenericSuperclass();
        // This works only when the concrete class extends BasePresenterFragment<SomePresenter>
        // itself with a class argument. A deeper subclass or a type variable makes one of these
        // casts throw ClassCastException.
        Class<?> presenterClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
        for (Constructor<?> c : presenterClass.getConstructors()) {
            Class<?>[] params = c.getParameterTypes();
            // isAssignableFrom lets the first parameter be Context or a supertype of it.
            // isInstance lets the second be any class or interface this fragment is, such as a
            // view interface.
            if (params.length == 2 && params[0].isAssignableFrom(Context.class) && params[1].isInstance(this)) {
                try {
                    // context is already set, because onAttach assigns it before calling
                    // createPresenter.
                    return (P) c.newInstance(context, this);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        // Reached when no public constructor matches, which fails the attach.
        throw new IllegalStateException(presenterClass + " has no (Context, view) constructor for " + getClass());
    }
}
