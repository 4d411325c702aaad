/*
 * Static wrappers that build `AudioFocusRequest.Builder` and `Locale.LanguageRange` objects and
 * abandon audio focus through `AudioManager`. Each delegates directly with no shared state, and
 * `init` and `reset` do nothing.
 */
package app.batch;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

import java.util.Locale;

public abstract class AudioFocusHelper {
    public static void init() {}

    public static AudioFocusRequest.Builder newFocusBuilder(int audioFocus) {
        return new AudioFocusRequest.Builder(audioFocus);
    }

    public static AudioFocusRequest.Builder copyFocusBuilder(AudioFocusRequest focusRequest) {
        return new AudioFocusRequest.Builder(focusRequest);
    }

    public static Locale.LanguageRange languageRange(String range) {
        return new Locale.LanguageRange(range);
    }

    public static void reset() {}

    public static void abandonFocus(AudioManager am, AudioFocusRequest focusRequest) {
        am.abandonAudioFocusRequest(focusRequest);
    }
}
