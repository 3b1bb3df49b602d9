package app.pager;

import android.content.Context;

import androidx.fragment.app.I;
import androidx.fragment.app.o;

import com.ixvavex.wordsandphrases.utils.TranslationStore;

/**
 * Two tabs, in a fixed order: phrases at position 0, vocab at position 1.
 */
public class WordsPagerAdapter extends I {

    private final String titles[];

    public WordsPagerAdapter(o fm, Context context) {
        super(fm, 1);
        titles = new String[2];
        // Titles are looked up once, at construction.
        titles[0] = TranslationStore.getTranslation(context, "phrases");
        titles[1] = TranslationStore.getTranslation(context, "vocab");
    }

    @Override
    public int c() {
        return titles.length;
    }

    @Override
    public CharSequence d(int position) {
        // Any position other than 0 or 1 throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
