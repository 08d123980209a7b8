/*
 * Holds the BaseFragment given at bind time until unbind clears it, which lets a subclass
 * binding's unbind run this one after its own.
 */
package ixlezo.ismailaga.ezanvakti.base;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

/**
 * BaseFragment binds no views; the subclasses' bindings chain to this one.
 */
public class BaseFragment_ViewBinding implements Unbinder {
    private BaseFragment target;

    public BaseFragment_ViewBinding(BaseFragment target, View source) {
        this.target = target;
    }

    @Override
    @CallSuper
    public void unbind() {
        // Each binding unbinds once: a second call finds target already null and throws.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
