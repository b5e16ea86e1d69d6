/*
 * Keeps per-app session values behind one lazily created instance. The signed-in account, the
 * default course, assorted string flags and the search history go through an ACache bound to the
 * application. The auth token and an SMS value go through SPUtils instead. The token is also held
 * in USER_TOKEN, so a read after saveUserToken skips the store. On a read with nothing in memory,
 * the token key is built from the cached account's id, so setAccount decides which stored token is
 * found.
 */
package com.solladex.lorvivo.util.data;

import com.solladex.lorvivo.base.Constant;
import com.solladex.lorvivo.entity.course.IntentionBean;
import com.lorvivo.greendao.entity.Course;
import com.lorvivo.greendao.entity.User;
import com.taltevan.common.BaseApplication;
import com.taltevan.util.StringUtils;

import java.util.ArrayList;

/**
 * ACacheUtil 缓存工具类
 */
public class ACacheUtil {

    /**
     * Created on the first getInstance call and returned by every later call.
     */
    public static ACacheUtil instance;
    /**
     * In-memory copy of the token, already carrying the "Bearer " prefix; empty means it was never
     * saved in this process or was cleared.
     */
    public String USER_TOKEN = "";
    private ACache pService = null;

    public static ACacheUtil getInstance() {

        if (instance == null) {
            instance = new ACacheUtil();
        }
        return instance;
    }

    private ACacheUtil() {
        // Every cached value in this class goes through this one ACache, obtained from the
        // application instance rather than from a screen.
        pService = ACache.get(BaseApplication.getInstance());
    }

    public String getUserToken() {
        if (!StringUtils.isEmpty(USER_TOKEN)) {
            return USER_TOKEN;
        } else {
            // With no token in memory, reads the key "<id>_token", where the id comes from
            // getUserId and is 0 with no cached account, giving "0_token". The value read here is
            // not copied back into USER_TOKEN.
            return SPUtils.getInstance().getString(getInstance().getUserId() + "_token", "");
        }

    }

    public void saveUserToken(String userId, String userToken) {
        if (!StringUtils.isEmpty(userToken)) {
            // Stores the token with its prefix: "abc" becomes "Bearer abc", both in memory and
            // under "<userId>_token". An empty token leaves both unchanged.
            USER_TOKEN = "Bearer " + userToken;
            SPUtils.getInstance().put(userId + "_token", "Bearer " + userToken);
        }

    }

    public void clearUserToken(Integer userId) {
        // Only an id above 0 clears anything, and the stored entry is overwritten with an empty
        // string rather than removed.
        if (userId > 0) {
            USER_TOKEN = "";
            SPUtils.getInstance().put(userId + "_token", "");
        }

    }


    public IntentionBean getIntention() {
        return (IntentionBean) pService.getAsObject("Intention");
    }

    public void setIntention(IntentionBean intention) {
        pService.put("Intention", intention);

    }

    public User getAccount() {
        return (User) pService.getAsObject("Emaccount");
    }

    public void setAccount(User account) {
        pService.put("Emaccount", account);
    }

    public Integer getUserId() {
        // Returns the cached account's id, or 0 when no account is cached; each getAccount call is
        // a separate cache lookup.
        if (getAccount() != null) {
            return getAccount().getId();
        }
        return 0;
    }

    public Integer getIdCourse() {
        return (Integer) pService.getAsObject("IdCourse");
    }

    public void setIdCourse(Integer idCourse) {
        pService.put("IdCourse", idCourse);
    }


    public Course getDeftCourse() {
        return (Course) pService.getAsObject("DeftCourse");
    }

    public void setDeftCourse(Course account) {
        pService.put("DeftCourse", account);
    }

    public String getsession() {
        return pService.getAsString("Session");
    }

    public void setsession(String islogin) {
        pService.put("Session", islogin);
    }

    public String getIsShowPrivate() {
        return pService.getAsString("IsShowPrivate");
    }

    public void setIsShowPrivate(String isonly) {
        pService.put("IsShowPrivate", isonly);
    }


    public String getSyncDate() {
        return pService.getAsString("syncDate");
    }

    public void setSyncDate(String syncDate) {
        pService.put("syncDate", syncDate);
    }

    public String getXkbOnly() {
        return pService.getAsString("XkbOnly");
    }

    public void setXkbOnly(String isonly) {
        pService.put("XkbOnly", isonly);
    }

    public String isShowDialog() {
        return pService.getAsString("isShowDialog");
    }

    public void setShowDialog(String isShow) {
        pService.put("isShowDialog", isShow);
    }

    public String getDocumentShare() {
        return pService.getAsString("DocumentShare");
    }

    public void setDocumentShare(String isonly) {
        pService.put("DocumentShare", isonly);
    }


    public void setValueForApplication(String key, String value) {
        pService.put(key, value);
    }

    /**
     * Has the same effect as clear below: both remove the key from the cache.
     */
    public void clearn(String key) {
        pService.remove(key);
    }

    public void setUpApk(String apkStarte) {
        // Empty input is stored as "0", so after such a call getUpApk returns "0" rather than an
        // empty value.
        if (StringUtils.isEmpty(apkStarte)) {
            apkStarte = "0";
        }
        pService.put("apkKey", apkStarte);
    }

    public String getUpApk() {
        return pService.getAsString("apkKey");
    }
    /**
     * 历史搜索记录
     * */
    public void setSearchHistoryList(ArrayList<String> beans) {
        pService.put(Constant.SEARCH_HISTORY, beans);
    }
    public ArrayList<String> getSearchHistoryList() {
        // A missing entry yields a new empty list instead of null; the stored object is read a
        // second time for the cast below.
        if (pService.getAsObject(Constant.SEARCH_HISTORY)==null){
            return new ArrayList<>();
        }
        return (ArrayList<String> ) pService.getAsObject(Constant.SEARCH_HISTORY);
    }

    public void clear(String key){
        pService.remove(key);
    }

    public  String getUserSmsData() {
        // Comes from SPUtils under "smsdata", not from the ACache, with "" when absent.
        String  userName = SPUtils.getInstance().getString("smsdata", "");
        return userName;
    }

    public  void setUserSmsData(String sms) {
        SPUtils.getInstance().put("smsdata", sms);
    }
}
