// Replacement of the cross-platform ordered map class (outside code that can't be had): a map that keeps its keys in insertion order.
package br.com.zenreren.textosdeamor;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class b4xorderedmap extends B4AClass.ImplB4AClass {
    private final LinkedHashMap<Object, Object> map = new LinkedHashMap<Object, Object>();

    public void _initialize(BA _ba) {
        ba = new BA(_ba, this, null, "br.com.zenreren.textosdeamor.b4xorderedmap");
        map.clear();
    }

    /** Sets the value of key; a new key goes to the end, an existing one keeps its place. */
    public void _put(Object key, Object value) {
        map.put(key, value);
    }

    /** The value of key, or null when the key is missing. */
    public Object _get(Object key) {
        return map.get(key);
    }

    /** Removes every key. */
    public void _clear() {
        map.clear();
    }

    /** The values, in the order of their keys. */
    public List _getvalues() {
        List values = new List();
        values.Initialize();
        values.getObject().addAll(map.values());
        return values;
    }
}
