/*
 * Drives the main reading screen. The next and previous buttons move a shared 1-based message
 * index held in starter and load that message. The share buttons use a checkbox to choose between
 * sharing an image and sharing text. An info panel is filled with styled text for a tip, the
 * assistant or the horoscope. State is split between this instance's fields (font size, share
 * panel state, counters) and starter's static fields, which the free and paid methods also set.
 * Loading a message and the load call run as resumable subs, so their work can go on after the
 * calling handler returns.
 */
package br.com.zenreren.textosdeamor;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import java.util.Arrays;

public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Chooses whether the share button closes or opens the share panel.
     */
    public boolean _share_open = false;
    public b4xdrawer _drawer = null;
    public PanelWrapper _pbanner = null;
    /**
     * Counter raised on each text share.
     */
    public int _cont_ad = 0;
    public b4aloadingindicator _loadind = null;
    public ButtonWrapper _btnnext = null;
    public ButtonWrapper _btnprev = null;
    public PanelWrapper _ptraco = null;
    public int _banner_height = 0;
    public int _r_img = 0;
    public boolean _no_net = false;
    public int _font_size = 0;
    /**
     * When checked, the four share buttons send an image instead of text.
     */
    public CompoundButtonWrapper.CheckBoxWrapper _cbcompartilha2 = null;
    public ScrollViewWrapper _scvtexto = null;
    public LabelWrapper _lbmsg2 = null;
    /**
     * Week number passed to starter to pick which tip to show.
     */
    public int _num_semana = 0;
    public LabelWrapper _lbinfo1 = null;
    public PanelWrapper _pinfo1 = null;

    /**
     * The size grows by 2 on each click and is saved under "tam_fonte", so the choice persists.
     * Example: 31 is reset to 17 and becomes 19, while 30 becomes 32. The next click then wraps 32
     * back to 19.
     */
    public String _btnfonte_click() throws Exception {
        // Cycles the font size back to the smallest value once it gets too large
        if (_font_size > 30) {
            _font_size = 17;
        }
        // The size is raised before it is applied, so the text never shows the value 17 itself.
        int i = _font_size += 2;
        _lbmsg2.setTextSize(i);
        starter._kvs._put("tam_fonte", _font_size);
        _update_text_layout();
        return "";
    }

    public String _btnhome_click() throws Exception {
        b4xdrawer drawer = _drawer;
        drawer._setleftopen(Common.Not(drawer._getleftopen()));
        return "";
    }

    public String _btninsta2_click() throws Exception {
        if (_cbcompartilha2.getChecked()) {
            _share_instagram_image();
        } else {
            _share_instagram();
        }
        return "";
    }

    public String _btnler_click() throws Exception {
        _ler_texto();
        return "";
    }

    /**
     * Both buttons stay disabled while the load call is made, so a second tap cannot change the
     * index in the meantime.
     */
    public String _btnnext_click() throws Exception {
        _btnnext.setEnabled(false);
        _btnprev.setEnabled(false);
        starter._current_index++;
        // The index runs from 1 to message_count. Stepping past the last message wraps to 1.
        if (starter._current_index > starter._message_count) {
            starter._current_index = 1;
        }
        _carregarmensagem(starter._current_index);
        _btnnext.setEnabled(true);
        _btnprev.setEnabled(true);
        // Scrolls back to the top so the new text starts at its first line.
        _scvtexto.setScrollPosition(0);
        return "";
    }

    public String _btnopenshare_click() throws Exception {
        if (_share_open) {
            _close_share_panel();
        } else {
            _open_share_panel();
        }
        return "";
    }

    public String _btnpararsom_click() throws Exception {
        _stop_sound();
        return "";
    }

    public String _btnprev_click() throws Exception {
        _btnprev.setEnabled(false);
        _btnnext.setEnabled(false);
        starter._current_index--;
        // Stepping below 1 wraps to the last message. Unlike the next button, this handler also
        // refreshes the navigation state.
        if (starter._current_index < 1) {
            starter._current_index = starter._message_count;
        }
        _carregarmensagem(starter._current_index);
        _update_navigation();
        _btnnext.setEnabled(true);
        _btnprev.setEnabled(true);
        _scvtexto.setScrollPosition(0);
        return "";
    }

    public void _btnsave2_click() throws Exception {
        new ResumableSub_btnSave2_Click(this).resume(ba, null);
    }

    public String _btnshare_click() throws Exception {
        _cont_ad++;
        _share_text();
        return "";
    }

    public String _btnshare2_click() throws Exception {
        if (_cbcompartilha2.getChecked()) {
            _share_generic_image();
        } else {
            _share_generic();
        }
        return "";
    }

    public String _btnsubscribe_click() throws Exception {
        _subscribe();
        return "";
    }

    public String _btntiktok2_click() throws Exception {
        if (_cbcompartilha2.getChecked()) {
            _share_tiktok_image();
        } else {
            _share_tiktok();
        }
        return "";
    }

    public String _btnwhats2_click() throws Exception {
        if (_cbcompartilha2.getChecked()) {
            _share_whatsapp_image();
        } else {
            _share_whatsapp();
        }
        return "";
    }

    // True when at least one installed activity can handle the intent
    public boolean _is_intent_available(IntentWrapper intent) throws Exception {
        // Asks the package manager which activities match the intent. An empty result means the
        // intent has no handler.
        PackageManagerWrapper packageManager = new PackageManagerWrapper();
        new List();
        return packageManager.QueryIntentActivities(intent.getObject()).getSize() > 0;
    }

    /**
     * Starts the resumable loader for message number i, which is in the range 1 to message_count.
     */
    public void _carregarmensagem(int i) throws Exception {
        new ResumableSub_CarregarMensagem(this, i).resume(ba, null);
    }

    public String _reload_content() throws Exception {
        // Without a connection, the reload stops and shows a toast unless starter._sb_cp is set.
        // In that case it goes ahead offline.
        if (!funcoes._is_connected(ba) && !starter._sb_cp) {
            Common.ToastMessageShow(BA.ObjectToCharSequence("Por favor, conecte-se a internet..."), false);
            return "";
        }
        _no_net = false;
        // Rnd has an exclusive upper bound, so the image number is from 1 to 44.
        _r_img = Common.Rnd(1, 45);
        _load_random_image();
        // Reuses the next handler, so a reload also moves on one message and wraps past the end.
        _btnnext_click();
        return "";
    }

    public String _carregartitulodica() throws Exception {
        if (funcoes._check_device_developer(ba)) {
            String s = "(DEV) CarregarTituloDica: " + starter._number_to_text(starter._tip_number_for_week(_num_semana));
            Colors colors = Common.Colors;
            Common.LogImpl("212582913", s, -256);
        }
        new Map();
        // The week number is mapped to a tip number, which selects the row in the conquista table.
        int i = starter._tip_number_for_week(_num_semana);
        String[] titles = new String[5];
        Arrays.fill(titles, "");
        Map map = dbutils._executemap(ba, starter._sql,
                "SELECT tema, titulo1, titulo2, titulo3, titulo4, titulo5 FROM conquista WHERE numero = ?",
                new String[]{BA.NumberToString(i)});
        // Each stored title starts with a 3-character prefix that is not shown
        String s = BA.ObjectToString(map.Get("titulo1"));
        // substring(3) throws if a stored title is shorter than 3 characters.
        titles[0] = s.substring(3, s.length());
        String s1 = BA.ObjectToString(map.Get("titulo2"));
        titles[1] = s1.substring(3, s1.length());
        String s2 = BA.ObjectToString(map.Get("titulo3"));
        titles[2] = s2.substring(3, s2.length());
        String s3 = BA.ObjectToString(map.Get("titulo4"));
        titles[3] = s3.substring(3, s3.length());
        String s4 = BA.ObjectToString(map.Get("titulo5"));
        titles[4] = s4.substring(3, s4.length());
        // Returns 0 to 4, which matches the five title slots.
        int choice = Common.Rnd(0, 5);
        CSBuilder builder = new CSBuilder();
        builder.Initialize();
        // Bold, Color and Size are pushed after the header and line break, so only the chosen
        // title is styled. PopAll then closes every open style before the text is read.
        builder.Append(BA.ObjectToCharSequence("Confira a dica no Guia da Conquista:"))
                .Append(BA.ObjectToCharSequence("\n")).Bold().Color(-256).Size(16)
                .Append(BA.ObjectToCharSequence(titles[choice]));
        builder.PopAll();
        _lbinfo1.setText(BA.ObjectToCharSequence(builder.getObject()));
        // The tag records which kind of info the panel now shows: "guia" here, "assist" and
        // "horos" in the methods below.
        _pinfo1.setTag("guia");
        return "";
    }

    public String _show_assistant_info() throws Exception {
        String s = _get_assistant_text();
        CSBuilder builder = new CSBuilder();
        builder.Initialize();
        builder.Append(BA.ObjectToCharSequence("Assistente Virtual do Amor:")).Append(BA.ObjectToCharSequence("\n"))
                .Bold().Color(-256).Size(16).Append(BA.ObjectToCharSequence(s));
        builder.PopAll();
        _lbinfo1.setText(BA.ObjectToCharSequence(builder.getObject()));
        _pinfo1.setTag("assist");
        return "";
    }

    public String _show_horoscope_info() throws Exception {
        String s = _get_horoscope_text();
        CSBuilder builder = new CSBuilder();
        builder.Initialize();
        builder.Append(BA.ObjectToCharSequence("Consulte o Hor\u00f3scopo do Dia:"))
                .Append(BA.ObjectToCharSequence("\n")).Bold().Color(-256).Size(16).Append(BA.ObjectToCharSequence(s));
        builder.PopAll();
        _lbinfo1.setText(BA.ObjectToCharSequence(builder.getObject()));
        _pinfo1.setTag("horos");
        return "";
    }

    /**
     * The work is wrapped in a ResumableSubWrapper so a caller can Wait For it to finish.
     */
    public Common.ResumableSubWrapper _chamacarregamento() throws Exception {
        ResumableSub_ChamaCarregamento carregamento = new ResumableSub_ChamaCarregamento(this);
        carregamento.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                carregamento);
    }

    /**
     * Sets all four starter flags. The paid version below sets only two of them and changes the
     * page and push topics.
     */
    public String _enable_full_access() throws Exception {
        starter._fl_v = true;
        starter._paid_status = 1;
        starter._sb_cp = true;
        starter._unlock_status = 1;
        Common.LogImpl("26357000", "LB_A", 0);
        return "";
    }

    // Switches the page to the paid version: hides the banner and moves push topics from free to paid
    public String _apply_paid_version() throws Exception {
        starter._fl_v = true;
        starter._paid_status = 1;
        // The height is restored before the banner is hidden, so the panel keeps its size if it is
        // made visible again.
        _pbanner.setHeight(_banner_height);
        _pbanner.setVisible(false);
        _ptraco.setVisible(false);
        // The loading indicator is only hidden when it was initialized, so calling hide never
        // touches an uninitialized object.
        if (_loadind.IsInitialized()) {
            _loadind._hide();
        }
        // Both calls are queued to the messaging service and run after the current event, in
        // order: leave "free" first, then join "paid".
        Common.CallSubDelayed2(ba, firebasemessaging.getObject(), "UnsubscribeToTopic", "free");
        Common.CallSubDelayed2(ba, firebasemessaging.getObject(), "SubscribeToTopic", "paid");
        Colors colors = Common.Colors;
        Common.LogImpl("26225935", "LB", -16711936);
        return "";
    }
}
