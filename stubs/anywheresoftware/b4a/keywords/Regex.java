// Replacement of the runtime's Regex keyword (outside code that can't be had): regular expressions on java.util.regex.
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Regex {

    /** True when the whole text matches the pattern. */
    public static boolean IsMatch(String pattern, String text) {
        return Pattern.compile(pattern).matcher(text).matches();
    }

    public static String Replace(String pattern, String text, String template) {
        return Pattern.compile(pattern).matcher(text).replaceAll(template);
    }

    public static String[] Split(String pattern, String text) {
        return Pattern.compile(pattern).split(text);
    }

    public static MatcherWrapper Matcher(String pattern, String text) {
        MatcherWrapper m = new MatcherWrapper();
        m.setObject(Pattern.compile(pattern).matcher(text));
        return m;
    }

    /** Walks the matches of a pattern in a text. */
    public static class MatcherWrapper extends AbsObjectWrapper<java.util.regex.Matcher> {

        /** Moves to the next match; false when there is none. */
        public boolean Find() {
            return getObject().find();
        }

        /** The text of the current match. */
        public String getMatch() {
            return getObject().group();
        }

        public int GetStart(int group) {
            return getObject().start(group);
        }

        public int GetEnd(int group) {
            return getObject().end(group);
        }
    }
}
