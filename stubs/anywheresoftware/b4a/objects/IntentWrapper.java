// Replacement of the runtime's Intent wrapper (outside code that can't be had): builds and reads an android.content.Intent.
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public static final String ACTION_SEND = Intent.ACTION_SEND;

    /** A new intent with the given action; uri (when not empty) becomes its data. */
    public void Initialize(String action, String uri) {
        Intent intent = new Intent(action);
        if (uri != null && uri.length() > 0)
            intent.setData(Uri.parse(uri));
        setObject(intent);
    }

    /** Puts an extra of the value's own type (text, text array, Uri or other Parcelable, number, boolean...). */
    public void PutExtra(String name, Object value) {
        Intent intent = getObject();
        if (value instanceof AbsObjectWrapper)
            value = ((AbsObjectWrapper<?>) value).getObjectOrNull();
        if (value == null || value instanceof String)
            intent.putExtra(name, (String) value);
        else if (value instanceof String[])
            intent.putExtra(name, (String[]) value);
        else if (value instanceof CharSequence)
            intent.putExtra(name, (CharSequence) value);
        else if (value instanceof Parcelable)
            intent.putExtra(name, (Parcelable) value);
        else if (value instanceof Integer)
            intent.putExtra(name, (int) (Integer) value);
        else if (value instanceof Long)
            intent.putExtra(name, (long) (Long) value);
        else if (value instanceof Double)
            intent.putExtra(name, (double) (Double) value);
        else if (value instanceof Float)
            intent.putExtra(name, (float) (Float) value);
        else if (value instanceof Boolean)
            intent.putExtra(name, (boolean) (Boolean) value);
        else if (value instanceof java.io.Serializable)
            intent.putExtra(name, (java.io.Serializable) value);
        else
            intent.putExtra(name, String.valueOf(value));
    }

    public Object GetExtra(String name) {
        Bundle extras = getObject().getExtras();
        return extras == null ? null : extras.get(name);
    }

    public boolean HasExtra(String name) {
        return getObject().hasExtra(name);
    }

    /** The extras as text, e.g. "Bundle[{a=1, b=x}]", or "no extras". */
    public String ExtrasToString() {
        Bundle extras = getObject().getExtras();
        if (extras == null)
            return "no extras";
        extras.size(); // unparcels the values so that they are listed
        return extras.toString();
    }

    /** Sets the MIME type, keeping the data Uri. */
    public void SetType(String type) {
        Intent intent = getObject();
        intent.setDataAndType(intent.getData(), type);
    }

    /** Targets one activity given as "package/class" (an empty or invalid name clears the target). */
    public void SetComponent(String component) {
        getObject().setComponent(ComponentName.unflattenFromString(component));
    }

    public void SetPackage(String packageName) {
        getObject().setPackage(packageName);
    }

    public void AddCategory(String category) {
        getObject().addCategory(category);
    }

    public void setFlags(int flags) {
        getObject().setFlags(flags);
    }

    /** Replaces the intent with a chooser that offers it under the given title. */
    public void WrapAsIntentChooser(String title) {
        setObject(Intent.createChooser(getObject(), title));
    }
}
