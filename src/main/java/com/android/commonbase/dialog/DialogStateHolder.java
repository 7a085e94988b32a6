/*
 * Remembers which DialogHost a dialog reports to across state saving, by keeping only the host's
 * class name. setTarget records the object and its class name, and saveState writes the name into
 * a Bundle. After recreation, restoreState reads the name back so findTarget can look for a
 * matching object. findTarget acts only while a name is known and no target is set. It checks the
 * owner itself, then each field declared directly on the owner's class, matching on the exact
 * class name.
 */
package com.android.commonbase.dialog;

import android.os.Bundle;

import java.lang.reflect.Field;

public class DialogStateHolder {
    private static final String KEY = "key";

    private DialogHost target;
    private String targetClassName;

    public DialogStateHolder() {

    }

    private boolean needsRestore() {
        return (targetClassName != null && target == null);
    }

    public DialogHost getTarget() {
        return target;
    }

    public void restoreState(Bundle bundle) {
        if (bundle != null) {
            targetClassName = bundle.getString(KEY);
        }
    }

    public void findTarget(Object owner) {
        if (owner == null) {
            return;
        }

        if (!needsRestore()) {
            return;
        }

        if (owner instanceof DialogHost && owner.getClass().getName().equals(targetClassName)) {
            setTarget((DialogHost) (owner));
        } else {
            // Superclass fields are not searched. Every matching field calls setTarget, so the
            // last match wins, and a field that cannot be read is passed over.
            Field[] fields = owner.getClass().getDeclaredFields();

            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];

                try {
                    field.setAccessible(true);
                    Object result = field.get(owner);

                    if (result instanceof DialogHost &&
                            result.getClass().getName().equals(targetClassName)) {
                        setTarget((DialogHost) field.get(owner));
                    }
                } catch (Exception e) {

                }
            }
        }
    }

    public void saveState(Bundle bundle) {
        if (bundle != null) {
            bundle.putString(KEY, targetClassName);
        }
    }

    public void setTarget(DialogHost target) {
        this.target = target;
        this.targetClassName = target == null ? null : target.getClass().getName();
    }
}
