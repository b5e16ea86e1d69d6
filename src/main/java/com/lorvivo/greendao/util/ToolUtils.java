/*
 * Static helpers: an error-level log wrapper, and float arithmetic that rounds results half-up to
 * a given number of decimals through BigDecimal. The arithmetic helpers return 0f instead of
 * throwing on null or bad input.
 */
package com.lorvivo.greendao.util;

import android.util.Log;

import java.math.BigDecimal;

public class ToolUtils {

    public static void Log(String TAG, String msg) {
       Log.e(TAG, msg);
    }

    /**
     * Divides as float, then rounds. For example, total 7, cnt 2 and scale 1 give 3.5, and 1 over
     * 3 at scale 2 gives 0.33. A null argument or a zero cnt returns 0f. A total that is not an
     * Integer, Long or Float fails the cast and also returns 0f.
     */
    public static float divide(Object total, Integer cnt, int scale) {
        float ret = 0f;
        if(total!= null && cnt != null && cnt!=0) {
            try {
                if(total instanceof Integer){
                    BigDecimal temp = new BigDecimal((Integer)total/(float)cnt);
                    ret = temp.setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
                }else if(total instanceof Long){
                    BigDecimal temp = new BigDecimal((Long)total/(float)cnt);
                    ret = temp.setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
                }else {
                    BigDecimal temp = new BigDecimal((float)total/(float)cnt);
                    ret = temp.setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
                }
            }catch (Throwable e){
                ret = 0f;
            }
        }
        return ret;
    }

    public static float add(Float one, Float two, int scale ){
        float ret = 0f;
        if(one!= null && two != null) {
            try {

                // A NaN or infinite sum makes the BigDecimal constructor throw, so the result
                // falls back to 0f. For example, 0.1f plus 0.2f at scale 2 gives 0.3.
                BigDecimal temp = new BigDecimal(one + two);
                ret = temp.setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();

            }catch (Throwable e){
                ret = 0f;
            }
        }
        return ret;
    }

    public static float sub(Float one, Float two, int scale ){
        float ret = 0f;
        if(one!= null && two != null) {
            try {

                BigDecimal temp = new BigDecimal(one - two);
                ret = temp.setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();

            }catch (Throwable e){
                ret = 0f;
            }
        }
        return ret;
    }


}
