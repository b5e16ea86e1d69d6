package com.solladex.lorvivo.http;

import com.solladex.lorvivo.entity.course.UploadPictureRsBean;
import com.solladex.lorvivo.entity.course.UploadPicturesRsBean;
import com.solladex.lorvivo.entity.course.UploadVideoRsBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 文件上传操作服务器接口
 *
 */
public interface UploadService {

    /**
     * 课程评论图片上传
     */
    @Multipart
    @POST("/uploadzkb/manager/file/uploadImgforum.do")
    Observable<UploadPictureRsBean> uploadPicture(@PartMap Map<String, RequestBody> map);

    /**
     * 课程评论多张图片上传
     */
    @Multipart
    @POST("/uploadzkb/manager/file/uploadImgsforum.do")
    Observable<UploadPicturesRsBean> uploadPictures(@PartMap Map<String, RequestBody> map);

    /******************************************贴吧接口*****************************************************************/

    /**
     * 视频上传
     */
    @Multipart
    @POST("/uploadzkb/manager/file/uploadVideoForum.do")
    Observable<UploadVideoRsBean> uploadVideo(@PartMap Map<String, RequestBody> map);

}
