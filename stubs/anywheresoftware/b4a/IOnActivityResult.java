// Replacement of the runtime's activity-result callback (outside code that can't be had): what
// BA.startActivityForResult hands the result to.
package anywheresoftware.b4a;

import android.content.Intent;

public interface IOnActivityResult {
    void ResultArrived(int resultCode, Intent intent);
}
