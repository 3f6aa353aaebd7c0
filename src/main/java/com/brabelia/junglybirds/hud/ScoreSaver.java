/*
 * Keeps two integers in the "encryption" preferences: a plain "other" value and a score hidden
 * among Base64 strings. saveScore writes through the static handle as last assigned by readOther,
 * writeOther or loadScore, so one of those must run first. loadScore rebuilds the score from the
 * "Hash" and "EncryptionAlgorithm" entries.
 */
package com.brabelia.junglybirds.hud;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Base64Coder;

public final class ScoreSaver {

    private static Preferences preferences;


    public static Integer readOther(){
          preferences = Gdx.app.getPreferences("encryption");
       Integer other;
        try {
             // A missing entry yields "0"; unparsable text goes to the catch and also gives 0.
             other = Integer.valueOf(preferences.getString("other", "0"));

        } catch (Exception e) {
            other=0;
        }
        return other;

    }

    public static void writeOther(int other){
        preferences = Gdx.app.getPreferences("encryption");
        preferences.putString("other", Integer.toString(other));
        preferences.flush();

    }

    // The Base64 form of the score is split over "Hash" (first two chars) and
    // "EncryptionAlgorithm" (next two chars), each padded with random values.
    public static void saveScore(Integer score) {

        // BestScore, PublicKey and Seed hold only random numbers, and loadScore never reads them.
        preferences.putString("BestScore", Base64Coder.encodeString(Integer.toString(MathUtils.random(1000000,99999999))));
        preferences.putString("PublicKey", Base64Coder.encodeString(Integer.toString(MathUtils.random(1000000,99999999))));
        // MathUtils.random(999) gives one to three digits, whose Base64 is always four characters,
        // so the score slice starts at index 4.
        preferences.putString("EncryptionAlgorithm", Base64Coder.encodeString(Integer.toString(MathUtils.random(999)))+Base64Coder.encodeString(Integer.toString(score)).substring(2,4)+ Base64Coder.encodeString(Integer.toString(MathUtils.random(999))));
        preferences.putString("Hash", Base64Coder.encodeString(Integer.toString(MathUtils.random(999)))+Base64Coder.encodeString(Integer.toString(score)).substring(0,2)+ Base64Coder.encodeString(Integer.toString(MathUtils.random(999))));
        preferences.putString("Seed", Base64Coder.encodeString(Integer.toString(MathUtils.random(1000000,99999999))));
        Gdx.app.log("saves",Base64Coder.encodeString(Integer.toString(score)));
        preferences.flush();

    }


    public static Integer loadScore() {
        preferences = Gdx.app.getPreferences("encryption");
       Integer tempScore;
        try {
            // For score 42, Base64 "NDI=" is stored as "ND" and "I="; joining both slices gives
            // "NDI=", which decodes to "42". Four characters hold at most three bytes, so scores
            // of up to three digits round-trip.
            String stringScore = Base64Coder.decodeString(preferences.getString("Hash", Base64Coder.encodeString("00000000000000000000000000000000")).substring(4, 6) + preferences.getString("EncryptionAlgorithm", Base64Coder.encodeString("00000000000000000000000000000000")).substring(4, 6));

            tempScore = Integer.valueOf(stringScore);
        } catch (Exception e) {
            tempScore = 0;
        }
        return tempScore;

    }
}
