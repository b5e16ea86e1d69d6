/*
 * Retrofit declarations for two multipart POST uploads, one photo and one video. Each takes a
 * single prepared file part and emits the server's BaseResponse wrapper, which callers unwrap with
 * handleResult.
 */
package com.solladex.lorvivo.ui.activity.work.ui.http;

import com.solladex.lorvivo.ui.activity.work.ui.bean.BaseResponse;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ImageUploadBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.VideoUploadBean;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UpLoadApi {
    /**
     * 上传图片
     * @param file
     * @return
     */
    @Multipart
    @POST("app/file/uploadPhoto.todo")
    Flowable<BaseResponse<ImageUploadBean>> uploadSingleImage(@Part MultipartBody.Part file);

    /**
     * 上传视频文件
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("app/file/uploadVideo.todo")
    Flowable<BaseResponse<VideoUploadBean>> uploadFindVideo(@Part MultipartBody.Part file);
}
