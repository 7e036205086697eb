/*
 * Shows a B4XPage that lists saved texts from the main page's database table lista and lets the
 * user open, create or delete them. When the page appears, _load_data queries the newest rows and
 * turns each into a row panel through _createchatcell, which draws a round image with
 * _makecirclebitmap; the row id becomes the list item value. A tap checks network and date rules,
 * stores that id on the main page and shows the writer page. The generate button opens the
 * selection page unless a list for today already exists. The dialog flows run as resumable subs
 * that pause at msgbox_result and continue from their saved state.
 */
package br.com.zenreren.textosdeamor;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pagechatlista extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Static, so every instance shares the sub lookup table once the first instance has loaded it.
     */
    private static HashMap<String, Method> htSubs;

    /**
     * Creates the BA context only on the first call, then runs class_globals so that every field
     * holds an empty wrapper before the layout is loaded.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "br.com.zenreren.textosdeamor.pagechatlista");
            // The first instance fills the shared table by reflection, and later instances reuse
            // it through the BA constructor.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode class_globals is called by reflection instead of through the event system,
        // and the method returns early so that it does not run a second time.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", pagechatlista.class).invoke(this, new Object[] {null});
            return;
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public Common __c = null;
    public B4XViewWrapper pageRoot = null;
    public B4XViewWrapper.XUI xui = null;
    public customlistview _clvlista = null;
    /**
     * Reassigned by each _load_data call and closed at the end of it, so it holds no open cursor
     * between loads.
     */
    public SQL.ResultSetWrapper _rs_lista = null;
    public LabelWrapper _lbtitulochip = null;
    public ButtonWrapper _btngerar = null;
    public dateutils dateUtilsModule = null;
    public main mainModule = null;
    public historico historyModule = null;
    public starter starterModule = null;
    public funcoes functionsModule = null;
    public atualizadb updateDbModule = null;
    public cholidays holidaysModule = null;
    public dbutils3 dbUtils3Module = null;
    public firebasemessaging firebaseMessagingModule = null;
    public lg logModule = null;
    public msgerro errorMsgModule = null;
    public receiverjobs receiverJobsModule = null;
    public scalexy scaleXyModule = null;
    public sizetofit sizeToFitModule = null;
    public statemanager stateManagerModule = null;
    public ttsfunctions ttsFunctionsModule = null;
    public b4xcollections b4xCollectionsModule = null;
    public b4xpages b4xPagesModule = null;
    public dbutils dbUtilsModule = null;
    public httputils2service httpUtils2Service = null;
    public xuiviewsutils xuiViewsUtilsModule = null;

    /**
     * Clears the list before reloading it, so that coming back to the page never shows rows twice.
     */
    public String _b4xpage_appear() throws Exception {
        _clvlista._clear();
        _load_data(23);
        return "";
    }

    public String _b4xpage_background() throws Exception {
        return "";
    }

    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * A state machine with a single real step: state 0 returns true at once and moves to -1.
     */
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        public ResumableSub_B4XPage_CloseRequest(pagechatlista parent) {
            this.parent = parent;
        }

        pagechatlista parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = -1;
                        // The page may always be closed
                        Common.ReturnFromResumableSub(this, true);
                        return;
                }
            }
        }
    }

    public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
        pageRoot = _root1;
        // The title label and the generate button used just below are expected to come from this
        // layout, so it must load before they are touched.
        _root1.LoadLayout("laychatlista", ba);
        _lbtitulochip.setText(BA.ObjectToCharSequence("Textos, Poemas e Declarações"));
        // The title gets a light gray shadow offset by 1, and the button below gets a stronger
        // dark shadow offset by 2.
        funcoes._applyshadowlayer(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbtitulochip.getObject()),
                1f, 1f, 1f, Colors.LightGray);
        funcoes._applyshadowlayer(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _btngerar.getObject()),
                2f, 2f, 2f, Colors.RGB(40, 40, 40));
        return "";
    }

    public String _b4xpage_disappear() throws Exception {
        return "";
    }

    public String _b4xpage_foreground() throws Exception {
        return "";
    }

    public String _btnfecharcat_click() throws Exception {
        b4xpages._closepage(ba, this);
        return "";
    }

    /**
     * Runs as a resumable sub because one branch waits for a message box before finishing.
     */
    public void _btngerar_click() throws Exception {
        ResumableSub_btnGerar_Click rsub = new ResumableSub_btnGerar_Click(this);
        rsub.resume(ba, null);
    }

    /**
     * State 1 checks whether the main page already has today's list. If it does not, control jumps
     * to state 10 and the selection page opens. If it does, states 3 to 9 choose the message text
     * and then wait on the dialog.
     */
    public static class ResumableSub_btnGerar_Click extends BA.ResumableSub {
        public ResumableSub_btnGerar_Click(pagechatlista parent) {
            this.parent = parent;
        }

        pagechatlista parent;
        String _txt_info = "";
        CSBuilder _cs = null;
        int _res = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        continue;
                    case 1:
                        this.state = 10;
                        // Only a list already created for today takes the branch that shows a
                        // message.
                        if (b4xpages._getmainpage(ba)._hasListToday()) {
                            this.state = 3;
                        }
                        continue;
                    case 3:
                        this.state = 4;
                        _txt_info = "";
                        continue;
                    case 4:
                        this.state = 9;
                        // starter._sb_cp picks between the singular and the plural wording of the
                        // same notice.
                        if (!starter._sb_cp) {
                            this.state = 6;
                        } else {
                            this.state = 8;
                        }
                        continue;
                    case 6:
                        this.state = 9;
                        _txt_info = "O texto do DIA já foi criado!";
                        continue;
                    case 8:
                        this.state = 9;
                        _txt_info = "Os textos do DIA já foram criados!";
                        continue;
                    case 9:
                        this.state = 10;
                        _cs = new CSBuilder();
                        _cs.Initialize();
                        _cs.Append(BA.ObjectToCharSequence(_txt_info)).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("Clique na lista para visualizar o texto."));
                        _cs.PopAll();
                        Common.MsgboxAsync(BA.ObjectToCharSequence(_cs.getObject()), BA.ObjectToCharSequence("Texto já criado!"), ba);
                        // Pauses here. When msgbox_result fires, resume is called again with state
                        // 11 and the button index in result[0].
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 11;
                        return;
                    // Reached directly only when no list exists for today; it shows the selection
                    // page and then ends through state -1.
                    case 10:
                        this.state = -1;
                        b4xpages._showpage(ba, "Page_ChatSelecao");
                        continue;
                    case 11:
                        // After the message the user stays on the list
                        this.state = 10;
                        _res = (Integer) result[0];
                        return;
                    default:
                        continue;
                }
            }
        }
    }

    // Target of WaitFor; the result goes to the waiting sub
    public void _msgbox_result(int _result) throws Exception {
    }

    /**
     * Called once from innerInitialize; the views are wrapped empty here and are only given real
     * objects when the layout is loaded.
     */
    public String _class_globals() throws Exception {
        pageRoot = new B4XViewWrapper();
        xui = new B4XViewWrapper.XUI();
        _clvlista = new customlistview();
        _rs_lista = new SQL.ResultSetWrapper();
        _lbtitulochip = new LabelWrapper();
        _btngerar = new ButtonWrapper();
        return "";
    }

    /**
     * The value is the row id stored by _load_data. The entry's date is read back from the third
     * label of the row panel, where _createchatcell put its fourth argument.
     */
    public String _clvlista_itemclick(int _index, Object _value) throws Exception {
        // When offline a toast is always shown, but developer devices go on and open the entry
        // anyway.
        if (!funcoes._isnetworkconnected(ba)) {
            Common.ToastMessageShow(BA.ObjectToCharSequence("É necessário conexão de internet para acessar o criador de textos!"), true);
            if (Common.Not(funcoes._check_device_developer(ba))) {
                return "";
            }
        }
        String _txt_tema = _clvlista._getpanel(_index).GetView(0).GetView(2).getText();
        b4xpages._getmainpage(ba)._id_texto = (int) BA.ObjectToNumber(_value);
        long _data1 = DateTime.DateParse(_txt_tema);
        // Entries older than three days are blocked in this case
        long _data2 = DateTime.DateParse(DateTime.Date(DateTime.Add(DateTime.getNow(), 0, 0, -3)));
        // The age check applies only when funcoes._isone returns false for starter._asn.
        if (!funcoes._isone(ba, starter._asn) && _data1 < _data2) {
            Common.ToastMessageShow(BA.ObjectToCharSequence("Não é possível acessar esta data na versão gratuita.\nCrie uma nova conversa!"), false);
            return "";
        }
        // Sets the flag before showing the writer page, so that page can tell it should reload
        // using _id_texto.
        b4xpages._getmainpage(ba)._atualiza_dados = true;
        b4xpages._showpage(ba, "Page_ChatEscritor");
        return "";
    }

    public void _clvlista_itemlongclick(int _index, Object _value) throws Exception {
        ResumableSub_clvLista_ItemLongClick rsub = new ResumableSub_clvLista_ItemLongClick(this, _index, _value);
        rsub.resume(ba, null);
    }

    /**
     * Flow of the states: 1 checks the device, 3 asks for confirmation and waits, 15 stores the
     * answer, 4 branches on it, 9 deletes the database row, 12 removes the row from the list, and
     * 11 handles a failed delete. Both paths end in states 13, 14 and -1.
     */
    public static class ResumableSub_clvLista_ItemLongClick extends BA.ResumableSub {
        public ResumableSub_clvLista_ItemLongClick(pagechatlista parent, int _index, Object _value) {
            this.parent = parent;
            this._index = _index;
            this._value = _value;
        }

        pagechatlista parent;
        int _index;
        Object _value;
        Map _m1 = null;
        int _result = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            this.state = 1;
                            break;
                        case 1:
                            // Deleting is only offered on developer devices
                            this.state = 14;
                            if (funcoes._check_device_developer(ba)) {
                                this.state = 3;
                            }
                            break;
                        case 3:
                            this.state = 4;
                            Common.LogImpl("214548994", "clvLista_ItemLongClicbtnGerark : " + BA.NumberToString(_index), B4XViewWrapper.XUI.Color_Red);
                            Common.LogImpl("214548995", BA.ObjectToString(_value), 0);
                            _m1 = new Map();
                            _m1.Initialize();
                            Common.Msgbox2Async(BA.ObjectToCharSequence("Confirma a exclusão?"), BA.ObjectToCharSequence("Excluir"),
                                    "Confirmar", "Cancelar", "",
                                    (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
                                    ba, true);
                            // Pauses until msgbox_result. On resume, state 15 reads the pressed
                            // button from result[0].
                            Common.WaitFor("msgbox_result", ba, this, null);
                            this.state = 15;
                            return;
                        case 15:
                            this.state = 4;
                            _result = (Integer) result[0];
                            break;
                        case 4:
                            this.state = 13;
                            // Any answer other than the positive button, such as Cancelar or
                            // dismissing the dialog, skips the deletion.
                            if (_result == DialogResponse.POSITIVE) {
                                this.state = 6;
                            }
                            break;
                        case 6:
                            this.state = 7;
                            break;
                        case 7:
                            this.state = 12;
                            this.catchState = 11;
                            // From here until the catch is cleared, any exception sends control to
                            // state 11 instead of escaping resume.
                            this.state = 9;
                            break;
                        case 9:
                            this.state = 12;
                            this.catchState = 11;
                            // The map acts as the WHERE condition, so only the lista row whose id
                            // equals the item's value is deleted.
                            _m1.Put("id", _value);
                            dbutils._deleterecord(ba, b4xpages._getmainpage(ba)._database, "lista", _m1);
                            // Reaching this break means the delete did not throw, so the next pass
                            // goes to state 12 and removes the row from the list.
                            break;
                        case 11:
                            this.state = 13;
                            this.catchState = 0;
                            // Reports the failure and keeps the list row, so the list still
                            // matches the database.
                            Common.LogImpl("214549007", BA.ObjectToString(Common.LastException(ba)), 0);
                            Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao remover registro!"), false);
                            break;
                        case 12:
                            this.state = 13;
                            this.catchState = 0;
                            // The row leaves the view only after the database delete succeeded.
                            parent._clvlista._removeat(_index);
                            break;
                        case 13:
                            this.state = 14;
                            break;
                        case 14:
                            this.state = -1;
                            break;
                        default:
                            break;
                    }
                } catch (Exception e0) {
                    // With no catch target active the exception propagates. Otherwise resume jumps
                    // to the target state and records the exception so that LastException can read
                    // it there.
                    if (catchState == 0) {
                        throw e0;
                    }
                    state = catchState;
                    ba.setLastException(e0);
                }
            }
        }
    }

    /**
     * Builds one list row from the cell_chat layout. Label 1 gets the first argument, label 2 gets
     * the fourth, label 3 gets the second, and image view 0 gets the asset picked by the index
     * argument.
     */
    public PanelWrapper _createchatcell(String _value, String _gerarEm, int _indice, String _txt_tema) throws Exception {
        // Load the layout once only to measure the height of a row
        B4XViewWrapper _p = B4XViewWrapper.XUI.CreatePanel(ba, "");
        _p.SetLayoutAnimated(0, 0, 0, Common.PerXToCurrent(100f, ba), Common.PerYToCurrent(100f, ba));
        _p.LoadLayout("cell_chat", ba);
        // The layout's root view sets the row height. The full-screen panel above exists only so
        // that this height can be read.
        int _height_linha = ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) _p.GetView(0).getObject())).getHeight();
        _p.RemoveAllViews();
        // Rebuilds the panel at exactly the measured height, so the list row is no taller than its
        // content.
        _p = B4XViewWrapper.XUI.CreatePanel(ba, "");
        _p.SetLayoutAnimated(0, 0, 0, Common.PerXToCurrent(100f, ba), _height_linha);
        _p.LoadLayout("cell_chat", ba);
        B4XViewWrapper _panel = _p.GetView(0);
        // Font sizes are scaled only when the user's font scale is above 1.
        if (funcoes._getuserfontscale(ba) > 1f) {
            funcoes._scalefontsizes(ba, (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _panel.getObject()));
        }
        ((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _panel.GetView(1).getObject())).setText(BA.ObjectToCharSequence(_value));
        ((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _panel.GetView(2).getObject())).setText(BA.ObjectToCharSequence(_txt_tema));
        ((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _panel.GetView(3).getObject())).setText(BA.ObjectToCharSequence(_gerarEm));
        B4XViewWrapper _imageview = _panel.GetView(0);
        // The asset name comes from the index, so index 4 loads 4.jpg. _load_data keeps the index
        // within 1 to 15.
        B4XViewWrapper.B4XBitmapWrapper _bc = B4XViewWrapper.XUI.LoadBitmap(File.getDirAssets(), BA.NumberToString(_indice) + ".jpg");
        // Every other image gets a ring
        _imageview.SetBitmap(_makecirclebitmap(_bc, _imageview.getWidth(), _indice % 2 == 0).getObject());
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _p.getObject());
    }

    /**
     * Must be called before any other member, because it creates the BA context that all the other
     * calls pass on.
     */
    public Object _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        return this;
    }

    /**
     * Loads the newest rows by descending ID. The row count is bounded by the LIMIT in the SQL
     * text, not by the argument.
     */
    public String _load_data(int _limit) throws Exception {
        int _count = 0;
        String _txt_tema = "";
        String _gerarem = "";
        // IFNULL under the same column names makes tema and palavraschave read as empty strings
        // instead of null.
        _rs_lista = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
                b4xpages._getmainpage(ba)._database.ExecQuery("SELECT *, IFNULL(tema,'') AS tema, IFNULL(palavraschave,'') AS palavraschave FROM lista ORDER BY ID DESC LIMIT 20"));
        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("214352397", "rs_lista.RowCount: " + BA.NumberToString(_rs_lista.getRowCount()), 0);
        }
        if (_rs_lista.getRowCount() > 0) {
            // Placed before the first row, so the first NextRow lands on row 0.
            _rs_lista.setPosition(-1);
            while (_rs_lista.NextRow()) {
                // Cycles through the images 1..15
                _count = _count + 1;
                // For example, the 16th row gets image 1 again and the 17th row gets image 2.
                if (_count > 15) {
                    _count = 1;
                }
                _txt_tema = _rs_lista.GetString("palavraschave");
                // The date is shown only when the data column parses as yyyy-MM-dd; otherwise the
                // date label is left empty.
                _gerarem = funcoes._isvaliddate(ba, _rs_lista.GetString("data"), "yyyy-MM-dd")
                        ? funcoes._formatdatebrazil(ba, _rs_lista.GetString("data")) : "";
                // The row id is stored as the item value, which the item click and long click
                // handlers use to open or delete the record.
                _clvlista._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                        _createchatcell(_rs_lista.GetString("tema"), _txt_tema, _count, _gerarem).getObject()),
                        _rs_lista.GetInt("id"));
            }
        }
        // Runs whether or not any rows came back, so the cursor is always released.
        _rs_lista.Close();
        return "";
    }

    /**
     * Returns a square bitmap of size by size pixels with the image cut to a circle. When the flag
     * is true, a green ring is drawn inside the edge.
     */
    public B4XViewWrapper.B4XBitmapWrapper _makecirclebitmap(B4XViewWrapper.B4XBitmapWrapper _original, int _size, boolean _hideciclo) throws Exception {
        B4XViewWrapper.B4XBitmapWrapper _cropped = _original;
        // Crop to a centered square first
        if (_cropped.getWidth() != _cropped.getHeight()) {
            int _d = (int) Common.Min(_cropped.getWidth(), _cropped.getHeight());
            _cropped = _cropped.Crop((int) (_cropped.getWidth() / 2.0 - _d / 2.0), (int) (_cropped.getHeight() / 2.0 - _d / 2.0), _d, _d);
        }
        B4XCanvas _c = new B4XCanvas();
        B4XViewWrapper _p = B4XViewWrapper.XUI.CreatePanel(ba, "");
        // The canvas draws onto a panel of the target size, so its target rectangle is a size by
        // size square and the oval clip is a circle.
        _p.SetLayoutAnimated(0, 0, 0, _size, _size);
        _c.Initialize(_p);
        B4XCanvas.B4XPath _path = new B4XCanvas.B4XPath();
        _path.InitializeOval(_c.getTargetRect());
        _c.ClipPath(_path);
        // Resize with false ignores the aspect ratio, which is harmless because the crop above
        // already made the bitmap square.
        _c.DrawBitmap((Bitmap) _cropped.Resize(_size, _size, false).getObject(), _c.getTargetRect());
        // The clip is removed before the ring is drawn so that the ring's stroke is not cut off by
        // the oval.
        _c.RemoveClip();

        if (_hideciclo) {
            float _xc = _c.getTargetRect().getCenterX();
            float _yc = _c.getTargetRect().getCenterY();
            // With size 100 at density 1 the radius is 49 and the 2-pixel stroke covers 48 to 50,
            // so the ring stays just inside the edge.
            _c.DrawCircle(_xc, _yc, (float) (_c.getTargetRect().getWidth() / 2.0 - Common.DipToCurrent(1)),
                    B4XViewWrapper.XUI.Color_RGB(0, 200, 0), false, Common.DipToCurrent(2));
        }
        _c.Invalidate();
        B4XViewWrapper.B4XBitmapWrapper _result = _c.CreateBitmap();
        // The canvas is released only after CreateBitmap has captured the drawn image.
        _c.Release();
        return _result;
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Stores the sender first, so that code run from the handler can read which object raised
        // the event.
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }
}
