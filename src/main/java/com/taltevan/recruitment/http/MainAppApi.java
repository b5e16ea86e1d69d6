/*
 * Retrofit interface with two calls that each return a Flowable of a wrapped response. One uploads
 * a single resume photo as a multipart part. The other reports task completion, sending all four
 * values as query parameters.
 */
package com.taltevan.recruitment.http;

import com.taltevan.recruitment.entity.ImageUploadBean;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface MainAppApi {


    /**
     * 上传简历照片
     *
     * @param image
     * @return
     */
    @Multipart
    @POST("app/file/uploadResumePhoto")
    Flowable<ResponseData<ImageUploadBean>> uploadSingleImage(@Part MultipartBody.Part image);


    /**
     * Retrofit sends the key exactly as written, requried, so renaming the annotation value
     * changes the request.
     */
    @POST("app/userCredit/completeTask")
    Flowable<ResponseData<String>> completeTask(@Query("requried") int requried, @Query("taskId") String taskId, @Query("userId") String userId, @Query("platform") int platform);

}
