package com.bralador.delprotouch.speech;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.util.Pair;

import com.bralador.delprotouch.DelProTouchApplication;
import com.bralador.delprotouch.R;
import com.bralador.delprotouch.dataprovider.CodeSetProvider;
import com.bralador.delprotouch.dialog.InformationDialog;
import com.bralador.delprotouch.model.AnimalObject;
import com.bralador.delprotouch.model.CodeSetItemObject;
import com.bralador.delprotouch.model.enums.CodeSets;
import com.bralador.delprotouch.util.AnimalInfoElement;
import com.bralador.delprotouch.util.LocaleUtil;
import com.bralador.delprotouch.util.Preferences;

import io.realm.Realm;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * This class is a utility for the Text-To-Speech functionality. In order to use the functionality
 * you have to get an instance with a context by calling
 * {@link #getInstance(Context, SpeechUtilsListener)}. Creating the instance will prepare the
 * speech functionality. When everything is ready the listener method
 * {@link SpeechUtilsListener#speechReadyToUse() SpeechUtilsListener#speechReadyToUse} will be called. <br>
 * To speak use the method {@link #speak(String)}.
 * <br><br>
 * It is recommended to call the method {@link #shutdown()} in the {@link Activity#onDestroy()}
 * method.
 */
public class SpeechUtils implements TextToSpeech.OnInitListener {
    private static final String TAG = "SpeechUtils";

    private static SpeechUtils instance;

    /**
     * Show dialog if the language is not supported for text to speech
     */
    public static void showNotSupportedDialogIfNeeded(Context context, FragmentManager
            fragmentManager, Locale locale) {
        showNotSupportedDialogIfNeeded(context, fragmentManager, locale, null);
    }

    /**
     * Show dialog if the language is not supported for text to speech
     */
    public static void showNotSupportedDialogIfNeeded(Context context, FragmentManager
            fragmentManager, Locale locale, InformationDialog.DismissListener dismissListener) {
        // This check runs only when speech is enabled in preferences. An existing instance is
        // reused as is, so its current listener stays in place.
        if (Preferences.getUseTextToSpeech() && !(instance != null ? instance : getInstance(context)).isLanguageSupported
                (adaptLocaleToTTS(locale))) {
            InformationDialog.show(R.string.tts_not_suported_android, fragmentManager,
                    dismissListener);
        } else if (dismissListener != null) {
            dismissListener.onDialogClosed();
        }
    }

    /**
     * Norwegian is mapped to Bokmål and Belarusian to Russian before they reach the engine. All
     * other locales are returned unchanged.
     */
    private static Locale adaptLocaleToTTS(Locale locale) {
        if (LocaleUtil.isLanguage(locale, LocaleUtil.getNorwegian())) {
            locale = LocaleUtil.getNorwegianBokmal();
        } else if (LocaleUtil.isLanguage(locale, LocaleUtil.getBelarusian())) {
            locale = LocaleUtil.getRussian();
        }
        return locale;
    }

    /**
     * Get an instance without a listener.
     *
     * @param context the context
     * @return the {@link SpeechUtils}
     */
    public static SpeechUtils getInstance(Context context) {
        return getInstance(context, null);
    }

    /**
     * Get an instance with an listener to respond to the moment when the speech functionality is
     * ready for use.
     *
     * @param context  the context
     * @param listener the listener to receive a callback when the speech functionality is ready to
     *                 use.
     * @return the {@link SpeechUtils}
     */
    public static SpeechUtils getInstance(Context context, SpeechUtilsListener listener) {
        // There is one engine per process. The context from the first call is kept until
        // shutdown(). Later calls only replace the listener, so calling without a listener clears
        // the one registered before.
        if (instance == null) {
            instance = new SpeechUtils(context, listener);
        } else {
            instance.setListener(listener);
        }
        return instance;
    }

    private boolean mReady;
    private TextToSpeech mTextToSpeech;

    private SpeechUtilsListener mListener;
    private Context mContext;
    private Locale mLocale;

    /**
     * SpeechUtils constructor - private
     *
     * @param listener implements the {@link SpeechUtilsListener} interface to receive a callback
     *                 when the speech functionality is ready to use.
     */
    private SpeechUtils(Context context, SpeechUtilsListener listener) {
        mListener = listener;
        mTextToSpeech = new TextToSpeech(context, SpeechUtils.this);
        mLocale = adaptLocaleToTTS(context.getResources().getConfiguration().locale);
        mContext = context;
    }

    private void setListener(SpeechUtilsListener listener) {
        mListener = listener;
    }

    /**
     * Method returns if the passed Locale is supported for the text to speech functionality
     *
     * @param locale Locale to be tested
     * @return true, if the language is supported for the text to speech functionality
     * false otherwise
     */
    public boolean isLanguageSupported(Locale locale) {
        locale = adaptLocaleToTTS(locale);
        int result = mTextToSpeech.setLanguage(locale);
        // The support check works by switching the engine to the probed locale and reading the
        // result. This line always switches back to mLocale, so later speech keeps the app
        // language. Engine results other than "not supported" and "missing data" count as
        // supported.
        mTextToSpeech.setLanguage(mLocale);
        return result != TextToSpeech.LANG_NOT_SUPPORTED && result != TextToSpeech.LANG_MISSING_DATA;
    }

    @Override
    public void onInit(int initStatus) {
        // mReady becomes true only when the engine accepts mLocale. Until then, every speak
        // variant returns silently. The listener is read when this callback runs, so it reaches
        // whichever listener was set last.
        if (initStatus == TextToSpeech.SUCCESS) {
            try {
                int result = mTextToSpeech.setLanguage(mLocale);

                if (result == TextToSpeech.LANG_MISSING_DATA ||
                        result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e(TAG, "Problem with language " + mLocale.getLanguage() + " " + mLocale
                            .getCountry() + " " + mLocale.getVariant());

                    if (mListener != null) {
                        mListener.speechLanguageProblem();
                    }

                } else {
                    Log.i(TAG, "Language supported: " + mLocale.getLanguage() + " " + mLocale.getCountry() + " " + mLocale
                            .getVariant());
                    mReady = true;
                    if (mListener != null) {
                        mListener.speechReadyToUse();
                    }
                }

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                Log.e(TAG, "Exception, problem with language " + mLocale.getLanguage() + " " + mLocale.getCountry() + " " + mLocale.getVariant());
                if (mListener != null) {
                    mListener.speechLanguageProblem();
                }
            }
        } else {
            Log.e(TAG, "Initilization Failed!");
            if (mListener != null) {
                mListener.speechInitializationFailed();
            }
        }
    }

    /**
     * This will play Text-To-Speech call immediately interrupting any current voice.
     *
     * @param text text to play.
     */
    public void speak(String text) {
        Log.d(TAG, text);
        if (mReady && Preferences.getUseTextToSpeech()) {
            // QUEUE_FLUSH drops anything still playing or queued before this text.
            mTextToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    /**
     * This will play Text-To-Speech call immediately interrupting any current voice.
     * The speech will be uttered in English.
     *
     * @param text text to play.
     */
    public void speakInEnglish(String text) {
        Log.d(TAG, text);
        if (mReady && Preferences.getUseTextToSpeech()) {
            mTextToSpeech.setLanguage(Locale.ENGLISH);

            mTextToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);

            // Switches the language back after queuing the English text, so later speak calls use
            // the app locale again.
            mTextToSpeech.setLanguage(mLocale);
        }
    }

    /**
     * This will play Text-To-Speech call immediately interrupting any current voice.
     */
    public void speak(Long[] fields, AnimalObject animal) {
        speak(fields, animal, null);
    }

    /**
     * This will play Text-To-Speech call immediately interrupting any current voice.
     *
     * @param prefix prefix text to start with.
     */
    public void speak(Long[] fields, AnimalObject animal, String prefix) {
        if (mReady && Preferences.getUseTextToSpeech()) {
            StringBuilder builder = new StringBuilder();
            if (prefix != null) {
                // The prefix is always closed by ". " so it is spoken as a separate sentence.
                builder.append(prefix);
                builder.append(". ");
            }

            boolean first = true;

            List<Pair<Method, AnimalInfoElement>> methodPair = new ArrayList<>();
            // Collects the annotated getters of AnimalObject on every call. Spoken order comes
            // from the fields array, not from this list.
            for (Method method : AnimalObject.class.getDeclaredMethods()) {
                if (method.isAnnotationPresent(AnimalInfoElement.class)) {
                    AnimalInfoElement element = method.getAnnotation(AnimalInfoElement.class);
                    methodPair.add(new Pair<>(method, element));
                }
            }

            // An id with no matching getter adds nothing. A repeated id is spoken again.
            for (Long field : fields) {

                for (Pair<Method, AnimalInfoElement> methodAnno : methodPair) {
                    if (methodAnno.second.id() == field) {

                        try {
                            Object value = methodAnno.first.invoke(animal);
                            if (value == null) {
                                // Each break leaves the getter loop and skips the field entirely.
                                // Null, empty, "0" and "null" in any case are skipped, and first
                                // stays unchanged, so no separator is added.
                                break;
                            }

                            if (value instanceof String) {
                                if (((String) value).isEmpty()) {
                                    break;
                                }
                                if (value.equals("0")) {
                                    break;
                                }
                                if (((String) value).equalsIgnoreCase("null")) {
                                    break;
                                }
                            }
                            // the reproduction status element (id 19)
                            if (methodAnno.second.id() == 19L) {
                                try {
                                    value = getLocaleStringForReproStatus((String) value);
                                } catch (ClassCastException e) {
                                    Log.e(TAG, "Is it wrong reproduction status?");
                                    e.printStackTrace();
                                }
                            }

                            String valueToReturn = DelProTouchApplication.getStringFromRes(methodAnno.second
                                    .value());

                            if (methodAnno.second.value() == R.string.ai_activity_meter_status &&
                                    value instanceof String) {
                                // The status is spoken only when it splits on "/" into two or more
                                // parts and the first part is not "0". For example, "3/5" is
                                // spoken, while "0/5" and "3" are skipped.
                                String[] values = ((String) value).split("/");
                                if (values.length > 1 && !values[0].equals("0")) {

                                } else {
                                    break;
                                }
                            }

                            if (methodAnno.second.value() == R.string.ai_transponder_id && value instanceof String) {
                                // Puts a space after each character so the engine reads the id one
                                // character at a time. For example, "1234" becomes "1 2 3 4 ".
                                char[] array = ((String) value).toCharArray();
                                String valueString = "";
                                for (char ch : array) {
                                    valueString += ch + " ";
                                }
                                value = valueString;
                            }
                            // A separator goes before every spoken element except the first one.
                            if (!first) {
                                builder.append(". ");
                            }

                            // the label is not spoken for the reproduction status
                            if (methodAnno.second.id() != 19L) {
                                // Drops the label's trailing period because ". " is appended right
                                // after it. This avoids doubled punctuation.
                                if (valueToReturn.endsWith(".")) {
                                    valueToReturn = valueToReturn.substring(0, valueToReturn.length() - 1);
                                }
                                builder.append(valueToReturn);
                                builder.append(". ");
                            }

                            // Opens and closes the default Realm for each coded element. If no
                            // item in the code set matches, only the label is spoken for this
                            // field.
                            if (methodAnno.second.codeSet() != CodeSets.Unknown) {
                                Realm realm = Realm.getDefaultInstance();
                                CodeSetProvider provider = new CodeSetProvider(realm);
                                for (CodeSetItemObject item : provider.getCodeSet(methodAnno.second
                                        .codeSet()).getItems()) {
                                    if (value.equals(item.getCode())) {
                                        // -- write corresponding text
                                        builder.append(item.getText());
                                        break;
                                    }
                                }
                                realm.close();
                            } else {
                                builder.append(value);
                            }
                            first = false;
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            e.printStackTrace();
                        }

                        break;
                    }
                }

                // the to-be-culled element (id 21)
                if (field == 21L && animal.isToBeCulled()) {
                    builder.append(". ");
                    builder.append(mContext.getString(R.string.to_be_culled));
                    builder.append(". ");
                }
            }

            // speak(String) checks ready and the preference again and flushes the queue, so the
            // whole sentence replaces any current speech.
            speak(builder.toString());
        }
    }

    /**
     * Stops the playback of text.
     */
    public void stop() {
        mTextToSpeech.stop();
    }

    /**
     * Shuts down the speech engine. This method should be called in the {@link Activity#onDestroy()} method.
     */
    public void shutdown() {
        // Clearing the instance makes the next getInstance build a new engine and wait for onInit
        // again. Until that happens, the new instance reports not ready.
        mTextToSpeech.shutdown();
        instance = null;
    }

    /**
     * Maps an English reproduction status to its localized string, or "" if unknown.
     */
    private String getLocaleStringForReproStatus(String value) {
        int strId;
        switch (value) {
            case "Calf":
                strId = R.string.calf;
                break;
            case "Heifer":
                strId = R.string.heifer;
                break;
            case "Fresh":
                strId = R.string.fresh;
                break;
            case "Bred":
                strId = R.string.bred;
                break;
            case "Open":
                strId = R.string.open;
                break;
            case "Pregnant":
                strId = R.string.pregnant;
                break;
            case "Dry":
                strId = R.string.dry;
                break;
            case "Culled":
                strId = R.string.culled;
                break;
            default:
                return "";
        }
        // The text comes from the context stored by the first getInstance call.
        return mContext.getString(strId);
    }

    /**
     * Check if the speech functionality is ready to use.
     *
     * @return Returns TRUE if ready to use, FALSE otherwise.
     */
    public boolean isReady() {
        return mReady;
    }
}
