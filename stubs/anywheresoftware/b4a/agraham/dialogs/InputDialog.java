// Replacement of the dialogs library (outside code that can't be had): an AlertDialog with a text field, and one holding a panel for a custom layout.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.PanelWrapper;

public class InputDialog {
    private EditText input;

    /**
     * Shows a dialog with the prompt, a text field and the buttons whose text is not empty (positive,
     * cancel = the neutral button, negative). Returns the dialog; when it closes, dialog_result(response) is
     * raised on ba with the dialog as sender (DialogResponse.POSITIVE, NEGATIVE or CANCEL, also when dismissed).
     */
    public Object ShowAsync(String prompt, String title, String positive, String cancel, String negative, BA ba,
                            Bitmap icon, boolean cancelable) {
        input = new EditText(ba.context);
        input.setSingleLine(true);
        AlertDialog.Builder b = builder(ba, title, icon, cancelable).setMessage(prompt).setView(input);
        return show(ba, b, positive, cancel, negative);
    }

    /** The text typed in the field. */
    public String getInput() {
        return input.getText().toString();
    }

    static AlertDialog.Builder builder(BA ba, String title, Bitmap icon, boolean cancelable) {
        AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title).setCancelable(cancelable);
        if (icon != null)
            b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
        return b;
    }

    /** Adds the buttons, shows the dialog and raises dialog_result when a button or a cancel closes it. */
    static AlertDialog show(BA ba, AlertDialog.Builder b, String positive, String cancel, String negative) {
        return Common.showWithButtons(ba, b, positive, cancel, negative, "dialog_result");
    }

    /**
     * A dialog whose content is an empty panel: ShowAsync shows it and, once the panel has its size, raises
     * dialog_ready(panel) on ba, for the caller to load its layout there.
     */
    public static class CustomLayoutDialog {
        private AlertDialog dialog;

        public Object ShowAsync(String title, String positive, String cancel, String negative, final BA ba,
                                Bitmap icon, boolean cancelable) {
            final PanelWrapper panel = new PanelWrapper();
            final View view = new PanelWrapper.BAPanel(ba.context) {
                /** Takes all the room the dialog offers, so that the layout gets the dialog's size. */
                @Override
                protected void onMeasure(int widthSpec, int heightSpec) {
                    if (MeasureSpec.getMode(widthSpec) == MeasureSpec.AT_MOST)
                        widthSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthSpec), MeasureSpec.EXACTLY);
                    if (MeasureSpec.getMode(heightSpec) == MeasureSpec.AT_MOST)
                        heightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightSpec), MeasureSpec.EXACTLY);
                    super.onMeasure(widthSpec, heightSpec);
                }
            };
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            panel.setObject((ViewGroup) view);
            dialog = show(ba, builder(ba, title, icon, cancelable).setView(view), positive, cancel, negative);
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    if (view.getWidth() == 0 || view.getHeight() == 0)
                        return;
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ba.raiseEvent(dialog, "dialog_ready", panel);
                }
            });
            return dialog;
        }

        /** The size of the dialog's window in pixels. */
        public void SetSize(double width, double height) {
            dialog.getWindow().setLayout((int) width, (int) height);
        }

        /** Closes the dialog as if the button of that response had been pressed. */
        public void CloseDialog(BA ba, int response) {
            dialog.dismiss();
            ba.raiseEvent(dialog, "dialog_result", response);
        }
    }
}
