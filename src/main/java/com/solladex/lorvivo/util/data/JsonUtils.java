package com.solladex.lorvivo.util.data;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class JsonUtils {

    /**
     * One shared Gson instance serves every call, so all methods use the same default
     * configuration.
     */
    private static Gson mGson = new Gson();

    /**
     * 将 Bean 对象绑定成 Json 字符串
     *
     * @param object Bean对象
     * @param <T>
     * @return 绑定好返回的 Json 字符串
     */
    public static <T> String serialize(T object) {
        // Gson writes a null object as the text "null".
        return mGson.toJson(object);
    }

    /**
     * 将一个 json 字符串转换成 T 类的对象，如果 json 不合法会抛出一个异常
     *
     * @param json 需要转换的字符串
     * @param <T>  要转换的目标 Bean 的类型
     * @return 转换好的目标 Bean
     * @throws JsonSyntaxException
     */
    public static <T> T deserialize(String json, Class<T> clazz)
            throws JsonSyntaxException {
        // Gson returns null for a null or empty json string instead of throwing.
        return mGson.fromJson(json, clazz);
    }

    /**
     * 将已经解析成 JsonObject 类型的 json 转换成 T 类的对象，如果失败会抛出一个异常
     *
     * @param object 需要转换的 JsonObject
     * @param <T>    要转换的目标 Bean 的类型
     * @return 转换好的目标 Bean
     * @throws JsonSyntaxException
     */
    public static <T> T deserialize(JsonObject object, Class<T> clazz)
            throws JsonSyntaxException {
        return mGson.fromJson(object, clazz);
    }


    /**
     * 将一个 json 字符串转换成 Type 指定类型的对象，如果json 不合法会抛出一个异常
     *
     * @param json 需要转换的 json 字符串
     * @param type 要转换的目标 Type
     * @param <T>  要转换的目标 Bean 的类型
     * @return 转换好的目标对象
     * @throws JsonSyntaxException
     */
    public static <T> T deserialize(String json, Type type)
            throws JsonSyntaxException {
        // A Type keeps generic arguments such as List<Foo>, which a Class would lose.
        return mGson.fromJson(json, type);
    }

}
