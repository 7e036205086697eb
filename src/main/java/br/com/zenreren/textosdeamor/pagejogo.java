// Replacement of the app's missing quiz game page "Page_Jogo" (outside code that can't be had): guess the word of a clue
// from dicionario letter by letter; a wrong letter costs a life, a solved word is marked usado = 1 and adds to scores.score.
package br.com.zenreren.textosdeamor;

import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.TTS;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.reflect.Method;
import java.text.Normalizer;
import java.util.HashMap;
import java.util.Locale;

/**
 * A quiz page. _b4xpage_appear starts a game with full lives, and _novapalavra loads the lowest-id
 * unsolved word. Each letter press goes through _btnletra_click, which takes a life on a miss;
 * once _mostrarpalavra reports the word complete, it records the word in the database and opens
 * the result dialog. The dialog's button then loads the next word or closes the page, as _fim
 * says. Lives carry over from word to word and are reset only when the page appears.
 */
public class pagejogo extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by every instance: the first one to initialize fills it, and later ones hand the
     * filled map to their BA.
     */
    private static HashMap<String, Method> htSubs;
    private static final int VIDAS = 5;
    /**
     * Points added to the score row for each solved word: ten words solved give 100.
     */
    private static final int PONTOS = 10;
    /**
     * The colour each letter button gets back when a new word starts, after pressed buttons were
     * greyed.
     */
    private static final int COR_LETRA = 0xFFE91E63;
    public B4XViewWrapper root = null;
    public ButtonWrapper _btnsom = null;
    public LabelWrapper _pnlvida = null;
    public LabelWrapper _pnlpontos = null;
    public PanelWrapper _pbotoes = null;
    public PanelWrapper _pnperg = null;
    public ProgressBarWrapper _pb1 = null;
    public LabelWrapper _lbtipo = null;
    public LabelWrapper _lbperg = null;
    public LabelWrapper _lbresp = null;
    public PanelWrapper _pdlgresp = null;
    public LabelWrapper _lbres = null;
    public LabelWrapper _lbinfo = null;
    public LabelWrapper _lbcontinuar = null;
    // The letter buttons (all raise btnletra_click); the layout binds them
    public ButtonWrapper _btn3, _btn4, _btn5, _btn6, _btn7, _btn8, _btn9, _btn10;
    public ButtonWrapper _btn11, _btn12, _btn13, _btn14, _btn15, _btn16, _btn17, _btn18;
    public ButtonWrapper _btn19, _btn20, _btn21, _btn22, _btn23, _btn24, _btn25, _btn26;
    public TTS _tts = null;
    public int _id = 0;
    public String _palavra = "";
    /**
     * The letters pressed for this word, one char per button; _novapalavra clears it.
     */
    public String _tentadas = "";
    public int _vidas = 0;
    public boolean _som = false;
    /**
     * Set by _mostrardialogo: true makes the dialog's button close the page instead of loading the
     * next word.
     */
    public boolean _fim = false;

    /**
     * Creates this instance's BA once, handing it the shared map of subs, then runs the class
     * globals so the view fields exist before a layout binds them.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "br.com.zenreren.textosdeamor.pagejogo");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", pagejogo.class).invoke(this, new Object[]{null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals() throws Exception {
        root = new B4XViewWrapper();
        _btnsom = new ButtonWrapper();
        _pnlvida = new LabelWrapper();
        _pnlpontos = new LabelWrapper();
        _pbotoes = new PanelWrapper();
        _pnperg = new PanelWrapper();
        _pb1 = new ProgressBarWrapper();
        _lbtipo = new LabelWrapper();
        _lbperg = new LabelWrapper();
        _lbresp = new LabelWrapper();
        _pdlgresp = new PanelWrapper();
        _lbres = new LabelWrapper();
        _lbinfo = new LabelWrapper();
        _lbcontinuar = new LabelWrapper();
        _tts = new TTS();
        _id = 0;
        _palavra = "";
        _tentadas = "";
        _vidas = 0;
        _som = true;
        _fim = false;
        return "";
    }

    public Object _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        return this;
    }

    /**
     * layperg2 goes into _pnperg only after layjogo2 has loaded into the root, the load that is to
     * bind that panel to the field; before it, the field holds only the unset wrapper from
     * _class_globals.
     */
    public String _b4xpage_created(B4XViewWrapper root1) throws Exception {
        root = root1;
        root.LoadLayout("layjogo2", ba);
        _pnperg.LoadLayout("layperg2", ba);
        // The letter buttons are small squares: their text takes the whole button
        for (int i = 0; i < _pbotoes.getSize(); i++) {
            ((View) _pbotoes.GetView(i).getObject()).setPadding(0, 0, 0, 0);
        }
        _tts.Initialize(ba, "tts");
        return "";
    }

    // Every showing starts a game: full lives and the first unused word
    public String _b4xpage_appear() throws Exception {
        // Page_Quiz asks for its interstitial on every other start
        if (b4xpages._getmainpage(ba)._exibir_ad) {
            b4xpages._getmainpage(ba)._exibir_ad = false;
            b4xpages._getmainpage(ba)._pagequiz._exibead();
        }
        _vidas = VIDAS;
        _fim = false;
        _pdlgresp.setVisible(false);
        _pnlvida.setText(BA.ObjectToCharSequence("\u2665 " + _vidas));
        _novapalavra();
        return "";
    }

    // The first word not yet solved, with its clue
    public String _novapalavra() throws Exception {
        _mostrarpontos();
        // Only solving a word sets usado to 1, so a word lost by running out of lives stays first
        // in id order and is asked again in the next game.
        SQL.ResultSetWrapper rs = starter.dataSql.ExecQuery("SELECT id, palavra, dica FROM dicionario WHERE usado = 0 ORDER BY id LIMIT 1");
        try {
            if (rs.getRowCount() == 0) {
                // There is no unsolved word, which is also the case when the table is empty: the
                // dialog ends the game, and the method returns before the buttons and _tentadas
                // are reset.
                _mostrardialogo("FIM DE JOGO!", "Todas as perguntas foram completadas!", true);
                return "";
            }
            rs.setPosition(0);
            _id = rs.GetInt("id");
            // Locale.ROOT keeps the upper-casing independent of the device language, so the
            // letters match the button texts.
            _palavra = rs.GetString("palavra").trim().toUpperCase(Locale.ROOT);
            _lbperg.setText(BA.ObjectToCharSequence(rs.GetString("dica")));
        } finally {
            rs.Close();
        }
        _tentadas = "";
        for (int i = 0; i < _pbotoes.getSize(); i++) {
            _pbotoes.GetView(i).setEnabled(true);
            _pbotoes.GetView(i).setColor(COR_LETRA);
        }
        // Counts every character, spaces and accented letters included: CORAÇÃO gives 7.
        _lbtipo.setText(BA.ObjectToCharSequence("DICA - " + _palavra.length() + " LETRAS"));
        _mostrarpalavra();
        return "";
    }

    // Shows the word with "_" for the letters not found yet; true when it is complete
    public boolean _mostrarpalavra() throws Exception {
        StringBuilder sb = new StringBuilder();
        boolean completa = true;
        for (char c : _palavra.toCharArray()) {
            // A non-letter is always shown; a letter shows once its base letter was pressed. With
            // C, O, R and A pressed, CORAÇÃO shows as C O R A _ Ã O: Ã shows through A, while Ç
            // waits for its own button.
            boolean visivel = !Character.isLetter(c) || _tentadas.indexOf(letra(c)) >= 0;
            completa &= visivel;
            sb.append(visivel ? c : '_').append(' ');
        }
        _lbresp.setText(BA.ObjectToCharSequence(sb.toString().trim()));
        return completa;
    }

    public String _mostrarpontos() throws Exception {
        String score = starter.dataSql.ExecQuerySingleResult2("SELECT score FROM scores WHERE id = ?", new String[]{"1"});
        _pnlpontos.setText(BA.ObjectToCharSequence("\u2605 " + score));
        int usados = Integer.parseInt(starter.dataSql.ExecQuerySingleResult("SELECT COUNT(*) FROM dicionario WHERE usado = 1"));
        int total = Integer.parseInt(starter.dataSql.ExecQuerySingleResult("SELECT COUNT(*) FROM dicionario"));
        // The integer percent of words solved: 7 of 50 gives 14, and an empty dicionario gives 0
        // instead of a division by zero.
        _pb1.setProgress(total == 0 ? 0 : usados * 100 / total);
        return "";
    }

    // The button's letter: accents don't count, except the cedilla, which has its own button
    private static char letra(char c) {
        // NFD splits an accented letter into its base and a combining mark, and the first char is
        // the base: Ã gives A, É gives E. Ç is kept as it is, since NFD would turn it into C.
        return c == '\u00c7' ? c : Normalizer.normalize(String.valueOf(c), Normalizer.Form.NFD).charAt(0);
    }

    public String _btnletra_click() throws Exception {
        ButtonWrapper btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(ba));
        char l = btn.getText().charAt(0);
        // A pressed letter can't be pressed again, so it costs at most one life and enters
        // _tentadas only once.
        btn.setEnabled(false);
        btn.setColor(Common.Colors.LightGray);
        _tentadas += l;
        boolean achou = false;
        for (char c : _palavra.toCharArray()) {
            // Compared by base letter, so pressing A finds a word that holds only Ã.
            achou |= letra(c) == l;
        }
        if (!achou) {
            _vidas--;
            _pnlvida.setText(BA.ObjectToCharSequence("\u2665 " + _vidas));
            // The game ends exactly at zero: with VIDAS at 5, the fifth wrong letter of the game
            // ends it, and the word stays unsolved.
            if (_vidas == 0) {
                _mostrardialogo("FIM DE JOGO!", "A palavra era: " + _palavra, true);
            }
            return "";
        }
        if (_mostrarpalavra()) {
            // The word is marked and scored before _mostrarpontos reads the database, so the stars
            // and the progress bar already include it: the first word solved shows ★ 10.
            starter.dataSql.ExecNonQuery2("UPDATE dicionario SET usado = 1 WHERE id = ?", Common.ArrayToList(new Object[]{_id}));
            starter.dataSql.ExecNonQuery2("UPDATE scores SET score = score + ? WHERE id = ?", Common.ArrayToList(new Object[]{PONTOS, 1}));
            _mostrarpontos();
            if (_som) {
                _tts.Speak(_palavra.toLowerCase(Locale.ROOT), true);
            }
            // With fim false, the dialog's button loads the next word and the lives left carry
            // over.
            _mostrardialogo("ACERTOU!", "A palavra \u00e9: " + _palavra + "\n+" + PONTOS + " pontos", false);
        }
        return "";
    }

    /**
     * Shared by the solved word, the lost game and the end of all words. It only stores fim and
     * fills the dialog; the action waits for _lbcontinuar_click.
     */
    public String _mostrardialogo(String titulo, String info, boolean fim) throws Exception {
        _fim = fim;
        _lbres.setText(BA.ObjectToCharSequence(titulo));
        _lbinfo.setText(BA.ObjectToCharSequence(info));
        _lbcontinuar.setText(BA.ObjectToCharSequence(fim ? "SAIR" : "CONTINUAR"));
        _pdlgresp.setVisible(true);
        return "";
    }

    public String _lbcontinuar_click() throws Exception {
        _pdlgresp.setVisible(false);
        if (_fim) {
            b4xpages._closepage(ba, this);
        } else {
            _novapalavra();
        }
        return "";
    }

    // Takes the clicks on the dialog's backdrop, so the letters under it can't be pressed
    public String _pdlgresp_click() throws Exception {
        return "";
    }

    public String _btnfechar_click() throws Exception {
        _pdlgresp.setVisible(false);
        b4xpages._closepage(ba, this);
        return "";
    }

    public String _btnback_click() throws Exception {
        b4xpages._closepage(ba, this);
        return "";
    }

    public String _btnsom_click() throws Exception {
        _som = !_som;
        _btnsom.setText(BA.ObjectToCharSequence(_som ? "SOM" : "MUDO"));
        return "";
    }

    @Override
    public Object callSub(String name, Object sender, Object[] params) throws Exception {
        // Sets the sender first, so a sub that reads Common.Sender gets the caller of this one.
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(name, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) params[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }
}
