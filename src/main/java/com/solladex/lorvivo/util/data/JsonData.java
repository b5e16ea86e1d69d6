/*
 * Wraps Gson to turn JSON text into lists or single objects, and lists back into JSON. Each call
 * builds its own Gson. The instance methods that take a target type catch parse errors and return
 * null. The static methods and the one-argument jsonToList let Gson exceptions reach the caller.
 */
package com.solladex.lorvivo.util.data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonData {


    public static <T> List<T> getPersons(String jsonString, Class<T> clazzs) {
        List<T> list = new ArrayList<>();
        Gson gson = new Gson();
        // TypeToken.getParameterized builds List<clazzs> at runtime, so the elements come back as
        // instances of the class rather than generic maps.
        list = gson.fromJson(jsonString, TypeToken.getParameterized(List.class, clazzs).getType());
        return list;
    }

    public List<?> jsonToList(String jsonStr, Type type) {
        Gson gson = new Gson();
        List<?> lst = null;
        try {
            // Any parse failure is caught and null is returned, the same result as null input.
            lst = gson.fromJson(jsonStr, type);
        } catch (Exception e) {

        }
        return lst;
    }

    /**
     * 把list转换成string
     * @param list
     * @return
     */
    public static String jsonToString(List<?> list){
        Gson gson=new Gson();
        String lst = new String();
            lst = gson.toJson(list);

        return lst;
    }


    public <T> Object jsonToBean(String jsonStr, Class<T> cl) {
        Gson gson = new Gson();
        T lst = null;
        try {
            lst = gson.fromJson(jsonStr, cl);
        } catch (Exception e) {

        }
        return lst;
    }

    public List<?> jsonToList(String jsonStr) {
        Gson gson = new Gson();
        List<?> lst = null;
        // With a wildcard element type, Gson fills the elements with its default types, such as
        // maps for JSON objects.
        Type type = new TypeToken<List<?>>(){ }.getType();
            lst = gson.fromJson(jsonStr, type);

        return lst;
    }

}
