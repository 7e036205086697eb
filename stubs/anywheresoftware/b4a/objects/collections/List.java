// Replacement of the runtime's List collection (outside code that can't be had): a wrapper over a java.util.List.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class List extends BA.IterableList {

    public void Initialize() {
        setObject(new ArrayList<Object>());
    }

    /** Wraps the list of the given List (e.g. one made by ArrayToList): both share the items. */
    public void Initialize2(List list) {
        setObject(list.getObject());
    }

    public void Add(Object item) {
        getObject().add(item);
    }

    public void AddAll(List list) {
        getObject().addAll(list.getObject());
    }

    public void Set(int index, Object item) {
        getObject().set(index, item);
    }

    public void RemoveAt(int index) {
        getObject().remove(index);
    }

    public void InsertAt(int index, Object item) {
        getObject().add(index, item);
    }

    public int IndexOf(Object item) {
        return getObject().indexOf(item);
    }

    public void Clear() {
        getObject().clear();
    }

    /** Sorts numbers by value, anything else by its text. */
    public void Sort(boolean ascending) {
        sort(VALUES, ascending);
    }

    public void SortCaseInsensitive(boolean ascending) {
        sort(new Comparator<Object>() {
            public int compare(Object a, Object b) {
                return String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
            }
        }, ascending);
    }

    /** Sorts items of a user type by the value of one of their fields. */
    public void SortType(final String fieldName, boolean ascending) {
        sort(new Comparator<Object>() {
            public int compare(Object a, Object b) {
                return VALUES.compare(fieldValue(a, fieldName), fieldValue(b, fieldName));
            }
        }, ascending);
    }

    private void sort(Comparator<Object> c, boolean ascending) {
        Collections.sort(getObject(), ascending ? c : Collections.reverseOrder(c));
    }

    private static final Comparator<Object> VALUES = new Comparator<Object>() {
        public int compare(Object a, Object b) {
            if (a instanceof Number && b instanceof Number)
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            return BA.ObjectToString(a).compareTo(BA.ObjectToString(b));
        }
    };

    private static Object fieldValue(Object o, String name) {
        try {
            for (Field f : o.getClass().getFields())
                if (f.getName().equalsIgnoreCase(name) || f.getName().equalsIgnoreCase("_" + name))
                    return f.get(o);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        throw new RuntimeException("Field " + name + " not found in " + o.getClass().getName());
    }
}
