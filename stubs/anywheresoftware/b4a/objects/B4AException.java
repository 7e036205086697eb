// Replacement of the runtime's exception wrapper (outside code that can't be had): the error handed to Application_Error.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {

    public String getMessage() {
        return getObject().getMessage();
    }
}
