// Replacement of the cross-platform number formatter class (outside code that can't be had): formats numbers by format data chosen by value range.
package br.com.zenreren.textosdeamor;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class b4xformatter extends B4AClass.ImplB4AClass {
    /** The lowest value, to open a range downwards. */
    public double _min_value = -Double.MAX_VALUE;

    private _b4xformatdata defaultFormat;
    private final ArrayList<Range> ranges = new ArrayList<Range>();

    /** How a number is written. */
    public static class _b4xformatdata {
        public String Prefix = "";
        public String Postfix = "";
        public int MinimumFractions = 0;
        public int MaximumFractions = 2;
        public String DecimalPoint = ".";
        public String GroupingCharacter = ",";
        public Object TextColor = 0xFF000000;
    }

    private static class Range {
        _b4xformatdata data;
        double from, to;
        boolean includeEdges;
    }

    public void _initialize(BA _ba) {
        ba = new BA(_ba, this, null, "br.com.zenreren.textosdeamor.b4xformatter");
        defaultFormat = new _b4xformatdata();
        ranges.clear();
    }

    /** The format used for values outside every added range; changes to it apply to later calls. */
    public _b4xformatdata _getdefaultformat() {
        return defaultFormat;
    }

    public _b4xformatdata _copyformatdata(_b4xformatdata d) {
        _b4xformatdata c = new _b4xformatdata();
        c.Prefix = d.Prefix;
        c.Postfix = d.Postfix;
        c.MinimumFractions = d.MinimumFractions;
        c.MaximumFractions = d.MaximumFractions;
        c.DecimalPoint = d.DecimalPoint;
        c.GroupingCharacter = d.GroupingCharacter;
        c.TextColor = d.TextColor;
        return c;
    }

    /** Uses data for values between from and to (the edges included when includeEdges); later ranges win. */
    public void _addformatdata(_b4xformatdata data, double from, double to, boolean includeEdges) {
        Range r = new Range();
        r.data = data;
        r.from = from;
        r.to = to;
        r.includeEdges = includeEdges;
        ranges.add(r);
    }

    public String _format(double value) {
        _b4xformatdata d = defaultFormat;
        for (int i = ranges.size() - 1; i >= 0; i--) {
            Range r = ranges.get(i);
            if (r.includeEdges ? value >= r.from && value <= r.to : value > r.from && value < r.to) {
                d = r.data;
                break;
            }
        }
        BigDecimal n = new BigDecimal(Double.toString(Math.abs(value))).setScale(d.MaximumFractions, RoundingMode.HALF_UP);
        String plain = n.toPlainString();
        int dot = plain.indexOf('.');
        String whole = dot < 0 ? plain : plain.substring(0, dot);
        String fraction = dot < 0 ? "" : plain.substring(dot + 1);
        while (fraction.length() > d.MinimumFractions && fraction.endsWith("0"))
            fraction = fraction.substring(0, fraction.length() - 1);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < whole.length(); i++) {
            if (i > 0 && (whole.length() - i) % 3 == 0)
                sb.append(d.GroupingCharacter);
            sb.append(whole.charAt(i));
        }
        if (fraction.length() > 0)
            sb.append(d.DecimalPoint).append(fraction);
        boolean negative = value < 0 && n.signum() != 0;
        return d.Prefix + (negative ? "-" : "") + sb + d.Postfix;
    }
}
