// Stand-in for SkinCompatManager of skin-support (not served by Maven Central): keeps the name of
// the chosen skin ("" is the app's default look) and reports each load to its listener. It
// re-themes no views; the app reads its night mode from its own settings.
package skin.support;

public class SkinCompatManager {

    public static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;

    private static volatile SkinCompatManager instance;

    private String curSkinName = "";

    public static SkinCompatManager getInstance() {
        if (instance == null) {
            synchronized (SkinCompatManager.class) {
                if (instance == null) {
                    instance = new SkinCompatManager();
                }
            }
        }
        return instance;
    }

    public String getCurSkinName() {
        return curSkinName;
    }

    /** Loads the skin saved under skinName with the built-in strategy; "" or null restores the default. */
    public void loadSkin(String skinName) {
        loadSkin(skinName, null, SKIN_LOADER_STRATEGY_BUILD_IN);
    }

    public void loadSkin(String skinName, int strategy) {
        loadSkin(skinName, null, strategy);
    }

    /**
     * This runs synchronously and always reports success, never onFailed. The library loads skins
     * in the background and can report failure.
     */
    public void loadSkin(String skinName, SkinLoaderListener listener, int strategy) {
        if (listener != null) {
            listener.onStart();
        }
        curSkinName = skinName == null ? "" : skinName;
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public void restoreDefaultTheme() {
        loadSkin("", null, SKIN_LOADER_STRATEGY_BUILD_IN);
    }

    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }
}
