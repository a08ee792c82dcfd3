/*
 * A single dirty flag stands in for generated dirty bits. invalidateAll raises it and schedules a
 * rebind, and executeBindings lowers it; subclasses override executeBindings, call super first,
 * then push their own values to views.
 */
package com.jalbelio.quickq.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

// Base of the hand-written bindings: no observed fields; a variable setter calls invalidateAll() to rebind.
public abstract class PlainBinding extends ViewDataBinding {
    private boolean dirty;

    protected PlainBinding(DataBindingComponent c, View root) {
        // Zero observable fields, matching onFieldChange always returning false.
        super(c, root, 0);
        root.setTag(null);
        // Clears any tag left on the root at inflation before setRootTag stores this binding on
        // it.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
        dirty = false;
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted by id; subclasses expose typed setters such as
        // ItemLineBinding.setItem instead.
        return false;
    }
}
