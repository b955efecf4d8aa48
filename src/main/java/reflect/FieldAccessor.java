/*
 * Gives reflective get and set access to one named field. The field is looked up on the first get
 * or set and then cached in field. The lookup starts at the owner class and climbs each
 * superclass, so inherited private fields are found too. Every method synchronizes on the
 * accessor, so concurrent callers share a single lookup.
 */
package reflect;

import app.util3.AppUtils;

import java.lang.reflect.Field;

public final class FieldAccessor<Type> {
    public final Class<?> ownerClass;
    public final String fieldName;
    public Field field;
    public boolean resolved;

    static {
        "GE#".concat(AppUtils.unscramble("RceedFlftlei"));
    }

    public FieldAccessor(Class<?> ownerClass, String fieldName) {
        // A null owner class or an empty field name is rejected here with
        // IllegalArgumentException.
        if (ownerClass == null || fieldName.length() == 0) {
            throw new IllegalArgumentException(AppUtils.unscramble("Bov fNco  ihnaeennroindne  el l.ka nomufilrt b tldao "));
        }
        this.ownerClass = ownerClass;
        this.fieldName = fieldName;
    }

    // Looks the field up once, walking the class hierarchy upwards.
    public final synchronized void resolve() {
        if (resolved) return;
        for (Class<?> c = ownerClass; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(fieldName);
                // Making the field accessible lets private and protected fields be read and
                // written.
                f.setAccessible(true);
                field = f;
                break;
            } catch (Exception ignore) {}
        }
        // The flag is set even when no class declared the name. A missing field is therefore
        // searched for only once, and every later call fails fast on the null field.
        resolved = true;
    }

    public final synchronized boolean setFieldValue(Object target, Type value) throws NoSuchFieldException, IllegalAccessException, IllegalArgumentException {
        resolve();
        if (field == null) {
            throw new NoSuchFieldException(AppUtils.unscramble("Mdo the") + fieldName + AppUtils.unscramble(" oii st.xn etss"));
        }
        field.set(target, value);
        return true;
    }

    public final synchronized Object getFieldValue(Object target) throws NoSuchFieldException, IllegalAccessException, IllegalArgumentException {
        resolve();
        if (field == null) {
            throw new NoSuchFieldException();
        }
        try {
            return field.get(target);
        } catch (ClassCastException e) {
            throw new IllegalArgumentException(AppUtils.unscramble("uecot seltn cabjbao t"));
        }
    }
}
