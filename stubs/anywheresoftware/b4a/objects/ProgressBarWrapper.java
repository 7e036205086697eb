// Replacement of the runtime's ProgressBar (outside code that can't be had): a horizontal Android ProgressBar, 0-100.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ProgressBar;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
    @Override
    protected ProgressBar createView(Context context) {
        ProgressBar pb = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        pb.setMax(100);
        return pb;
    }

    public void setProgress(int progress) {
        getObject().setProgress(progress);
    }
}
