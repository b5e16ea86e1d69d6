/*
 * Lazily creates one shared holder for an ACache obtained from the application instance. Access to
 * it goes through getInstance, which checks for null both outside and inside a class lock, so the
 * constructor runs only once.
 */
package com.solladex.lorvivo.umhelper;

import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.util.data.ACache;

public class LocalDataUtils {
    private static LocalDataUtils mInstance;
    /**
     * Cache that is filled once in the constructor and exposed directly to callers.
     */
    public ACache pService=null;
    private LocalDataUtils(){
        pService=ACache.get(BaseApplication.getInstance());
    }
    public static LocalDataUtils getInstance() {
        if (mInstance == null) {
            synchronized (LocalDataUtils.class) {
                if (mInstance == null) {
                    mInstance = new LocalDataUtils();
                }
            }
        }
        return mInstance;
    }
}
