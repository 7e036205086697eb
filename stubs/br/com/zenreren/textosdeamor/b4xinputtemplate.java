// Replacement of the dialog input template class (outside code that can't be had): a panel with a title and a text field, shown by b4xdialog.
package br.com.zenreren.textosdeamor;

import android.content.Context;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

/**
 * The text field shows _text when the dialog has been shown; the text typed goes back to _text when the
 * dialog is closed with the yes (-1) button.
 */
public class b4xinputtemplate extends B4AClass.ImplB4AClass {
    /** The template's panel (what the dialog shows). */
    public B4XViewWrapper _mbase;
    /** The title label at the top of the panel. */
    public B4XViewWrapper _lbltitle;
    /** The text field (an EditText). */
    public LabelWrapper _textfield1;
    public String _text = "";

    public void _initialize(BA _ba) {
        ba = new BA(_ba, this, null, "br.com.zenreren.textosdeamor.b4xinputtemplate");
        int w = Common.DipToCurrent(300), titleH = Common.DipToCurrent(30);
        _mbase = B4XViewWrapper.XUI.CreatePanel(ba, "");
        _mbase.SetLayoutAnimated(0, 0, 0, w, Common.DipToCurrent(90));
        TextView title = new TextView(ba.context);
        title.setTextSize(16);
        title.setTextColor(0xFF000000);
        title.setGravity(Gravity.CENTER);
        _mbase.AddView(title, 0, 0, w, titleH);
        _lbltitle = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), title);
        EditText field = new EditText(ba.context);
        field.setSingleLine(true);
        _mbase.AddView(field, Common.DipToCurrent(10), titleH, w - Common.DipToCurrent(20), Common.DipToCurrent(50));
        _textfield1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), field);
    }

    /** Called by the dialog once shown: the field gets _text and the focus; the title spans the panel. */
    void shown() {
        _lbltitle.setWidth(_mbase.getWidth());
        EditText field = (EditText) _textfield1.getObject();
        field.setText(_text);
        field.setSelection(field.getText().length());
        field.requestFocus();
    }

    /** Called by the dialog when closed with result: yes keeps the text typed; the keyboard is hidden. */
    void closing(int result) {
        EditText field = (EditText) _textfield1.getObject();
        if (result == -1)
            _text = field.getText().toString();
        ((InputMethodManager) ba.context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(field.getWindowToken(), 0);
    }
}
