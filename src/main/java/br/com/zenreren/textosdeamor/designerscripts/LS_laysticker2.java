/*
 * Sizes and places the views of a sticker screen by name from the views map, using the given
 * width, height and scale. It first scales every view by a rate of 0.3, and then overrides chosen
 * sides with values worked out from the screen or from views already placed. The order of the
 * steps matters because many values read geometry set a few lines earlier: the banner fixes the
 * sticker panel and the share panel, and those fix the panels inside them. Each name used must be
 * in the map, or the lookup yields null and reading its wrapper throws.
 */
package br.com.zenreren.textosdeamor.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LS_laysticker2 {

    public static void LS_general(BA ba, View rootPanel, LayoutValues currentLayout,
                                  Map properties, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,
                                  int width, int height, float scale) throws Exception {
        LayoutBuilder.setScaleRate(0.3);
        // Scaling comes first so the explicit values below win, while sides left untouched here,
        // such as the height of pnlab, keep their scaled values for later reads.
        LayoutBuilder.scaleAll(views);

        // === Painel de título (topo) ===
        views.get("pnlab").vw.setWidth((int) (1.0 * width));
        views.get("pcontent").vw.setWidth((int) (1.0 * width));
        views.get("pnlrodape").vw.setWidth((int) (1.0 * width));

        // === Painel de informações (info) ===
        views.get("pinfo").vw.setTop(views.get("pnlab").vw.getTop() + views.get("pnlab").vw.getHeight());
        views.get("pinfo").vw.setLeft((int) (0.0 * width));
        views.get("pinfo").vw.setWidth((int) (1.0 * width - 0.0 * width));

        // pinfopacote e lbclique
        views.get("pinfopacote").vw.setLeft((int) (0.0 * width));
        views.get("pinfopacote").vw.setWidth((int) (1.0 * width - 0.0 * width));

        views.get("lbclique").vw.setLeft((int) (0.0 * width));
        // This reads the width of pinfo, so it relies on pinfo's width already being set above.
        views.get("lbclique").vw.setWidth((int) (views.get("pinfo").vw.getWidth() - 0.0 * width));

        views.get("lbclique2").vw.setLeft((int) (0.01 * width));
        // A 1% margin is left on each side, so a width of 1000 gives left 10 and width 980.
        views.get("lbclique2").vw.setWidth((int) (views.get("pinfo").vw.getWidth() - 0.01 * width - 0.01 * width));

        // === Banner ===
        // Altura do banner depende do tamanho da tela
        String bannerHeight;
        // The banner is taller on screens of 6.9 or more. With scale 2 it is 104 or 184. The value
        // is kept as a string and parsed again here and for the share panel.
        if (LayoutBuilder.getScreenSize() < 6.9) {
            bannerHeight = BA.NumberToString(scale * 52.0);
        } else {
            bannerHeight = BA.NumberToString(scale * 92.0);
        }
        views.get("pbanner2").vw.setHeight((int) (Double.parseDouble(bannerHeight)));
        views.get("pbanner2").vw.setLeft((int) (0.0 * width));
        views.get("pbanner2").vw.setWidth((int) (1.0 * width - 0.0 * width));
        // This anchors the banner to the bottom: height 2000 with a banner of 104 gives top 1896.
        views.get("pbanner2").vw.setTop((int) (1.0 * height - views.get("pbanner2").vw.getHeight()));

        // === Painel do sticker (backstickers) ===
        views.get("pnlbacksticker").vw.setLeft((int) (0.0 * width));
        views.get("pnlbacksticker").vw.setWidth((int) (1.0 * width - 0.0 * width));
        views.get("pnlbacksticker").vw.setTop((int) (0.0 * height));
        // The sticker panel runs from the top down to the banner's top, so the banner must be
        // placed first.
        views.get("pnlbacksticker").vw.setHeight((int) (views.get("pbanner2").vw.getTop() - 0.0 * height));

        // === Botão Whats ===
        views.get("pnlbtnwhats").vw.setLeft((int) (0.0 * width));
        views.get("pnlbtnwhats").vw.setWidth((int) (1.0 * width - 0.0 * width));
        // The top is the sticker panel's height minus this panel's own height, so its bottom edge
        // lands at that height.
        views.get("pnlbtnwhats").vw.setTop((int) (views.get("pnlbacksticker").vw.getHeight() - views.get("pnlbtnwhats").vw.getHeight()));

        views.get("btnwhatsstk").vw.setLeft((int) (0.03 * width));
        views.get("btnwhatsstk").vw.setWidth((int) (0.97 * width - 0.03 * width));

        // === Painel pb1 ===
        views.get("pb1").vw.setLeft((int) (0.0 * width));
        views.get("pb1").vw.setWidth((int) (1.0 * width - 0.0 * width));

        // === Painel de conteúdo central (pcontent) ===
        views.get("pcontent").vw.setTop((int) (views.get("pinfo").vw.getTop() + views.get("pinfo").vw.getHeight()));
        // The height fills the gap from pinfo's bottom down to the top of the Whats button panel,
        // so both must be placed before this line.
        views.get("pcontent").vw.setHeight((int) (views.get("pnlbtnwhats").vw.getTop() - (views.get("pinfo").vw.getTop() + views.get("pinfo").vw.getHeight())));

        // === Imagem de fundo centralizada ===
        views.get("ivstkfundo").vw.setLeft((int) (views.get("pcontent").vw.getWidth() / 2.0 - views.get("ivstkfundo").vw.getWidth() / 2));
        views.get("ivstkfundo").vw.setTop((int) (views.get("pcontent").vw.getHeight() / 2.0 - views.get("ivstkfundo").vw.getHeight() / 2));

        // === Textos e info ===
        views.get("lbanuncio").vw.setLeft((int) (views.get("pinfo").vw.getWidth() - 0.03 * width - views.get("lbanuncio").vw.getWidth()));
        views.get("lbpremium").vw.setLeft((int) (views.get("pinfo").vw.getWidth() - 0.01 * width - views.get("lbpremium").vw.getWidth()));
        views.get("lbtipo2").vw.setLeft(views.get("lbinfo2").vw.getLeft());
        // The width stops 3% of the screen width short of lbpremium, so lbpremium's left must be
        // set first.
        views.get("lbtipo2").vw.setWidth((int) (views.get("lbpremium").vw.getLeft() - 0.03 * width - views.get("lbinfo2").vw.getLeft()));

        // === Painel de compartilhamento (pcompartilha) ===
        views.get("pcompartilha").vw.setWidth((int) (1.0 * width));
        views.get("pcompartilha").vw.setTop((int) (0.0 * height));
        // The height subtracts the same banner height, so this panel ends exactly where the banner
        // starts.
        views.get("pcompartilha").vw.setHeight((int) (1.0 * height - Double.parseDouble(bannerHeight) - 0.0 * height));

        // Painel de botões (pnlbotoes2)
        views.get("pnlbotoes2").vw.setWidth((int) (1.0 * width - 4.0 * scale));
        views.get("pnlbotoes2").vw.setTop((int) (2.0 * scale));
        views.get("pnlbotoes2").vw.setHeight((int) (views.get("pcompartilha").vw.getHeight() - 2.0 * scale - 2.0 * scale));
        views.get("pnlbotoes2").vw.setLeft((int) (views.get("pcompartilha").vw.getWidth() / 2.0 - views.get("pnlbotoes2").vw.getWidth() / 2));

        views.get("pbackcartaostory").vw.setLeft((int) (0.01 * width));
        views.get("pbackcartaostory").vw.setWidth((int) (views.get("pnlbotoes2").vw.getWidth() - 0.01 * width - 0.01 * width));
        views.get("pbackcartaostory").vw.setTop((int) (0.01 * height));
        views.get("pbackcartaostory").vw.setHeight((int) (views.get("pnlbotoes2").vw.getHeight() - 0.01 * height - 0.01 * height));

        views.get("pstorycartao").vw.setLeft((int) (0.05 * width));
        views.get("pstorycartao").vw.setWidth((int) (views.get("pbackcartaostory").vw.getWidth() - 0.05 * width - 0.05 * width));
        // Copying the width into the height makes the card square.
        views.get("pstorycartao").vw.setHeight(views.get("pstorycartao").vw.getWidth());
        // The card is centred vertically, then raised by 2% of the screen height.
        views.get("pstorycartao").vw.setTop((int) (views.get("pbackcartaostory").vw.getHeight() / 2.0 - 0.02 * height - views.get("pstorycartao").vw.getHeight() / 2));

        views.get("ivstorycartao").vw.setTop((int) (0.02 * height));
        views.get("ivstorycartao").vw.setHeight((int) (views.get("pstorycartao").vw.getHeight() - 0.02 * height - 0.02 * height));
        // The image is square and sized from its height, which is the card height less a 2% inset
        // at top and bottom.
        views.get("ivstorycartao").vw.setWidth(views.get("ivstorycartao").vw.getHeight());
        views.get("ivstorycartao").vw.setLeft((int) (views.get("pstorycartao").vw.getWidth() / 2.0 - views.get("ivstorycartao").vw.getWidth() / 2));

        views.get("btnfechar2").vw.setTop((int) (0.01 * height));
        // The button's own top is reused as the right margin: height 2000 gives top 20 and left =
        // panel width - 20 - button width.
        views.get("btnfechar2").vw.setLeft((int) (views.get("pnlbotoes2").vw.getWidth() - views.get("btnfechar2").vw.getTop() - views.get("btnfechar2").vw.getWidth()));

        views.get("pnlbtncomp").vw.setLeft((int) (0.0 * width));
        views.get("pnlbtncomp").vw.setWidth((int) (views.get("pnlbotoes2").vw.getWidth() - 0.0 * width));

        views.get("lbcompartilha2").vw.setLeft((int) (0.01 * width));
        views.get("lbcompartilha2").vw.setWidth((int) (views.get("pnlbotoes2").vw.getWidth() - 0.01 * width - 0.01 * width));

        views.get("prodape1").vw.setLeft((int) (0.0 * width));
        views.get("prodape1").vw.setWidth((int) (views.get("pnlbotoes2").vw.getWidth() - 0.0 * width));
        views.get("prodape1").vw.setTop((int) (views.get("pnlbotoes2").vw.getHeight() - views.get("prodape1").vw.getHeight()));

        // Centraliza pnlbtncomp verticalmente entre o cartão e o rodapé
        String baixo = BA.NumberToString(views.get("pstorycartao").vw.getTop() + views.get("pstorycartao").vw.getHeight());
        Double diferenca = Double.parseDouble(BA.NumberToString(views.get("prodape1").vw.getTop())) - Double.parseDouble(baixo);
        String novoTop = BA.NumberToString((diferenca - views.get("pnlbtncomp").vw.getHeight()) / 2.0 + Double.parseDouble(baixo));
        views.get("pnlbtncomp").vw.setTop((int) Double.parseDouble(novoTop));

        // The six buttons are centred at fractions of the row width, from 0.09 to 0.91, placed in
        // matching pairs around the middle.
        views.get("btnwhats").vw.setLeft((int) (views.get("pnlbtncomp").vw.getWidth() * 0.09 - views.get("btnwhats").vw.getWidth() / 2));
        views.get("btninsta").vw.setLeft((int) (views.get("pnlbtncomp").vw.getWidth() * 0.25 - views.get("btninsta").vw.getWidth() / 2));
        views.get("btntelegram").vw.setLeft((int) (views.get("pnlbtncomp").vw.getWidth() * 0.415 - views.get("btntelegram").vw.getWidth() / 2));
        views.get("btnface").vw.setLeft((int) (views.get("pnlbtncomp").vw.getWidth() * 0.585 - views.get("btnface").vw.getWidth() / 2));
        views.get("btntiktok").vw.setLeft((int) (views.get("pnlbtncomp").vw.getWidth() * 0.75 - views.get("btntiktok").vw.getWidth() / 2));
        views.get("btnshare2").vw.setLeft((int) (views.get("pnlbtncomp").vw.getWidth() * 0.91 - views.get("btnshare2").vw.getWidth() / 2));

        // The label is centred horizontally and set flush with the bottom of the card.
        views.get("lbstorysite").vw.setLeft((int) (views.get("pstorycartao").vw.getWidth() / 2.0 - views.get("lbstorysite").vw.getWidth() / 2));
        views.get("lbstorysite").vw.setTop((int) (views.get("pstorycartao").vw.getHeight() - views.get("lbstorysite").vw.getHeight()));

        // The six images are centred at 25% to 75% of pinfo's width, 10% apart.
        views.get("iv1").vw.setLeft((int) (views.get("pinfo").vw.getWidth() * 0.25 - views.get("iv1").vw.getWidth() / 2));
        views.get("iv2").vw.setLeft((int) (views.get("pinfo").vw.getWidth() * 0.35 - views.get("iv2").vw.getWidth() / 2));
        views.get("iv3").vw.setLeft((int) (views.get("pinfo").vw.getWidth() * 0.45 - views.get("iv3").vw.getWidth() / 2));
        views.get("iv4").vw.setLeft((int) (views.get("pinfo").vw.getWidth() * 0.55 - views.get("iv4").vw.getWidth() / 2));
        views.get("iv5").vw.setLeft((int) (views.get("pinfo").vw.getWidth() * 0.65 - views.get("iv5").vw.getWidth() / 2));
        views.get("iv6").vw.setLeft((int) (views.get("pinfo").vw.getWidth() * 0.75 - views.get("iv6").vw.getWidth() / 2));

    }


}
