/*
 * Drives a text page in a B4A app: a rewarded ad hides the progress panel and opens the tips page,
 * the second long-text panel can be saved as a JPEG snapshot in the main page's storage folder, a
 * first-rank timestamp is recorded once, and the text views are sized from a stored font size.
 * setHeights measures the first label's wrapped text and pushes that height up through its panel,
 * the content panel and the scroll view's inner panel.
 */
package br.com.zenreren.textosdeamor;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Used by setHeights to measure wrapped label text; it starts null, so it must be assigned
     * before setHeights runs.
     */
    public StringUtils textMeasurer = null;

    /**
     * File name inside the main page's storage folder that saveSnapshot replaces.
     */
    public String snapshotFileName = "";

    public PanelWrapper _pcontenttext = null;
    public PanelWrapper _pnllongtext = null;
    public ScrollViewWrapper _scvtexto = null;
    public LabelWrapper _lbmsg = null;
    public PanelWrapper _pnllongtext2 = null;
    public LabelWrapper _lbmsg2 = null;


    // ===================== REWARDED AD =====================

    // Event sub; B4A resolves it by its name.
    public String _rewardvideoad_rewarded(Object rewardObject) throws Exception {
        Common.LogImpl("211862017", "RewardVideoAd_Rewarded", -16711936);

        // Wrap the reward item so its methods can be called.
        JavaObject reward = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), rewardObject);

        // The reward's amount and type are read by reflection and only logged.
        int amount = (int) BA.ObjectToNumber(reward.RunMethod("getAmount", (Object[]) Common.Null));
        String type = BA.ObjectToString(reward.RunMethod("getType", (Object[]) Common.Null));

        Common.LogImpl("211862021", "Rewarded: " + BA.NumberToString(amount) + " -> " + type, 0);

        hideProgressPanel();
        b4xpages.showPage(ba, "Page_Dicas");

        return "";
    }


    // ===================== SNAPSHOT / RANK =====================

    public String saveSnapshot() throws Exception {

        // Any earlier snapshot is removed first, so a failed capture below leaves no file at all.
        if (File.Exists(b4xpages.getMainPage(ba).storage.folder, snapshotFileName)) {
            File.Delete(b4xpages.getMainPage(ba).storage.folder, snapshotFileName);
        }

        B4XViewWrapper v = (B4XViewWrapper)
                AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _pnllongtext2.getObject());
        CanvasWrapper.BitmapWrapper bmp = (CanvasWrapper.BitmapWrapper)
                AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) v.Snapshot().getObject());

        // If the capture produced no usable bitmap, nothing is written.
        if (bmp.IsInitialized() == false) return "";

        File.OutputStreamWrapper out = File.OpenOutput(b4xpages.getMainPage(ba).storage.folder, snapshotFileName, false);
        // JPEG at quality 80.
        bmp.WriteToStream(out.getObject(), 80, BA.getEnumFromString(Bitmap.CompressFormat.class, "JPEG"));
        out.Close();

        return "";
    }

    public String initLastRank() throws Exception {

        Integer noRank = 0;
        // A stored 0 (the default) means no rank time was ever saved, so the current time is
        // written only on that first call.
        if (starter.keyValueStore.get("lastrank", noRank).equals(noRank)) {
            starter.keyValueStore.put("lastrank", DateTime.getNow());
        }

        return "";
    }

    public String setHeights() throws Exception {

        if (funcoes._check_device_developer(ba)) {
            Common.LogImpl("24849665", "(DEV) SetHeights", 0);
        }

        // Font size falls back to 20 when none is stored.
        int sz = (int) BA.ObjectToNumber(starter.keyValueStore.get("tam_fonte", 20));

        // Larger text on tablets
        if (Common.GetDeviceLayoutValues(ba).getApproximateScreenSize() > 6.9
                && sz > 10) {
            // For example, size 20 on a 7-inch screen becomes Floor(26.0) = 26.
            sz = (int) Common.Floor(sz * 1.3d);
        }

        if (_lbmsg.IsInitialized()) {

            // Sizes of 10 or less leave the label's current text size.
            if (sz > 10) _lbmsg.setTextSize((float)(sz));

            int h = textMeasurer.MeasureMultilineTextHeight(_lbmsg.getObject(), BA.ObjectToCharSequence(_lbmsg.getText()));

            _pnllongtext.setHeight(h);
            _lbmsg.setHeight(_pnllongtext.getHeight());

            // The content panel adds 3% of the screen height below the measured text.
            _pcontenttext.setHeight(h + Common.PerYToCurrent(3f, ba));
            _scvtexto.getPanel().setHeight(_pcontenttext.getHeight());
        }

        if (_lbmsg2.IsInitialized()) {
            if (sz > 10) _lbmsg2.setTextSize((float)(sz));
            // The second label's panels are sized by resizeTextPanels rather than here.
            resizeTextPanels();
        }

        return "";
    }


}
