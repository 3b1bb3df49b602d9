/*
 * Checks Term's grading on one term, English "Thank you (very much)" and translation "Merci".
 * asked builds a fresh term for each case and sets its question type and the typed answer. With
 * type 1 the English text is graded and returned as the answer; with type 2 the translation is.
 */
package com.ixvavex.wordsandphrases.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The grading rules that lessons and tests rest on. */
public class TermTest {

    private static Term asked(int questionType, String answer) {
        Term term = new Term("t3", "Thank you (very much)", "Merci", 0, -1);
        term.questionType = questionType;
        term.answer = answer;
        return term;
    }

    @Test
    public void englishAnswerIgnoresCaseBlanksAndTheBracketedNote() {
        // The raw text drops the bracketed note and the space before it.
        assertEquals("Thank you", asked(1, null).getRawText());
        assertTrue(asked(1, "  thank YOU ").isCorrectAnswer());
        assertTrue(asked(1, "Thank you (very much)").isCorrectAnswer());
        assertFalse(asked(1, "Thanks").isCorrectAnswer());
        // A null answer is graded wrong, without throwing.
        assertFalse(asked(1, null).isCorrectAnswer());
        assertEquals("Thank you (very much)", asked(1, null).getAnswer());
    }

    @Test
    public void englishAnswerMayBeASynonymOfTheSameTranslation() {
        Term term = asked(1, "thanks a lot");
        term.synonymous.add("Thanks a lot");
        assertTrue(term.isCorrectAnswer());
    }

    @Test
    public void translationIsExpectedWhenTheEnglishTextIsShown() {
        assertTrue(asked(2, " merci").isCorrectAnswer());
        assertFalse(asked(2, "Thank you").isCorrectAnswer());
        assertEquals("Merci", asked(2, null).getAnswer());
    }
}
