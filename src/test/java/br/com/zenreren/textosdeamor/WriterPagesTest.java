package br.com.zenreren.textosdeamor;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WriterPagesTest {
    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }
    static void tapText(Host host, String text) throws Exception {
        View v = find(host.activity.getWindow().getDecorView(), text);
        while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        System.out.println("tap " + text + " -> " + v);
        v.performClick();
        host.run(1000);
    }

    @Test
    public void exploreEsc() throws Exception {
        Host host = new Host();
        host.start();
        for (int i = 0; i < 4; i++)
            host.tap("back");
        pagemain main = (pagemain) host.topPage();
        b4xpages._getmainpage(main.ba)._atualiza_dados = true;
        b4xpages._showpage(main.ba, "Page_ChatLista");
        host.run(2000);
        host.tap("_btngerar");
        tapText(host, "Declaração");
        tapText(host, "amor");
        host.tap("_btngerar");
        host.run(5000);
        host.tap("_btnacessarpremiado");
        host.run(3000);
        pagechatescritor e = (pagechatescritor) host.topPage();
        System.out.println("PROMPT " + e._texto_prompt);
        System.out.println("TOP " + host.visibleTexts());
        org.robolectric.shadows.ShadowLog.stream = System.out;
        find(host.activity.getWindow().getDecorView(), "Compartilhar").performClick();
        android.content.Intent in = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        System.out.println("INTENT " + in + " " + in.getExtras() + " " + ((android.content.Intent) in.getParcelableExtra("android.intent.extra.INTENT")).getExtras());
        host.run(1000);
        tapText(host, "X");
        System.out.println("TOP " + host.topPage() + host.visibleTexts());
        host.tap("back");
        System.out.println("TOP " + host.topPage() + host.visibleTexts());
        tapText(host, "Declaração de Amor");
        System.out.println("TOP " + host.topPage() + host.visibleTexts());
        host.tap("back");
        tapText(host, "Poema de Amor");
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        host.tap("_btngerar");
        System.out.println("DLG " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
        host.api.stop();
        b4xpages._getmainpage(main.ba)._criar_dados = true;
        b4xpages._showpage(main.ba, "Page_ChatEscritor");
        host.run(200);
        host.tap("back");
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        host.run(3000);
        System.out.println("TOP " + host.topPage() + host.visibleTexts());
        org.robolectric.shadows.ShadowLog.stream = null;
        host.api.stop();
    }

    public void exploreCria() throws Exception {
        Host host = new Host();
        host.start();
        for (int i = 0; i < 4; i++)
            host.tap("back");
        pagemain main = (pagemain) host.topPage();
        org.robolectric.shadows.ShadowLog.stream = System.out;
        main._opencriartexto();
        host.run(3000);
        pagecriatexto p = (pagecriatexto) host.topPage();
        System.out.println("TOP " + host.topPage() + " " + host.visibleTexts());
        host.tap("_btnnovo");
        System.out.println("TOP " + host.visibleTexts());
        host.tap("_btninicio");
        System.out.println("DLG " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.List<String> out = new java.util.ArrayList<>();
        System.out.println("ROWS " + p.textosInicio.getSize());
        View row = find(d.getWindow().getDecorView(), (String) p.textosInicio.Get(0));
        while (row != null && !row.isClickable()) row = (View) row.getParent();
        row.performClick();
        host.run(1000);
        System.out.println("EDIT " + p._edittext1.getText() + " rows " + p.textosInicio.getSize() + " info " + p._lbinfo2.getText());
        tapText(host, "Enviar");
        host.run(2000);
        System.out.println("TOP " + host.visibleTexts());
        host.tap("_btnwhats");
        System.out.println("INTENT " + org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tapText(host, "Gravar");
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        System.out.println("INTENT " + org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tapText(host, "Outros");
        android.content.Intent in = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("INTENT " + in + " " + in.getExtras());
        org.robolectric.shadows.ShadowLog.stream = null;
        host.api.stop();
    }

    public void xexplore() throws Exception {
        Host host = new Host();
        host.start();
        for (int i = 0; i < 4; i++)
            host.tap("back");
        pagemain main = (pagemain) host.topPage();
        b4xpages._getmainpage(main.ba)._atualiza_dados = true;
        b4xpages._showpage(main.ba, "Page_ChatLista");
        host.run(2000);
        host.tap("_btngerar");
        tapText(host, "Poema");
        tapText(host, "amor");
        tapText(host, "saudade");
        org.robolectric.shadows.ShadowLog.stream = System.out;
        host.tap("_btngerar");
        System.out.println("TOP " + host.topPage() + " " + host.visibleTexts());
        org.robolectric.shadows.ShadowLog.stream = null;
        host.run(5000);
        host.tap("_btnacessarpremiado");
        host.run(3000);
        System.out.println("TOP " + host.topPage() + " " + host.visibleTexts());
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        host.tap("back");
        System.out.println("TOP " + host.topPage() + " " + host.visibleTexts());
        host.tap("back");
        System.out.println("TOP " + host.topPage() + " " + host.visibleTexts());
        host.api.stop();
    }
}
