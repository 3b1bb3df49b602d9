/*
 * Carries one vocabulary entry through the app: its stored fields, a session answer and its
 * grading, a map for the cloud and a Parcel form for Intents. isCorrectAnswer reads questionType,
 * answer, text, translation and synonymous together, so callers set the question type and the
 * answer before grading. writeToParcel and the Parcel constructor must list the same fields in the
 * same order; editing is the one field they skip.
 */
package com.ixvavex.wordsandphrases.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One term: its English text and its translation in the app language. Parcelable, so lists of
 * terms travel in Intents, with the answer given in a learn or test session.
 */
public class Term implements Parcelable {
    public String id;
    public String text;
    public String translation;
    /**
     * Stored as an int; isFavorited() treats only 1 as favourited, so any other value reads as
     * false.
     */
    public int isFavorited;
    public int soundId;
    public int testPassed;
    public String topicId;
    public String langCode;
    public long createdTime;
    public long dateModified;
    /**
     * Not written to the Parcel, so a Term rebuilt from an Intent always starts with editing
     * false.
     */
    public boolean editing;
    /** What the user typed in a learn or test session. */
    public String answer;
    /** 0 not answered, 1 right, 2 answered wrongly at least once. */
    public int answerStatus;
    /** 1 asks for the English text, 2 for the translation. */
    public int questionType;
    /** The raw English texts accepted for this term. */
    public List<String> synonymous = new ArrayList<>();

    /**
     * Leaves questionType at 0, so getAnswer returns the translation until questionType is set to
     * 1.
     */
    public Term() {
    }

    public Term(String id, String text, String translation, int favorited, int soundId) {
        this.id = id;
        this.text = text;
        this.translation = translation;
        this.isFavorited = favorited;
        this.soundId = soundId;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getTranslation() {
        return translation;
    }

    public boolean isFavorited() {
        return isFavorited == 1;
    }

    public void setFavorited(boolean favorited) {
        isFavorited = favorited ? 1 : 0;
    }

    /** The text without a bracketed note: "Excuse me (to get attention)" gives "Excuse me". */
    public String getRawText() {
        return raw(text);
    }

    /**
     * Removes each bracketed part together with the blanks before it, then trims: "Thank you (very
     * much)" gives "Thank you", and "Hi [informal] there" gives "Hi there". A null value gives an
     * empty string.
     */
    private static String raw(String value) {
        return value == null ? "" : value.replaceAll("\\s*[(\\[][^)\\]]*[)\\]]", "").trim();
    }

    /** The expected answer: the English text when it is asked for, else the translation. */
    public String getAnswer() {
        return questionType == 1 ? text : translation;
    }

    /** Compares the typed answer with the expected side, ignoring case and surrounding blanks. */
    public boolean isCorrectAnswer() {
        if (answer == null) {
            return false;
        }
        String given = answer.trim();
        // Synonyms are not consulted on the translation side: for "Brot (das)", both "brot (das)"
        // and "BROT" pass.
        if (questionType != 1) {
            return given.equalsIgnoreCase(translation == null ? "" : translation.trim())
                    || given.equalsIgnoreCase(raw(translation));
        }
        // The unbracketed text is tried first, then the full trimmed text, so for "Thank you (very
        // much)" both "thank you" and the whole phrase pass.
        if (given.equalsIgnoreCase(getRawText()) || given.equalsIgnoreCase(text == null ? "" : text.trim())) {
            return true;
        }
        // Each synonym is trimmed and compared without case; entries are expected to be non-null.
        for (String synonym : synonymous) {
            if (given.equalsIgnoreCase(synonym.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The term's cloud document. These keys match the ones the terms pull reads back; the local
     * langCode goes out under "languageCode", and every document carries the user's uid.
     */
    public Map<String, Object> toCloudData(String uid) {
        Map<String, Object> data = new HashMap<>();
        data.put("id", id);
        data.put("topicId", topicId);
        data.put("text", text);
        data.put("translation", translation);
        data.put("isFavorited", isFavorited);
        data.put("dateModified", dateModified);
        data.put("createdTime", createdTime);
        data.put("uid", uid);
        data.put("languageCode", langCode);
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Term(Parcel) reads these in exactly this order, so a new field must go at the same
        // position in both methods.
        dest.writeString(id);
        dest.writeString(text);
        dest.writeString(translation);
        dest.writeInt(isFavorited);
        dest.writeInt(soundId);
        dest.writeInt(testPassed);
        dest.writeString(topicId);
        dest.writeString(langCode);
        dest.writeLong(createdTime);
        dest.writeLong(dateModified);
        dest.writeString(answer);
        dest.writeInt(answerStatus);
        dest.writeInt(questionType);
        dest.writeStringList(synonymous);
    }

    /**
     * readStringList fills the synonymous list that the field initializer has already created
     * before this body runs.
     */
    protected Term(Parcel in) {
        id = in.readString();
        text = in.readString();
        translation = in.readString();
        isFavorited = in.readInt();
        soundId = in.readInt();
        testPassed = in.readInt();
        topicId = in.readString();
        langCode = in.readString();
        createdTime = in.readLong();
        dateModified = in.readLong();
        answer = in.readString();
        answerStatus = in.readInt();
        questionType = in.readInt();
        in.readStringList(synonymous);
    }

    public static final Creator<Term> CREATOR = new Creator<Term>() {
        @Override
        public Term createFromParcel(Parcel in) {
            return new Term(in);
        }

        @Override
        public Term[] newArray(int size) {
            return new Term[size];
        }
    };
}
