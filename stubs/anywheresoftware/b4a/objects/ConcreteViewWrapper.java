// Replacement of the runtime's generic view wrapper (outside code that can't be had): any View, no own members.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
