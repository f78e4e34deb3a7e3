/*
 * Runnable that removes one child view from its parent ViewGroup when run. An
 * IllegalArgumentException from removeView is logged with STRINGS[1] and no exception object. Any
 * other exception is logged with STRINGS[0] and the exception. Neither escapes run.
 */
package ch.datatrans.payment;

import android.view.View;
import android.view.ViewGroup;

final class ViewRemover implements Runnable
{
    // String table, decoded once when the class loads
    private static final String[] STRINGS = {
            decodeString(""), decodeString("")
    };

    final ViewGroup parent;
    final View child;
    ViewRemover(ViewGroup parent, View child)
    {
        this.parent = parent;
        this.child = child;
    }

    /**
     * XORs each char with the key for its position modulo 5 and interns the result.
     */
    private static String decodeString(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int position = 0; position < chars.length; position++) {
            chars[position] = (char) (chars[position] ^ keyAt(position % 5));
        }
        return new String(chars).intern();
    }

    private static int keyAt(int slot) {
        switch (slot) {
            case 0:
                return 114;
            case 1:
                return 103;
            case 2:
                return 37;
            case 3:
                return 45;
            default:
                return 125;
        }
    }

    @Override
    public void run()
    {
        try {
            parent.removeView(child);
        } catch (final IllegalArgumentException e) {
            DebugLog.logError(STRINGS[1], null);
        } catch (final Exception e) {
            DebugLog.logError(STRINGS[0], e);
        }
    }
}
