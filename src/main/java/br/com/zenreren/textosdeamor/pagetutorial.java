/*
 * Builds a four-page tutorial screen for a B4XPages app: when the page is created, it loads its
 * layout, sets up a custom action bar with a back button, fills a swipeable tab strip and draws a
 * dot indicator plus two styled text blocks. Switching tabs moves the highlighted dot, the back
 * button closes the page and tapping a link opens a store search. The framework calls _initialize
 * first, which runs _class_globals to create the view wrappers. The layout load in
 * _b4xpage_created then binds those wrappers, and only after that are they used.
 */
package br.com.zenreren.textosdeamor;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class pagetutorial extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Cache of this class's sub methods. It is static, so every instance shares the table filled
     * by the first instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // A BA is only built on the first call; later calls reuse it and only rerun the globals
        // step.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "br.com.zenreren.textosdeamor.pagetutorial");
            // Only the first instance pays for the reflection scan; the others get the cached
            // table through the BA constructor.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell (debug) mode _class_globals is invoked by reflection; otherwise the BA raises
        // the class_globals event, which reaches the same method.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", pagetutorial.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _page = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.TabStripViewPager _tabstrip1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivdot1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivdot2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivdot3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbinfo11 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbinfo13 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlab = null;
public br.com.zenreren.textosdeamor.clsactionbar _actionbar1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivdot4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbinfo42 = null;
public b4a.example.dateutils _dateutils = null;
public br.com.zenreren.textosdeamor.main _main = null;
public br.com.zenreren.textosdeamor.historico _historico = null;
public br.com.zenreren.textosdeamor.starter _starter = null;
public br.com.zenreren.textosdeamor.funcoes _funcoes = null;
public br.com.zenreren.textosdeamor.atualizadb _atualizadb = null;
public br.com.zenreren.textosdeamor.cholidays _cholidays = null;
public br.com.zenreren.textosdeamor.dbutils3 _dbutils3 = null;
public br.com.zenreren.textosdeamor.firebasemessaging _firebasemessaging = null;
public br.com.zenreren.textosdeamor.lg _lg = null;
public br.com.zenreren.textosdeamor.msgerro _msgerro = null;
public br.com.zenreren.textosdeamor.receiverjobs _receiverjobs = null;
public br.com.zenreren.textosdeamor.scalexy _scalexy = null;
public br.com.zenreren.textosdeamor.sizetofit _sizetofit = null;
public br.com.zenreren.textosdeamor.statemanager _statemanager = null;
public br.com.zenreren.textosdeamor.ttsfunctions _ttsfunctions = null;
public br.com.zenreren.textosdeamor.b4xcollections _b4xcollections = null;
public br.com.zenreren.textosdeamor.b4xpages _b4xpages = null;
public br.com.zenreren.textosdeamor.dbutils _dbutils = null;
public br.com.zenreren.textosdeamor.httputils2service _httputils2service = null;
public br.com.zenreren.textosdeamor.xuiviewsutils _xuiviewsutils = null;

public String  _actionbar_cor() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
// fully transparent action bar background
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Alpha is 0, so the RGB channels have no visible effect and the panel behind the bar shows
// through.
_cd.Initialize(__c.Colors.ARGB((int)(0),(int)(255),(int)(255),(int)(255)),(int)(0));
_actionbar1._setbackgrounddrawable((android.graphics.drawable.Drawable)(_cd.getObject()));
return "";
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
int _fontsize = 0;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
// _page must be set before LoadLayout, because the layout binds _pnlab, _tabstrip1, the dots and
// the labels into the wrappers made by _class_globals.
_page = _root1;
_page.LoadLayout("laytutorial",ba);
// This must run after LoadLayout, since it reads _pnlab's height. The bar uses this page as its
// event target, which is how Home_Click reaches _home_click.
_actionbar1._initialize(ba,_pnlab,__c.True,__c.True,_pnlab.getHeight(),__c.False,pagetutorial.this);
_create_actionbar();
// Each tab shows one layout file. The order here sets the positions 0 to 3 that
// _tabstrip1_pageselected receives.
_tabstrip1.LoadLayout("Page1",BA.ObjectToCharSequence("PAGE 1"));
_tabstrip1.LoadLayout("Page2",BA.ObjectToCharSequence("PAGE 2"));
_tabstrip1.LoadLayout("Page3",BA.ObjectToCharSequence("PAGE 3"));
_tabstrip1.LoadLayout("Page4",BA.ObjectToCharSequence("PAGE 4"));
// page indicator: first dot selected
_ivdot1.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"circle-32b.png").getObject()));
// circle-32b marks the current page and circle-32c the others, the same scheme as
// _tabstrip1_pageselected.
_ivdot2.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"circle-32c.png").getObject()));
_ivdot3.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"circle-32c.png").getObject()));
_ivdot4.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"circle-32c.png").getObject()));
// The icon is drawn 4 units larger than the label's own text; for example, a label size of 16
// gives 20.
_fontsize = (int) (_lbinfo13.getTextSize()+4);
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize();
// FontAwesome icon of the play button, followed by its caption
_cs.Append(BA.ObjectToCharSequence("Clique no botão ")).Typeface(__c.Typeface.getFONTAWESOME()).Size(_fontsize).Color(__c.Colors.RGB((int)(200),(int)(29),(int)(17))).Append(BA.ObjectToCharSequence(__c.Chr((int)(0xf01d)))).Pop().Pop().Pop().Color(__c.Colors.RGB((int)(200),(int)(29),(int)(17))).Bold().Append(BA.ObjectToCharSequence(" JOGAR")).Pop().Pop().Append(BA.ObjectToCharSequence(" para iniciar o jogo e testar o seu nível de romantismo."));
_cs.Append(BA.ObjectToCharSequence(__c.CRLF)).Append(BA.ObjectToCharSequence(__c.CRLF)).Append(BA.ObjectToCharSequence("O progresso de acertos é exibido em uma barra na tela do jogo."));
_cs.Append(BA.ObjectToCharSequence(__c.CRLF)).Append(BA.ObjectToCharSequence(__c.CRLF)).Append(BA.ObjectToCharSequence("Ganhe um ")).Bold().Color(__c.Colors.RGB((int)(200),(int)(29),(int)(17))).Append(BA.ObjectToCharSequence("Texto de Amor")).Pop().Pop().Append(BA.ObjectToCharSequence(", a cada 5 (cinco) acertos, para você ler e compartilhar.")).PopAll();
_lbinfo13.setText(BA.ObjectToCharSequence(_cs.getObject()));
// Reinitializing clears the builder so the second text block starts without the first block's
// spans.
_cs.Initialize();
_cs.Append(BA.ObjectToCharSequence("Acesse os links abaixo de nossos aplicativos no Google Play e confira as mais variadas opções de aplicativos e jogos:")).Append(BA.ObjectToCharSequence(__c.CRLF)).Append(BA.ObjectToCharSequence(__c.CRLF));
_cs.Bold().Append(BA.ObjectToCharSequence(_makelink("studio-one.example").getObject())).Append(BA.ObjectToCharSequence(__c.CRLF)).Append(BA.ObjectToCharSequence(__c.CRLF)).Append(BA.ObjectToCharSequence(_makelink("studio-two.example").getObject())).PopAll();
// Without this the clickable spans from _makelink would show but never raise their events.
_cs.EnableClickEvents((android.widget.TextView)(_lbinfo42.getObject()));
_lbinfo42.setText(BA.ObjectToCharSequence(_cs.getObject()));
return "";
}
public String  _class_globals() throws Exception{
_page = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_tabstrip1 = new anywheresoftware.b4a.objects.TabStripViewPager();
_ivdot1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ivdot2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ivdot3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbinfo11 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbinfo13 = new anywheresoftware.b4a.objects.LabelWrapper();
_pnlab = new anywheresoftware.b4a.objects.PanelWrapper();
_actionbar1 = new br.com.zenreren.textosdeamor.clsactionbar();
_ivdot4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbinfo42 = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public String  _create_actionbar() throws Exception{
// The menu item raises Home_Click on this page when tapped.
_actionbar1._addmenuitem((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"ic_arrow_left_white_24dp.png").getObject()),"",(byte)(5),(short)(1),"Home_Click","",(int) (0));
// Shifting the title right by the icon view's height leaves room for the icon, assuming the icon
// is square.
_actionbar1._titlelabel.setLeft(_actionbar1._geticonview().getHeight());
_actionbar1._titlelabel.setText(BA.ObjectToCharSequence("Tutorial"));
_actionbar1._titlelabel.setTextColor(__c.Colors.White);
_actionbar1._titlelabel.setTypeface(__c.Typeface.DEFAULT_BOLD);
_actionbar1._titlelabel.setTextSize((float) (21));
// larger title on tablets
if (__c.GetDeviceLayoutValues(ba).getApproximateScreenSize()>6.9) { 
// Floor rounds down, so a size of 21 becomes Floor(27.3) = 27.
_actionbar1._titlelabel.setTextSize((float) (__c.Floor(_actionbar1._titlelabel.getTextSize()*1.3)));
 };
_actionbar_cor();
return "";
}
public anywheresoftware.b4a.objects.CSBuilder  _makelink(String _text) throws Exception{
// underlined clickable text that raises word_Click with the text itself
return new anywheresoftware.b4a.objects.CSBuilder().Initialize().Underline().Color(__c.Colors.RGB((int)(165),(int)(42),(int)(42))).Clickable(ba,"word",(Object)(_text)).Append(BA.ObjectToCharSequence(_text)).PopAll();
}
public String  _home_click(br.com.zenreren.textosdeamor.clsactionbar _ab,anywheresoftware.b4a.objects.ConcreteViewWrapper _btn) throws Exception{
// Closes this page through the B4XPages manager; the action bar and sender arguments are not used.
br.com.zenreren.textosdeamor.b4xpages._closepage(ba,pagetutorial.this);
return "";
}
public Object _initialize(BA ba)  throws Exception {
	innerInitialize(ba);
	return this;}
public String  _tabstrip1_pageselected(int _position) throws Exception{
// highlight the dot of the selected page
switch (_position) {
// Each case loads all four bitmaps again, setting the selected dot to circle-32b and the other
// three to circle-32c. Positions outside 0 to 3 leave the dots unchanged.
case 0: {
_ivdot1.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"circle-32b.png").getObject()));
_ivdot2.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"circle-32c.png").getObject()));
_ivdot3.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"circle-32c.png").getObject()));
_ivdot4.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"circle-32c.png").getObject()));
 break; }
case 1: {
_ivdot1.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"circle-32c.png").getObject()));
_ivdot2.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"circle-32b.png").getObject()));
_ivdot3.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"circle-32c.png").getObject()));
_ivdot4.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"circle-32c.png").getObject()));
 break; }
case 2: {
_ivdot1.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"circle-32c.png").getObject()));
_ivdot2.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"circle-32c.png").getObject()));
_ivdot3.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"circle-32b.png").getObject()));
_ivdot4.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"circle-32c.png").getObject()));
 break; }
case 3: {
_ivdot1.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"circle-32c.png").getObject()));
_ivdot2.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"circle-32c.png").getObject()));
_ivdot3.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"circle-32c.png").getObject()));
_ivdot4.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"circle-32b.png").getObject()));
 break; }
}
;
return "";
}
public String  _word_click(Object _text) throws Exception{
String _s = "";
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_s = "";
// map the clicked link to its store search
switch (BA.switchObjectToInt(_text,(Object)("studio-one.example"),(Object)("studio-two.example"))) {
case 0: {
_s = "market://search?q=pub:Sample Studio";
 break; }
case 1: {
_s = "market://search?q=pub:Demo Publisher";
 break; }
}
;
// Starting the VIEW intent can throw, for example when no app can handle the market URI. The catch
// keeps that from ending the event.
try { _in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW",_s);
__c.StartActivity(ba,(Object)(_in.getObject()));
 } 
       catch (Exception e22) {
			// The exception is stored first so that LastException on the log line can read it
			// back.
			ba.setLastException(e22);
__c.ToastMessageShow(BA.ObjectToCharSequence("Falha ao acessar o Google Play"),__c.False);
__c.LogImpl("2133824528",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only B4XPAGE_CREATED is dispatched directly. Any other name returns SubNotFound, which leaves
// the BA to use its reflection table.
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
