/*
 * Supplies a two-page pager whose titles are read once from TranslationStore at construction; each
 * page is a TopicFragment created from its position.
 */
package app.pager;

import android.content.Context;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.topic.icon.TopicFragment;

import com.ixvavex.wordsandphrases.utils.TranslationStore;

public class WordsPagerAdapter extends FragmentPagerAdapter {

    private final String titles[];

    public WordsPagerAdapter(FragmentManager fm, Context context) {
        // 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT: only the visible
        // page's fragment reaches the resumed state.
        super(fm, 1);
        titles = new String[2];
        titles[0] = TranslationStore.getTranslation(context, "phrases");
        titles[1] = TranslationStore.getTranslation(context, "vocab");
    }

    /**
     * Position 0 lists the phrase topics (type 0), position 1 the vocabulary topics (type 1).
     */
    @Override
    public Fragment getItem(int position) {
        return TopicFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        // The page count follows the titles array, so getItem and getPageTitle only see positions
        // 0 and 1.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
